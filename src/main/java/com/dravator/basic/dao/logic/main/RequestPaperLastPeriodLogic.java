/*
 * Binds BaseLogic to the e-paper's latest-period operation. url() resolves the path through api(),
 * resultType() names PaperLastPeriodResult, and the constructor forwards the context, callback
 * list and request bundle to the base unchanged.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the latest issue of the e-paper.
 */
public class RequestPaperLastPeriodLogic extends BaseLogic<PaperLastPeriodResult> {

    public RequestPaperLastPeriodLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * No post() override here, so the base default request style applies.
     */
    @Override
    protected String url() {
        return api("appServer/paper/getLastPeriod");
    }

    @Override
    protected Class<PaperLastPeriodResult> resultType() {
        return PaperLastPeriodResult.class;
    }
}
