/*
 * Request logic for a page of a media account's contents in one category, via
 * media/listContentByCategory with NewsContentResult as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists a media account's contents of one category, a page at a time.
 */
public class MediaNewsListByCategoryLogic extends BaseLogic<NewsContentResult> {

    public MediaNewsListByCategoryLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The sibling paths listContentByRelative and listContentByType in this package share the same
     * result type; only this path picks the category listing.
     */
    @Override
    protected String url() {
        return api("appServer/media/listContentByCategory");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
