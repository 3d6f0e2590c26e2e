/*
 * Request logic for a page of a media account's contents of given content types, via
 * media/listContentByType with NewsContentResult as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists a media account's contents of some content types, a page at a time.
 */
public class MediaNewsListByTypeLogic extends BaseLogic<NewsContentResult> {

    public MediaNewsListByTypeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/listContentByType");
    }

    /**
     * Must stay NewsContentResult, because the return type Class<NewsContentResult> is tied to the
     * generic argument given to BaseLogic.
     */
    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
