/*
 * Request logic that names the area-list endpoint for BaseLogic and declares AreaListBean as the
 * result type; post() is not overridden, so the BaseLogic default applies.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the areas (province, city, district) a media account can belong to.
 */
public class GetAreaLogic extends BaseLogic<AreaListBean> {

    public GetAreaLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The path goes through the inherited api() and is not returned raw, so anything api() adds to
     * it comes from BaseLogic.
     */
    @Override
    protected String url() {
        return api("appServer/media/listArea");
    }

    @Override
    protected Class<AreaListBean> resultType() {
        return AreaListBean.class;
    }
}
