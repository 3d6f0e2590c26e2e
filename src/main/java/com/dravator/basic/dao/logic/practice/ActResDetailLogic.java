/*
 * Binds BaseLogic to the practice getActivity path through api() and to ActResBean as the reply
 * class; construction only forwards context, callback list and request Bundle.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads a practice activity.
 */
public class ActResDetailLogic extends BaseLogic<ActResBean> {

    public ActResDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/practice/getActivity");
    }

    /**
     * ActResBean is also BaseLogic's type argument, so both must change together.
     */
    @Override
    protected Class<ActResBean> resultType() {
        return ActResBean.class;
    }
}
