/*
 * Request logic that loads a media account by code through the getMediaInfoByCode path, with
 * MediaBean as the result type and post() left to BaseLogic.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads a media account by its code.
 */
public class GetMediaInfoByCodeLogic extends BaseLogic<MediaBean> {

    public GetMediaInfoByCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/getMediaInfoByCode");
    }

    /**
     * Same result type as GetMediaInfoLogic, so callers can handle both lookups alike; only the
     * path differs.
     */
    @Override
    protected Class<MediaBean> resultType() {
        return MediaBean.class;
    }
}
