/*
 * Changes the phone number on the caller's account. The values come in the request bundle, post()
 * answers true, and the reply is read as CommonResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Changes the phone number of the caller's account.
 */
public class ModifyPhoneLogic extends BaseLogic<CommonResponse> {

    public ModifyPhoneLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/modifyPhone");
    }

    /**
     * Returns true, as the binding, login and profile-change requests here do.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
