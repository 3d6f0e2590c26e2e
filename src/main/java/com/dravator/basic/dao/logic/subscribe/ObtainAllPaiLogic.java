/*
 * Request logic for a page of everybody's short posts, naming pai/listAll and NewsContentResult as
 * the result type, with post() left at the BaseLogic default.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists everybody's short posts ("pai"), a page at a time.
 */
public class ObtainAllPaiLogic extends BaseLogic<NewsContentResult> {

    public ObtainAllPaiLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * This is the only path in the package under pai; the reply still uses the shared
     * NewsContentResult.
     */
    @Override
    protected String url() {
        return api("appServer/pai/listAll");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
