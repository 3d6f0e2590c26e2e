/*
 * Request logic that loads the review state of the caller's media account application, via
 * media/readAudit with ReadAuditResponse as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the review state of the caller's media account application.
 */
public class ReadAuditLogic extends BaseLogic<ReadAuditResponse> {

    public ReadAuditLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * There is no post() override, so this read uses the BaseLogic default, as the other lookup
     * logics here do.
     */
    @Override
    protected String url() {
        return api("appServer/media/readAudit");
    }

    @Override
    protected Class<ReadAuditResponse> resultType() {
        return ReadAuditResponse.class;
    }
}
