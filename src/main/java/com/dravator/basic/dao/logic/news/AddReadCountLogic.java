/*
 * Binds BaseLogic to the read-count operation. The path is resolved through api(), post() returns
 * true, and the reply is the plain BaseResponse that the praise and share counters also use.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Counts one read of a news item.
 */
public class AddReadCountLogic extends BaseLogic<BaseResponse> {

    public AddReadCountLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/news/addReadCount");
    }

    /**
     * Turns on the base's post() hook. Without this override the request would fall back to the
     * base default, like the list lookups do.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<BaseResponse> resultType() {
        return BaseResponse.class;
    }
}
