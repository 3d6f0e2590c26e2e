/*
 * Points BaseLogic at the practice getTeam path through api() and reads the reply as TeamBean;
 * construction only forwards context, callback list and request Bundle.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads a volunteer team.
 */
public class TeamDetailLogic extends BaseLogic<TeamBean> {

    public TeamDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/practice/getTeam");
    }

    /**
     * TeamBean must match BaseLogic's type argument.
     */
    @Override
    protected Class<TeamBean> resultType() {
        return TeamBean.class;
    }
}
