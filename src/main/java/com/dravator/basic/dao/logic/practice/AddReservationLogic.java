/*
 * A POST request through BaseLogic: post() answers true, url() wraps the practice addReservation
 * path with api(), and CommonResponse is the reply class.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Reserves an institute for a day.
 */
public class AddReservationLogic extends BaseLogic<CommonResponse> {

    public AddReservationLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/practice/addReservation");
    }

    /**
     * Without this override the request would go out with BaseLogic's default method, as the
     * practice requests here that do not override it do.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
