/*
 * Asks for one page of the caller's withdrawals. It overrides only url() and resultType(), so
 * post() keeps BaseLogic's default.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the caller's withdrawals, a page at a time.
 */
public class CashOutListLogic extends BaseLogic<DrawListResponse> {

    public CashOutListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/account/listCashOut");
    }

    /**
     * BaseLogic is typed on DrawListResponse, so this class object must name the same type.
     */
    @Override
    protected Class<DrawListResponse> resultType() {
        return DrawListResponse.class;
    }
}
