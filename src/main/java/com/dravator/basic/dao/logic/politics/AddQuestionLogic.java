/*
 * Same shape as AddQaLogic but on the addQuestion path: a POST whose files() hook maps the path
 * strings from AddQuestionParams to File objects, with CommonResponse as the reply class.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a follow-up question to an asked question, with its pictures and videos.
 */
public class AddQuestionLogic extends BaseLogic<CommonResponse> {

    public AddQuestionLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/politics/addQuestion");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }

    /**
     * Expects the request params to be AddQuestionParams. With no file list the result is an empty
     * ArrayList rather than null; otherwise each path becomes one File, in order, without any
     * check that it exists.
     */
    @Override
    protected List<File> files() {
        AddQuestionParams params = getCommonParams();
        List<File> files = new ArrayList<>();
        if (params.getFiles() != null) {
            for (String path : params.getFiles()) {
                files.add(new File(path));
            }
        }
        return files;
    }
}
