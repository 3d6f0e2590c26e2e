/*
 * Checks the caller's payment password. The password comes in the request bundle, post() answers
 * true, and the reply is read as PaySettingPasswordResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Checks the caller's payment password.
 */
public class PayValidationPasswordLogic extends BaseLogic<PaySettingPasswordResponse> {

    public PayValidationPasswordLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/account/checkPayPassword");
    }

    /**
     * Returns true, like the other requests here that send credentials such as passwords or codes.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<PaySettingPasswordResponse> resultType() {
        return PaySettingPasswordResponse.class;
    }
}
