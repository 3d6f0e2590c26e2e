/*
 * Supplies BaseLogic with the practice listReservationDate path via api() and MySubsDateResponse
 * as the reply class; only the constructor and the two hooks are defined.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the days of a month that have reservations.
 */
public class MySubsDateListLogic extends BaseLogic<MySubsDateResponse> {

    public MySubsDateListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // Same practice prefix as listReservation in SubsHistoryLogic, which lists the
        // reservations themselves.
        return api("appServer/practice/listReservationDate");
    }

    @Override
    protected Class<MySubsDateResponse> resultType() {
        return MySubsDateResponse.class;
    }
}
