/*
 * Wires the politics listQuestion path, wrapped by api(), and GetContentListResponse as the reply
 * class into BaseLogic; the constructor forwards its three arguments.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the asked questions matching a keyword, a page at a time.
 */
public class GetQuestionListLogic extends BaseLogic<GetContentListResponse> {

    public GetQuestionListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/politics/listQuestion");
    }

    /**
     * The reply class name does not follow the request name; it is GetContentListResponse, not a
     * question-specific type.
     */
    @Override
    protected Class<GetContentListResponse> resultType() {
        return GetContentListResponse.class;
    }
}
