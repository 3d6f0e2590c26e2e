/*
 * Binds BaseLogic to the V2 channel-contents operation. The path is resolved through api(), and
 * the reply is typed as NewsContentResult, the same type as the unsuffixed channel-contents logic.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists a channel's contents (second version of the search), a page at a time.
 */
public class GetChannelAllContentsV2Logic extends BaseLogic<NewsContentResult> {

    public GetChannelAllContentsV2Logic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The only line that sets this class apart from GetChannelAllContentsLogic; both share their
     * result type.
     */
    @Override
    protected String url() {
        return api("appServer/news/listChannelContentsV2");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
