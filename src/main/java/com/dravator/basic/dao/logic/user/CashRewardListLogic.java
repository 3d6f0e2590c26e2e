/*
 * Fetches one page of the media account's cash rewards from the listCashReward path. Like the
 * other list requests here, it does not override post().
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the cash rewards of the caller's media account, a page at a time.
 */
public class CashRewardListLogic extends BaseLogic<CashRewardListResponse> {

    public CashRewardListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/account/listCashReward");
    }

    /**
     * Has to agree with the CashRewardListResponse type argument passed to BaseLogic.
     */
    @Override
    protected Class<CashRewardListResponse> resultType() {
        return CashRewardListResponse.class;
    }
}
