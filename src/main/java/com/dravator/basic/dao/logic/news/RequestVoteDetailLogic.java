/*
 * Supplies BaseLogic with the vote getDetail path, wrapped by api(), and VoteDetailResult as the
 * reply class; construction only forwards context, callback list and request Bundle.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads a vote with its options and counts.
 */
public class RequestVoteDetailLogic extends BaseLogic<VoteDetailResult> {

    public RequestVoteDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/vote/getDetail");
    }

    /**
     * Changing BaseLogic's type argument requires changing this class literal to match.
     */
    @Override
    protected Class<VoteDetailResult> resultType() {
        return VoteDetailResult.class;
    }
}
