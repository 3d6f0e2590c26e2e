/*
 * Binds BaseLogic to the comment-list operation, typing the reply as CommentListResult. It shares
 * both path and type with RequestCommentListLogic and GetFirstCommentListLogic, so the request
 * bundle alone tells replies apart from top comments.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the replies under a comment, a page at a time.
 */
public class NormalCommentChildLogic extends BaseLogic<CommentListResult> {

    public NormalCommentChildLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Same path as the other comment lists.
     */
    @Override
    protected String url() {
        return api("appServer/comment/list");
    }

    @Override
    protected Class<CommentListResult> resultType() {
        return CommentListResult.class;
    }
}
