/*
 * Binds BaseLogic to pop-up news, taking the address from the request params rather than from
 * api(). The reply is typed as PopNewsBean, and the constructor forwards its arguments to the
 * base.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.main.PopNewsParams;

/**
 * Loads the pop-up news from the JSON file the params name.
 */
public class PopNewsLogic extends BaseLogic<PopNewsBean> {

    public PopNewsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // The params must be a PopNewsParams, and they must not be null, or getJsonUrl() throws
        // NullPointerException.
        PopNewsParams params = getCommonParams();
        // Used as given, with no api() prefix, so it must be a complete address.
        return params.getJsonUrl();
    }

    @Override
    protected Class<PopNewsBean> resultType() {
        return PopNewsBean.class;
    }
}
