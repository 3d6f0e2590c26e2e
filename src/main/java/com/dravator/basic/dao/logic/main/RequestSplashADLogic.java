/*
 * Binds BaseLogic to splash ads, but unlike most of these logics it takes its address from the
 * request params instead of api(). The reply is typed as SplashADResult, and the constructor
 * forwards its arguments to the base.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;

/**
 * Loads the splash ads from the JSON file the params name.
 */
public class RequestSplashADLogic extends BaseLogic<SplashADResult> {

    public RequestSplashADLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // The params must be a RequestSplashADParam, and they must not be null, or getJsonUrl()
        // throws NullPointerException.
        RequestSplashADParam params = getCommonParams();
        // Returned as given, with no api() prefix, so the params must carry a full address.
        return params.getJsonUrl();
    }

    @Override
    protected Class<SplashADResult> resultType() {
        return SplashADResult.class;
    }
}
