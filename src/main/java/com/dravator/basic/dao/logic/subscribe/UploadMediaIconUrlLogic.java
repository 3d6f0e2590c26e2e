/*
 * Request logic that stores the icon of a media account application: the media/uploadIcon path,
 * true from post(), and StringResult as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.StringResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Stores the icon of a media account application.
 */
public class UploadMediaIconUrlLogic extends BaseLogic<StringResult> {

    public UploadMediaIconUrlLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Unlike UploadMissiveLogic, this class does not override files(), so whatever BaseLogic sends
     * by default applies.
     */
    @Override
    protected String url() {
        return api("appServer/media/uploadIcon");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<StringResult> resultType() {
        return StringResult.class;
    }
}
