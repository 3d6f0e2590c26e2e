package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the contents of a media account given by its code, a page at a time.
 */
public class MediaNewsByCodeLogic extends BaseLogic<NewsContentResult> {

    public MediaNewsByCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/listNewsByCode");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
