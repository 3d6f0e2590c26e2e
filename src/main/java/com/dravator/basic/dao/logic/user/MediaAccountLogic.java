/*
 * Loads the balance of the caller's media account. Only the path and the AccountDetailResponse
 * type are given, so post() stays at the base default.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the balance of the caller's media account.
 */
public class MediaAccountLogic extends BaseLogic<AccountDetailResponse> {

    public MediaAccountLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/account/getMediaAccount");
    }

    /**
     * Has to match the AccountDetailResponse type argument given to BaseLogic.
     */
    @Override
    protected Class<AccountDetailResponse> resultType() {
        return AccountDetailResponse.class;
    }
}
