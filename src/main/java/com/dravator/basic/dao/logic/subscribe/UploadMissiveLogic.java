/*
 * Request logic that stores the letter of a media account application. It names
 * media/uploadMissive, answers true to post(), and declares StringResult as the result. It also
 * supplies files() with the letter file taken from the request's UploadMissiveParams.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.StringResult;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the letter of a media account application.
 */
public class UploadMissiveLogic extends BaseLogic<StringResult> {

    public UploadMissiveLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/uploadMissive");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<StringResult> resultType() {
        return StringResult.class;
    }

    /**
     * Builds a fresh list that holds the params' file, or an empty list when getFile() returns
     * null, so a missing file yields no entry rather than a null element.
     */
    @Override
    protected List<File> files() {
        UploadMissiveParams params = getCommonParams();
        List<File> files = new ArrayList<>();
        if (params.getFile() != null) {
            files.add(params.getFile());
        }
        return files;
    }
}
