/*
 * Binds BaseLogic to the praise-add operation. The path is resolved through api(), post() returns
 * true, and the reply is typed as NewsPraiseBean, the class shared with NewsCancelPraiseLogic.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Praises a news item.
 */
public class NewsAddPraiseLogic extends BaseLogic<NewsPraiseBean> {

    public NewsAddPraiseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/praise/add");
    }

    /**
     * Switches on the base's posted-request route, as the other add and cancel logics do. Lookups
     * keep the base default.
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
