/*
 * Asks whether a phone number can be registered. It sends the number from the request bundle with
 * post() set to true and reads the answer as PhoneRegisterResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Asks whether a phone number can be registered.
 */
public class PhoneRegisterLogic extends BaseLogic<PhoneRegisterResult> {

    public PhoneRegisterLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/phoneRegister");
    }

    /**
     * Returns true even though this only queries, matching the other user-path calls here.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<PhoneRegisterResult> resultType() {
        return PhoneRegisterResult.class;
    }
}
