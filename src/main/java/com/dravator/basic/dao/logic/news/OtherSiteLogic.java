/*
 * Binds BaseLogic to the other-site lookup. url() resolves the path through api() and resultType()
 * names OtherSiteResult. The constructor forwards its arguments to the base unchanged.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the settings of another site of the network.
 */
public class OtherSiteLogic extends BaseLogic<OtherSiteResult> {

    public OtherSiteLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The site to look up travels in the request bundle, not in this path.
     */
    @Override
    protected String url() {
        return api("appServer/site/getOtherSite");
    }

    @Override
    protected Class<OtherSiteResult> resultType() {
        return OtherSiteResult.class;
    }
}
