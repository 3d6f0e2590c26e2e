package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists live items in one state (1 preview, 2 on air, 3 playback), a page at a time.
 */
public class RequestLiveNewListLogic extends BaseLogic<NewsContentResult2> {

    public RequestLiveNewListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/live/listLive");
    }

    @Override
    protected Class<NewsContentResult2> resultType() {
        return NewsContentResult2.class;
    }
}
