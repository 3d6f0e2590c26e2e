/*
 * Supplies BaseLogic with the politics listUnit path via api() and GetUnitListResponse as the
 * reply class, leaving post() and files() to the superclass.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the government units questions can be addressed to.
 */
public class GetUnitListLogic extends BaseLogic<GetUnitListResponse> {

    public GetUnitListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Shares the politics prefix with listCode and listQuestion.
     */
    @Override
    protected String url() {
        return api("appServer/politics/listUnit");
    }

    @Override
    protected Class<GetUnitListResponse> resultType() {
        return GetUnitListResponse.class;
    }
}
