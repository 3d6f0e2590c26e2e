/*
 * Request logic that lists contents related to one content, through recommend/listRelated with
 * NewsContentResult as the result type and post() left to BaseLogic.
 */
package com.dravator.basic.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists contents related to one content.
 */
public class GetRelatedRecomListLogic extends BaseLogic<NewsContentResult> {

    public GetRelatedRecomListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Sits in the uar package but declares the same NewsContentResult as the content lists in the
     * subscribe package.
     */
    @Override
    protected String url() {
        return api("appServer/recommend/listRelated");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
