/*
 * Sends a POST through BaseLogic: post() answers true, url() wraps the media apply path with
 * api(), and CommonResponse is the reply class.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Applies for a media account.
 */
public class ApplyMediaLogic extends BaseLogic<CommonResponse> {

    public ApplyMediaLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/apply");
    }

    /**
     * There is no files() override here, so this class adds no attachments to the POST.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
