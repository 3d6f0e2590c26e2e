/*
 * Binds BaseLogic to the comment-add operation. The path is resolved through api(), post() is
 * switched on, and the reply is typed as AddCommentResponse. The constructor forwards its three
 * arguments to the base unchanged.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Adds a comment (or a reply) to a news item.
 */
public class AddCommentLogic extends BaseLogic<AddCommentResponse> {

    public AddCommentLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/comment/add");
    }

    /**
     * Returns true so that the base takes its posted-request route for this write operation. The
     * list lookups, by contrast, leave post() at the base default.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<AddCommentResponse> resultType() {
        return AddCommentResponse.class;
    }
}
