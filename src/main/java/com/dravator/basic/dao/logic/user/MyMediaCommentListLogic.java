/*
 * Fetches one page of the comments left on the caller's media account contents, read as
 * MyMediaComment.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the comments on the caller's media account's contents, a page at a time.
 */
public class MyMediaCommentListLogic extends BaseLogic<MyMediaComment> {

    public MyMediaCommentListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/mediaComment/listMine");
    }

    /**
     * Must match the MyMediaComment type argument on the class; the same class object both names
     * and parses the reply.
     */
    @Override
    protected Class<MyMediaComment> resultType() {
        return MyMediaComment.class;
    }
}
