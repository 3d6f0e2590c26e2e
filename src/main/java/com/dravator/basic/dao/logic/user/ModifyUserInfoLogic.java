/*
 * Updates the caller's profile with the fields in the request bundle, sending them with post() set
 * to true and reading the reply as CommonResponse.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Changes the caller's profile.
 */
public class ModifyUserInfoLogic extends BaseLogic<CommonResponse> {

    public ModifyUserInfoLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/modifyUserInfo");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * CommonResponse is shared by several requests here that return no data of their own.
     */
    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
