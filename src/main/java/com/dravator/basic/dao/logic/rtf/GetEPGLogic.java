/*
 * Binds BaseLogic to the epg getEpg path through api() and to EPGResult as the reply class; the
 * three constructor arguments go to the superclass unchanged.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads one channel's programme guide for a day.
 */
public class GetEPGLogic extends BaseLogic<EPGResult> {

    public GetEPGLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // The epg prefix differs from the rft prefix of the other programme requests.
        return api("appServer/epg/getEpg");
    }

    @Override
    protected Class<EPGResult> resultType() {
        return EPGResult.class;
    }
}
