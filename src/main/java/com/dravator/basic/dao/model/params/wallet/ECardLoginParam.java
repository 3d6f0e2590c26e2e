/*
 * Builds the login body for the wallet card service from locally stored user info and the device
 * id. deviceToken is filled at field initialization in every case. appToken and appUserId are
 * filled only when stored user info has a non-empty id, with appToken taken from IntegralUrls'
 * encrypted user token.
 */
package com.dravator.basic.dao.model.params.wallet;

import storage.LocalDataManager;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.channel.DeviceIdUtils;

import app.util2.AppUtils;

import app.api.IntegralUrls;

public class ECardLoginParam {

    public String appToken;
    public String appUserId;
    public String deviceToken = DeviceIdUtils.getDeviceId();

    public ECardLoginParam() {
        UserInfoBean userInfoBean = new LocalDataManager(AppUtils.getAppContext()).getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            appToken = userInfoBean.getId();
            appToken = IntegralUrls.INSTANCE.getEncryptedUserToken();
            appUserId = userInfoBean.getM2oId();
        }
    }
}
