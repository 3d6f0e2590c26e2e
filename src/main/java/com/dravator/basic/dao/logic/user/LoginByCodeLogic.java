/*
 * Signs in with a phone number and the code sent to it. It shares LoginResult as its reply type
 * with LoginLogic, so both sign-in routes give callers one result shape.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Signs in with a phone number and the code sent to it.
 */
public class LoginByCodeLogic extends BaseLogic<LoginResult> {

    public LoginByCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/loginByCode");
    }

    /**
     * Returns true, as LoginLogic does; the list requests here leave this at the default.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<LoginResult> resultType() {
        return LoginResult.class;
    }
}
