/*
 * Request logic that uploads a spoken answer: the media/uploadRecord path, true from post(), and
 * InputQuestionResponse as the result type. Its files() supplies the recording from the request's
 * InputQuestionUploadFileParams.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a spoken answer.
 */
public class UploadRecordLogic extends BaseLogic<InputQuestionResponse> {

    public UploadRecordLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/uploadRecord");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<InputQuestionResponse> resultType() {
        return InputQuestionResponse.class;
    }

    /**
     * Returns a new list with params.file, or an empty list when that field is null. It reads the
     * public field directly, where UploadMissiveLogic calls a getter.
     */
    @Override
    protected List<File> files() {
        // The assignment needs getCommonParams() to yield InputQuestionUploadFileParams for this
        // request.
        InputQuestionUploadFileParams params = getCommonParams();
        List<File> files = new ArrayList<>();
        if (params.file != null) {
            files.add(params.file);
        }
        return files;
    }
}
