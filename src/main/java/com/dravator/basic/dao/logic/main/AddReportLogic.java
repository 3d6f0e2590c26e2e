/*
 * Posts a report to appServer/report/addReport. When the params list picture paths, BaseLogic.call
 * sends a multipart upload, with the fields as form parts, each picture as a part named "file",
 * and upload progress reported.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.main.ReportParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a report of a content, with the pictures attached to it.
 */
public class AddReportLogic extends BaseLogic<CommonResponse> {

    public AddReportLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/report/addReport");
    }

    @Override
    protected boolean post() {
        // This matters only when there are no pictures: call then sends a plain form POST.
        return true;
    }

    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }

    @Override
    protected List<File> files() {
        // The call reads the params anew, so the paths must be set before the logic is invoked.
        ReportParams params = getCommonParams();
        List<File> files = new ArrayList<>();
        // A null list gives no files, which keeps the request a form POST.
        if (params.getFiles() != null) {
            for (String path : params.getFiles()) {
                files.add(new File(path));
            }
        }
        return files;
    }
}
