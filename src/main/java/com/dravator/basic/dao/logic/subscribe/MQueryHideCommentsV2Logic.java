/*
 * Request logic for the caller's own comments of a content that others do not see, sent via
 * comment/listHideV2 with CommentListResult as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the caller's own comments of a content that are not shown to others.
 */
public class MQueryHideCommentsV2Logic extends BaseLogic<CommentListResult> {

    public MQueryHideCommentsV2Logic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Counterpart of MQueryCommentsV2Logic: same prefix and result type, but listHideV2 in place
     * of listV2.
     */
    @Override
    protected String url() {
        return api("appServer/comment/listHideV2");
    }

    @Override
    protected Class<CommentListResult> resultType() {
        return CommentListResult.class;
    }
}
