/*
 * Sends the request that ties the caller's phone to the prize shop account. BaseLogic takes the
 * endpoint from url(), a true flag from post() and the reply type from resultType().
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Ties the caller's phone to the prize shop account.
 */
public class BindO2OPhoneLogic extends BaseLogic<BaseResponse> {

    public BindO2OPhoneLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/prize/bindPhone");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<BaseResponse> resultType() {
        // Must name the same class as BaseLogic's type argument, BaseResponse.
        return BaseResponse.class;
    }
}
