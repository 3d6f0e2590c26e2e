/*
 * Loads the signed-in user's profile from getUserInfo and reads it as UserInfoBean.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the signed-in user's profile.
 */
public class UserInfoLogic extends BaseLogic<UserInfoBean> {

    public UserInfoLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * A query only, so post() is left at BaseLogic's default.
     */
    @Override
    protected String url() {
        return api("appServer/user/getUserInfo");
    }

    @Override
    protected Class<UserInfoBean> resultType() {
        return UserInfoBean.class;
    }
}
