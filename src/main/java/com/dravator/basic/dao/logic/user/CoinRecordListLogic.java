package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;

/**
 * Lists the caller's coin records or cash spendings (by type), a page at a time.
 */
public class CoinRecordListLogic extends BaseLogic<CoinRecordListResponse> {

    public CoinRecordListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/account/listCoinRecord");
    }

    @Override
    protected Class<CoinRecordListResponse> resultType() {
        return CoinRecordListResponse.class;
    }
}
