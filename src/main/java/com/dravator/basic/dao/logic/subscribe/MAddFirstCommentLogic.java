/*
 * Request logic for a first-level comment on media content: the mediaComment/add path, true from
 * post(), and AddMCommentResponse as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Comments on a media account's content.
 */
public class MAddFirstCommentLogic extends BaseLogic<AddMCommentResponse> {

    public MAddFirstCommentLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * MAddChildCommentLogic sends to this same path with the same settings, so check it whenever
     * this path is changed.
     */
    @Override
    protected String url() {
        return api("appServer/mediaComment/add");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<AddMCommentResponse> resultType() {
        return AddMCommentResponse.class;
    }
}
