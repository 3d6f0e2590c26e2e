/*
 * Request logic that sends a verification code to an applicant's phone, with the user/sendCode
 * path, true from post(), and CommonResponse as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Sends a verification code to a media account applicant's phone.
 */
public class MediaSendAuthCodeLogic extends BaseLogic<CommonResponse> {

    public MediaSendAuthCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The path is under user, not media, though the class sits with the media logics.
     */
    @Override
    protected String url() {
        return api("appServer/user/sendCode");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
