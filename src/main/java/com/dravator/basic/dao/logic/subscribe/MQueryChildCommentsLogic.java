/*
 * Request logic for listing the replies under a media comment, with the mediaComment/list path and
 * MNewsCommentListResponse as the result type; post() is not overridden.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the replies under a comment on a media account's content.
 */
public class MQueryChildCommentsLogic extends BaseLogic<MNewsCommentListResponse> {

    public MQueryChildCommentsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * MQueryCommentsLogic uses the identical path and result type, so this class alone does not
     * select replies over top-level comments.
     */
    @Override
    protected String url() {
        return api("appServer/mediaComment/list");
    }

    @Override
    protected Class<MNewsCommentListResponse> resultType() {
        return MNewsCommentListResponse.class;
    }
}
