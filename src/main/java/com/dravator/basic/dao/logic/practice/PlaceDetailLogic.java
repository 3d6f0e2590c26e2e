/*
 * Binds BaseLogic to the practice getPlace path, wrapped by api(), and to FieldBean as the reply
 * class; the constructor only forwards its three arguments.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads a practice place.
 */
public class PlaceDetailLogic extends BaseLogic<FieldBean> {

    public PlaceDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/practice/getPlace");
    }

    /**
     * The reply class is FieldBean, a name unlike the request's; change it together with the type
     * argument.
     */
    @Override
    protected Class<FieldBean> resultType() {
        return FieldBean.class;
    }
}
