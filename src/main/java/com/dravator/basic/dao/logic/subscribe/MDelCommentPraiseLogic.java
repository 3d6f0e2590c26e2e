/*
 * Request logic for taking back praise of a comment on media content: the mediaComment/delPraise
 * path, true from post(), and CommentPraiseBean as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Takes back the caller's praise of a comment on a media account's content.
 */
public class MDelCommentPraiseLogic extends BaseLogic<CommentPraiseBean> {

    public MDelCommentPraiseLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Pairs with MAddCommentPraiseLogic, which uses the praise path under the same mediaComment
     * prefix and the same result type.
     */
    @Override
    protected String url() {
        return api("appServer/mediaComment/delPraise");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommentPraiseBean> resultType() {
        return CommentPraiseBean.class;
    }
}
