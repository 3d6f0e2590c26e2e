/*
 * Loads the caller's coin account from getMyAccount. It gives BaseLogic only a path and
 * MyAccountResponse as the reply type.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the caller's coin account.
 */
public class MyAccountLogic extends BaseLogic<MyAccountResponse> {

    public MyAccountLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Coin data comes from this path; the media account balance comes from getMediaAccount
     * instead.
     */
    @Override
    protected String url() {
        return api("appServer/account/getMyAccount");
    }

    @Override
    protected Class<MyAccountResponse> resultType() {
        return MyAccountResponse.class;
    }
}
