/*
 * Sets a new password once the code sent to the phone checks out. Code, number and password come
 * in the request bundle, post() answers true, and the reply is CommonResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Sets a new password after checking the code sent to the phone.
 */
public class RetrievePwdLogic extends BaseLogic<CommonResponse> {

    public RetrievePwdLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/retrievePwd");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * A reply with no extra data; success or failure is carried by the base fields.
     */
    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
