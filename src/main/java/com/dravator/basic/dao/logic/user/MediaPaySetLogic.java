/*
 * Reads the payment settings of the caller's media account from the getPaySet path. The reply type
 * is PaySetResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the payment settings of the caller's media account.
 */
public class MediaPaySetLogic extends BaseLogic<PaySetResponse> {

    public MediaPaySetLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * A read-only query, so post() is not overridden here.
     */
    @Override
    protected String url() {
        return api("appServer/account/getPaySet");
    }

    @Override
    protected Class<PaySetResponse> resultType() {
        return PaySetResponse.class;
    }
}
