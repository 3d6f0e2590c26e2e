/*
 * Lists the gifts one content item received, a page at a time. Which item is named comes from the
 * request bundle, not from this class.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the gifts one content received, a page at a time.
 */
public class PresentListLogic extends BaseLogic<PresentListResponse> {

    public PresentListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Shares the account prefix with PresentRecordListLogic but points to a different path.
     */
    @Override
    protected String url() {
        return api("appServer/account/listPresent");
    }

    @Override
    protected Class<PresentListResponse> resultType() {
        return PresentListResponse.class;
    }
}
