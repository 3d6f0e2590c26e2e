package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import storage.LocalDataManager;

/**
 * The stored profile of the signed-in user.
 */
public class UserInfoManager {

    private final Context context;

    public UserInfoManager(Context context) {
        this.context = context;
    }

    /** The stored profile, or null when nobody is signed in. */
    public UserInfoBean getUserInfo() {
        return new LocalDataManager(context).getUserInfo();
    }
}
