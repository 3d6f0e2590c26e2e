/*
 * Lists the gifts the caller's media account received, one page per call. The reply is read as
 * CoinRewardListResponse, the type named on the class.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the gifts the caller's media account received, a page at a time.
 */
public class PresentRecordListLogic extends BaseLogic<CoinRewardListResponse> {

    public PresentRecordListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/account/listPresentRecord");
    }

    /**
     * The type name differs from the path name, so keep this in step with the class's type
     * argument when changing either.
     */
    @Override
    protected Class<CoinRewardListResponse> resultType() {
        return CoinRewardListResponse.class;
    }
}
