/*
 * Binds BaseLogic to the entry timestamp operation. The path is resolved through api(), and the
 * reply is typed as TimeStampResult. The constructor forwards its three arguments to the base
 * unchanged.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Asks for the server's time (votes are timed against it).
 */
public class RequestEntryTimeStampLogic extends BaseLogic<TimeStampResult> {

    public RequestEntryTimeStampLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Uses the same entry path prefix as the detail logic, with no post() override.
     */
    @Override
    protected String url() {
        return api("appServer/entry/getTimeStamp");
    }

    @Override
    protected Class<TimeStampResult> resultType() {
        return TimeStampResult.class;
    }
}
