/*
 * Binds BaseLogic to the comment-praise operation. The path is resolved through api() and post()
 * returns true. The reply is typed as CommentPraiseBean, the same result class
 * NormalCommentDelPraiseLogic receives.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Praises a comment.
 */
public class NormalCommentPraiseLogic extends BaseLogic<CommentPraiseBean> {

    public NormalCommentPraiseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/comment/praise");
    }

    /**
     * Switches on the base's post() hook for this write. Without it the request falls back to the
     * base default.
     */
    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommentPraiseBean> resultType() {
        return CommentPraiseBean.class;
    }
}
