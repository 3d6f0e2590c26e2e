/*
 * Sends a write request through BaseLogic: post() answers true, url() wraps the addVisit path with
 * api(), and the reply is read as a plain BaseResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Counts one visit of a content.
 */
public class AddContentVisitLogic extends BaseLogic<BaseResponse> {

    public AddContentVisitLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/content/addVisit");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * Unlike most POST requests here, the reply class is BaseResponse rather than CommonResponse.
     */
    @Override
    protected Class<BaseResponse> resultType() {
        return BaseResponse.class;
    }
}
