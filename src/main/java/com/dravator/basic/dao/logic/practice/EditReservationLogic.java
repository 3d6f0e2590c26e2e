/*
 * Mirrors AddReservationLogic on the editReservation path: a POST through BaseLogic with
 * CommonResponse as the reply class, and no files() override of its own.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Changes one of the caller's reservations.
 */
public class EditReservationLogic extends BaseLogic<CommonResponse> {

    public EditReservationLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Only this path differs from AddReservationLogic; which reservation is changed is not part of
     * it.
     */
    @Override
    protected String url() {
        return api("appServer/practice/editReservation");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
