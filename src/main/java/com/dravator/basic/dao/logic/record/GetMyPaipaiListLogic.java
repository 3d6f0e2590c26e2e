/*
 * Supplies BaseLogic with the pai listMine path via api() and PaiResult, from the subscribe
 * response package, as the reply class; the constructor forwards its arguments.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the caller's own short posts ("pai"), a page at a time.
 */
public class GetMyPaipaiListLogic extends BaseLogic<PaiResult> {

    public GetMyPaipaiListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // DeletePaiPaiLogic posts to the same pai prefix to remove one entry.
        return api("appServer/pai/listMine");
    }

    @Override
    protected Class<PaiResult> resultType() {
        return PaiResult.class;
    }
}
