/*
 * Signs the caller out. post() answers true, and the reply is a plain CommonResponse that carries
 * no data beyond the base fields.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Signs the caller out.
 */
public class LoginOutLogic extends BaseLogic<CommonResponse> {

    public LoginOutLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/logout");
    }

    /**
     * Returns true, like the other requests here that change account state.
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
