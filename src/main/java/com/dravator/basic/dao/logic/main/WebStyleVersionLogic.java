/*
 * Binds BaseLogic to the web style version operation. url() resolves the path through api() and
 * resultType() names WebStyleVersionResult. The constructor forwards the context, callback list
 * and request bundle to the base without change.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Asks for the version of the web page styles.
 */
public class WebStyleVersionLogic extends BaseLogic<WebStyleVersionResult> {

    public WebStyleVersionLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Shares the configuration path prefix with the run-type logic in this package.
     */
    @Override
    protected String url() {
        return api("appServer/configuration/getWebStyleVersion");
    }

    @Override
    protected Class<WebStyleVersionResult> resultType() {
        return WebStyleVersionResult.class;
    }
}
