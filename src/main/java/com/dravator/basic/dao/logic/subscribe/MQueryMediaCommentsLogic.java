/*
 * Request logic for a page of comments on media content, supplying the mediaComment/listV2 path
 * and CommentListResult; post() stays at the BaseLogic default.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the comments of a media account's content, a page at a time.
 */
public class MQueryMediaCommentsLogic extends BaseLogic<CommentListResult> {

    public MQueryMediaCommentsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/mediaComment/listV2");
    }

    /**
     * Shares CommentListResult with the comment/listV2 logics, so the same list handling can serve
     * both kinds of content.
     */
    @Override
    protected Class<CommentListResult> resultType() {
        return CommentListResult.class;
    }
}
