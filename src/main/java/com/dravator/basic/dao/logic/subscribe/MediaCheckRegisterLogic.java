/*
 * Request logic asking whether a media account name or phone is already registered, via
 * media/checkRegister with CheckRegisterResponse as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Checks whether a media account name or phone is already registered.
 */
public class MediaCheckRegisterLogic extends BaseLogic<CheckRegisterResponse> {

    public MediaCheckRegisterLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * post() is not overridden here, unlike the application-changing logics such as
     * ModifyApplyMediaLogic, so this check uses the BaseLogic default.
     */
    @Override
    protected String url() {
        return api("appServer/media/checkRegister");
    }

    @Override
    protected Class<CheckRegisterResponse> resultType() {
        return CheckRegisterResponse.class;
    }
}
