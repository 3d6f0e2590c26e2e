/*
 * Binds BaseLogic to the praise-cancel operation. The path is resolved through api() and post() is
 * switched on. The reply is typed as NewsPraiseBean, the same type the praise-add logic receives,
 * so both share one reply shape.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Takes back the caller's praise of a news item.
 */
public class NewsCancelPraiseLogic extends BaseLogic<NewsPraiseBean> {

    public NewsCancelPraiseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/praise/cancel");
    }

    /**
     * Returns true to match NewsAddPraiseLogic, so both praise directions take the base's
     * posted-request route.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<NewsPraiseBean> resultType() {
        return NewsPraiseBean.class;
    }
}
