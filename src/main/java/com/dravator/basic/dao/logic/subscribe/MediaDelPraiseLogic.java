/*
 * Request logic for taking back praise of media content. It names praise/cancel, answers true to
 * post(), and uses NewsPraiseBean as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Takes back the caller's praise of a media account's content.
 */
public class MediaDelPraiseLogic extends BaseLogic<NewsPraiseBean> {

    /**
     * Forwards the context, callback list and request bundle to BaseLogic; the class adds no
     * fields, so its request content comes from that bundle or from BaseLogic.
     */
    public MediaDelPraiseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/praise/cancel");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<NewsPraiseBean> resultType() {
        return NewsPraiseBean.class;
    }
}
