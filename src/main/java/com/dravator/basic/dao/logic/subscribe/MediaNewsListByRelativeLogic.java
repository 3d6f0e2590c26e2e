/*
 * Request logic for a page of contents related to a media account, supplying
 * media/listContentByRelative and NewsContentResult, with post() left to BaseLogic.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the contents related to a media account, a page at a time.
 */
public class MediaNewsListByRelativeLogic extends BaseLogic<NewsContentResult> {

    /**
     * Passes its three arguments straight to BaseLogic and keeps no state, so everything the
     * request carries comes from the reqParams bundle or from BaseLogic.
     */
    public MediaNewsListByRelativeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/listContentByRelative");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
