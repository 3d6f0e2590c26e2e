package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists live items in one state (1 preview, 2 on air, 3 playback), a page at a time.
 */
public class RequestLiveListLogic extends BaseLogic<NewsContentResult> {

    public RequestLiveListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/live/listLive");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
