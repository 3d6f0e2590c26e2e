package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Asks whether a phone number already has an account the current one would be merged with.
 */
public class IsNeedMergeLogic extends BaseLogic<IsNeedMergeResult> {

    public IsNeedMergeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/isNeedMerge");
    }

    @Override
    protected Class<IsNeedMergeResult> resultType() {
        return IsNeedMergeResult.class;
    }
}
