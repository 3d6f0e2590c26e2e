/*
 * Lists the caller's own comments, one page per call. The reply uses CommentListResult from the
 * news response package.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the caller's comments, a page at a time.
 */
public class MyCommentListLogic extends BaseLogic<CommentListResult> {

    public MyCommentListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/comment/listMine");
    }

    /**
     * This reply type lives in the news package, not the user package its siblings use.
     */
    @Override
    protected Class<CommentListResult> resultType() {
        return CommentListResult.class;
    }
}
