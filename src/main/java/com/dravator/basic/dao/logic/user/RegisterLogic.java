/*
 * Registers an account with the phone number, code and password carried in the request bundle.
 * post() answers true and the reply is RegisterResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Registers an account with a phone number, code and password.
 */
public class RegisterLogic extends BaseLogic<RegisterResult> {

    public RegisterLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/register");
    }

    /**
     * Returns true, as every sign-in and sign-up request in this package does.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<RegisterResult> resultType() {
        return RegisterResult.class;
    }
}
