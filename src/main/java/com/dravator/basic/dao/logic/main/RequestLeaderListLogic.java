/*
 * Binds BaseLogic to the leader-list operation. url() builds its path through api(), resultType()
 * names LeaderListResult as the reply type, and the constructor passes the context, callback list
 * and request bundle unchanged to the base.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the leaders of a channel type, a page at a time.
 */
public class RequestLeaderListLogic extends BaseLogic<LeaderListResult> {

    public RequestLeaderListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/leader/listLeader");
    }

    @Override
    protected Class<LeaderListResult> resultType() {
        return LeaderListResult.class;
    }
}
