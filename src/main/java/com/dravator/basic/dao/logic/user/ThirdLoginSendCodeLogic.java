/*
 * Sends a code to the phone tied to a third-party account. The path, flag and reply type are all
 * the same as in SendCodeLogic.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Sends a verification code to the phone a third-party account is tied to.
 */
public class ThirdLoginSendCodeLogic extends BaseLogic<CommonResponse> {

    public ThirdLoginSendCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Same sendCode path as SendCodeLogic; any difference between the two requests comes from the
     * request bundle alone.
     */
    @Override
    protected String url() {
        return api("appServer/user/sendCode");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
