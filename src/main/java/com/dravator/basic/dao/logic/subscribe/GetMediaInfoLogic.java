/*
 * Request logic that loads a media account through the getMediaInfo path and returns MediaBean;
 * post() keeps the BaseLogic default.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads a media account by its id.
 */
public class GetMediaInfoLogic extends BaseLogic<MediaBean> {

    public GetMediaInfoLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * This path is the only member that differs from GetMediaInfoByCodeLogic.
     */
    @Override
    protected String url() {
        return api("appServer/media/getMediaInfo");
    }

    @Override
    protected Class<MediaBean> resultType() {
        return MediaBean.class;
    }
}
