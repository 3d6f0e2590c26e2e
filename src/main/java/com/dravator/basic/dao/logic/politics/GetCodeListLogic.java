/*
 * Gives BaseLogic the politics listCode path through api() and GetCodeListResponse as the reply
 * class; nothing overrides post(), so the request goes out with BaseLogic's default method.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the kinds of questions.
 */
public class GetCodeListLogic extends BaseLogic<GetCodeListResponse> {

    public GetCodeListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/politics/listCode");
    }

    /**
     * Keep in step with BaseLogic's type argument.
     */
    @Override
    protected Class<GetCodeListResponse> resultType() {
        return GetCodeListResponse.class;
    }
}
