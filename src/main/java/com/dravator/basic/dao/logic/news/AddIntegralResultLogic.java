/*
 * Binds BaseLogic to the integral-add operation. url() resolves the path through api(), post()
 * returns true, and resultType() names AddIntegralResponse. The constructor forwards the context,
 * callback list and request bundle to the base.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Adds points for a task (reading, sharing ...) done by the caller.
 */
public class AddIntegralResultLogic extends BaseLogic<AddIntegralResponse> {

    public AddIntegralResultLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/integral/add");
    }

    /**
     * Overridden to true, as in the other add and cancel logics of this package. Read-only lookups
     * keep the base default instead.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<AddIntegralResponse> resultType() {
        return AddIntegralResponse.class;
    }
}
