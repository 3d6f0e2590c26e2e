/*
 * Runs a keyword search of live items with BaseLogic's default GET to appServer/live/search,
 * sending the fields as the query.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Searches live items by keyword, a page at a time.
 */
public class SearchLiveListLogic extends BaseLogic<NewsContentResult2> {

    public SearchLiveListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/live/search");
    }

    @Override
    protected Class<NewsContentResult2> resultType() {
        // parse copies a "data" array to "list" before Gson fills NewsContentResult2.
        return NewsContentResult2.class;
    }
}
