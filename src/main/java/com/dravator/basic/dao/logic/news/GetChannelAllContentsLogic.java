/*
 * Binds BaseLogic to the channel-contents operation. url() resolves the path through api() and
 * resultType() names NewsContentResult. The constructor forwards the context, callback list and
 * request bundle to the base.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists a channel's contents (optionally matching a keyword), a page at a time.
 */
public class GetChannelAllContentsLogic extends BaseLogic<NewsContentResult> {

    public GetChannelAllContentsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Differs from GetChannelAllContentsV2Logic only in lacking the V2 suffix on this path.
     */
    @Override
    protected String url() {
        return api("appServer/news/listChannelContents");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
