/*
 * Loads one channel's settings with BaseLogic's default GET to appServer/channel/getChannelInfo,
 * sending the fields as the query.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads one channel's settings.
 */
public class RequestChannelInfoLogic extends BaseLogic<ChannelInfoResponse> {

    public RequestChannelInfoLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/channel/getChannelInfo");
    }

    @Override
    protected Class<ChannelInfoResponse> resultType() {
        // parse lifts the fields of an object "data" to the top level before Gson fills this type.
        return ChannelInfoResponse.class;
    }
}
