/*
 * Binds BaseLogic to the run-type configuration operation. The path is resolved through api(), and
 * the reply is typed only as the generic CommonResponse, so no endpoint-specific result class is
 * involved.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Asks whether news properties are to be intercepted (the answer's success is the flag).
 */
public class RequestRunTypeJsonLogic extends BaseLogic<CommonResponse> {

    public RequestRunTypeJsonLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/configuration/getRunType");
    }

    /**
     * Uses CommonResponse rather than a dedicated result class, so callers read only the fields
     * CommonResponse itself exposes.
     */
    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
