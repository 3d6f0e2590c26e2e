/*
 * Lists the caller's daily point tasks with their progress. It supplies only a path and a reply
 * type, so the request method stays at BaseLogic's default.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the caller's daily point tasks and how far each is done.
 */
public class IntegralDaysTaskLogic extends BaseLogic<IntegralDaysTaskResponse> {

    public IntegralDaysTaskLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Points calls sit under the integral prefix, while the account calls sit under account.
     */
    @Override
    protected String url() {
        return api("appServer/integral/listDaysTask");
    }

    @Override
    protected Class<IntegralDaysTaskResponse> resultType() {
        return IntegralDaysTaskResponse.class;
    }
}
