/*
 * Binds BaseLogic to the collect-add operation. The path is resolved through api(), post() is
 * switched on, and the reply is typed as NewsCollectBean, the same type the cancel-collect logic
 * uses.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Collects a news item for the caller.
 */
public class AddCollectLogic extends BaseLogic<NewsCollectBean> {

    public AddCollectLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/collect/add");
    }

    /**
     * Answers true to the base's post() hook, unlike the list lookups here, which keep the base
     * default.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<NewsCollectBean> resultType() {
        return NewsCollectBean.class;
    }
}
