/*
 * Request logic for the ids of the media accounts the caller follows, via media/listFollowIds with
 * UserFollowListResponse as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the ids of the media accounts the caller follows.
 */
public class UserFollowListLogic extends BaseLogic<UserFollowListResponse> {

    public UserFollowListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/listFollowIds");
    }

    /**
     * Following itself goes through FollowMediaLogic, which posts to media/follow; this list is
     * read with the BaseLogic default for post().
     */
    @Override
    protected Class<UserFollowListResponse> resultType() {
        return UserFollowListResponse.class;
    }
}
