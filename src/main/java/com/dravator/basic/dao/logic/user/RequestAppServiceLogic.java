/*
 * Lists the services together with their groups, using the listService path and AppServiceResult
 * as the reply type.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the services (with their groups).
 */
public class RequestAppServiceLogic extends BaseLogic<AppServiceResult> {

    public RequestAppServiceLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * RequestServiceNoChildLogic reads the ungrouped list from listNoChild instead.
     */
    @Override
    protected String url() {
        return api("appServer/service/listService");
    }

    @Override
    protected Class<AppServiceResult> resultType() {
        return AppServiceResult.class;
    }
}
