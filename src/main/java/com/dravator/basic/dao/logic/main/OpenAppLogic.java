/*
 * Reports an app start as a form POST to appServer/statistics/openApp and reads the answer into a
 * CommonResponse.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Reports an app start (version, market, brand).
 */
public class OpenAppLogic extends BaseLogic<CommonResponse> {

    public OpenAppLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/statistics/openApp");
    }

    @Override
    protected boolean post() {
        // This overrides the GET default, so the version, market and brand fields go in a form
        // body.
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
