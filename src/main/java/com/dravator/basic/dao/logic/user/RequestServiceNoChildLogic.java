/*
 * Lists the services without their groups from listNoChild, read as ServiceNoChildResult. It
 * leaves post() at BaseLogic's default.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the services without groups.
 */
public class RequestServiceNoChildLogic extends BaseLogic<ServiceNoChildResult> {

    public RequestServiceNoChildLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Sibling of listService in RequestAppServiceLogic; only the path and reply type differ.
     */
    @Override
    protected String url() {
        return api("appServer/service/listNoChild");
    }

    @Override
    protected Class<ServiceNoChildResult> resultType() {
        return ServiceNoChildResult.class;
    }
}
