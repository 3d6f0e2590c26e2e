/*
 * Lists the caller's prizes page by page from the prize/list path, without overriding post().
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the caller's prizes, a page at a time.
 */
public class PrizeListLogic extends BaseLogic<PrizeListResponse> {

    public PrizeListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Shares the prize prefix with BindO2OPhoneLogic's bindPhone path.
     */
    @Override
    protected String url() {
        return api("appServer/prize/list");
    }

    @Override
    protected Class<PrizeListResponse> resultType() {
        return PrizeListResponse.class;
    }
}
