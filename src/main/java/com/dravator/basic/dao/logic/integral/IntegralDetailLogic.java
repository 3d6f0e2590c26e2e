/*
 * Fetches points records with BaseLogic's default GET to appServer/integral/listDetail, sending
 * the params' non-null fields as the query.
 */
package com.dravator.basic.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the caller's points records, a page at a time.
 */
public class IntegralDetailLogic extends BaseLogic<IntegralDetailBaseResponse> {

    public IntegralDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/integral/listDetail");
    }

    @Override
    protected Class<IntegralDetailBaseResponse> resultType() {
        // parse copies a "data" array in the answer to "list" before Gson fills this type.
        return IntegralDetailBaseResponse.class;
    }
}
