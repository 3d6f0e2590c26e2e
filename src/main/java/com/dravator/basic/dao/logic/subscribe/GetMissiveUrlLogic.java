package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.StringResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Asks for the URL of the letter form a media account applicant fills in.
 */
public class GetMissiveUrlLogic extends BaseLogic<StringResult> {

    public GetMissiveUrlLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/getMissiveUrl");
    }

    @Override
    protected Class<StringResult> resultType() {
        return StringResult.class;
    }
}
