/*
 * Binds BaseLogic to the entry-detail operation. url() resolves the path through api() and
 * resultType() names EntryDetailResult. The constructor forwards the context, callback list and
 * request bundle to the base without change.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads an entry (vote, questionnaire ...) with its options.
 */
public class RequestEntryDetailLogic extends BaseLogic<EntryDetailResult> {

    public RequestEntryDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Shares the entry path prefix with RequestEntryTimeStampLogic.
     */
    @Override
    protected String url() {
        return api("appServer/entry/getDetail");
    }

    @Override
    protected Class<EntryDetailResult> resultType() {
        return EntryDetailResult.class;
    }
}
