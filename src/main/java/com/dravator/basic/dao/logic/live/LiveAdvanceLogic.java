/*
 * Sends the reminder booking to appServer/live/appointment as a form POST and reads the answer
 * into a CommonResponse.
 */
package com.dravator.basic.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Books (status 1) or cancels (status 2) the caller's reminder for a live item.
 */
public class LiveAdvanceLogic extends BaseLogic<CommonResponse> {

    public LiveAdvanceLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/live/appointment");
    }

    @Override
    protected boolean post() {
        // This overrides BaseLogic's GET default, so call sends the fields through postForm as a
        // form body.
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        // _success here means an HTTP 2xx answer with a JSON object; the server's own code lands
        // in status.
        return CommonResponse.class;
    }
}
