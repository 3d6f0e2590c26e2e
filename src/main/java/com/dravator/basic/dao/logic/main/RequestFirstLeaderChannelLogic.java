/*
 * Lists leader channels with BaseLogic's default GET to appServer/leader/listChannel and reads the
 * answer into a LeaderChannelListResult.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the leader channels (the first one opens first).
 */
public class RequestFirstLeaderChannelLogic extends BaseLogic<LeaderChannelListResult> {

    public RequestFirstLeaderChannelLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/leader/listChannel");
    }

    @Override
    protected Class<LeaderChannelListResult> resultType() {
        // A "data" array in the answer reaches this type under "list", unless the answer already
        // has a "list" key.
        return LeaderChannelListResult.class;
    }
}
