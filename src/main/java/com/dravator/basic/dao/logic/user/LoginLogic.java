/*
 * Signs in with a phone number and password. BaseLogic receives the login path, a true post() flag
 * and LoginResult as the type to read the reply into.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Signs in with a phone number and password.
 */
public class LoginLogic extends BaseLogic<LoginResult> {

    public LoginLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/login");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * Same reply type as LoginByCodeLogic, so code that handles one sign-in result handles both.
     */
    @Override
    protected Class<LoginResult> resultType() {
        return LoginResult.class;
    }
}
