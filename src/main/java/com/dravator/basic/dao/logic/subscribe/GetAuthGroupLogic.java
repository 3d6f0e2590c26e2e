/*
 * Request logic for the group list used when filing a media account: it gives BaseLogic the
 * listGroup path and AuthGroupListBean as the result type, and leaves post() at the base default.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the groups a media account can be filed under.
 */
public class GetAuthGroupLogic extends BaseLogic<AuthGroupListBean> {

    /**
     * Only forwards the context, callback list and request bundle to BaseLogic.
     */
    public GetAuthGroupLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/listGroup");
    }

    @Override
    protected Class<AuthGroupListBean> resultType() {
        return AuthGroupListBean.class;
    }
}
