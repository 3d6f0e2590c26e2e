/*
 * Loads the app theme with BaseLogic's default GET to appServer/configuration/getAppTheme and
 * reads the answer into an AppConfigBean.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the site's app theme (navigation, icons, colours).
 */
public class RequestAppConfigLogic extends BaseLogic<AppConfigBean> {

    public RequestAppConfigLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/configuration/getAppTheme");
    }

    @Override
    protected Class<AppConfigBean> resultType() {
        // BaseLogic's type bound makes AppConfigBean a BaseResponse, so parse can set its status
        // and msg.
        return AppConfigBean.class;
    }
}
