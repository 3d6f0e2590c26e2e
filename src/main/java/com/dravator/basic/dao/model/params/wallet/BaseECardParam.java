/*
 * Base for wallet card requests: construction reads the locally stored user info and copies its
 * M2oId into appUserId, which stays null when no user info is stored.
 */
package com.dravator.basic.dao.model.params.wallet;

import storage.LocalDataManager;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.util2.AppUtils;

public class BaseECardParam {

    public String appUserId;

    public BaseECardParam() {
        UserInfoBean userInfoBean = new LocalDataManager(AppUtils.getAppContext()).getUserInfo();
        if (userInfoBean != null) {
            appUserId = userInfoBean.getM2oId();
        }
    }
}
