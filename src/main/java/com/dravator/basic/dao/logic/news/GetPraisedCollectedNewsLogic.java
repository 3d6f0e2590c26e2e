/*
 * Binds BaseLogic to the praise-listMine operation. The path is resolved through api(), and the
 * reply is typed only as the generic CommonResponse, with no dedicated result class.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the ids of the news the caller praised and collected.
 */
public class GetPraisedCollectedNewsLogic extends BaseLogic<CommonResponse> {

    public GetPraisedCollectedNewsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/praise/listMine");
    }

    /**
     * CommonResponse is shared with the run-type logic, so callers read the ids from its generic
     * fields.
     */
    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
