/*
 * Wires the practice listReservation path, wrapped by api(), and MySubsHistoryResponse as the
 * reply class into BaseLogic; nothing else is overridden.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the reservations of an institute on one day.
 */
public class SubsHistoryLogic extends BaseLogic<MySubsHistoryResponse> {

    public SubsHistoryLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // Neither the institute nor the day appears in this constant path.
        return api("appServer/practice/listReservation");
    }

    @Override
    protected Class<MySubsHistoryResponse> resultType() {
        return MySubsHistoryResponse.class;
    }
}
