/*
 * Request logic that changes a media account application: the media/modifyApply path, true from
 * post(), and CommonResponse as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Changes a media account application.
 */
public class ModifyApplyMediaLogic extends BaseLogic<CommonResponse> {

    public ModifyApplyMediaLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/modifyApply");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * CommonResponse is also used by FollowMediaLogic and MediaSendAuthCodeLogic, so this reply
     * type is shared with those requests.
     */
    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
