/*
 * Gives BaseLogic the practice getReservation path through api() and MySubsHistoryBean as the
 * reply class, a bean type rather than a list response.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads one of the caller's reservations.
 */
public class SubsDetailLogic extends BaseLogic<MySubsHistoryBean> {

    public SubsDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/practice/getReservation");
    }

    /**
     * SubsHistoryLogic reads its list into MySubsHistoryResponse; this single reservation uses
     * MySubsHistoryBean.
     */
    @Override
    protected Class<MySubsHistoryBean> resultType() {
        return MySubsHistoryBean.class;
    }
}
