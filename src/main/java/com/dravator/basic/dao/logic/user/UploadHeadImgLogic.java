/*
 * Uploads a new profile picture. Besides the path, a true post() flag and the reply type, it also
 * overrides files() to add the picture held in the request parameters to the request.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a new profile picture.
 */
public class UploadHeadImgLogic extends BaseLogic<UploadHeadImgResult> {

    public UploadHeadImgLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/uploadHeadImg");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<UploadHeadImgResult> resultType() {
        return UploadHeadImgResult.class;
    }

    /**
     * Reads the parameters as UploadHeadImgParams. The result holds either one file or none, and
     * is never null.
     */
    @Override
    protected List<File> files() {
        UploadHeadImgParams params = getCommonParams();
        List<File> files = new ArrayList<>();
        // When no file was set, the list stays empty instead of holding a null entry.
        if (params.getFile() != null) {
            files.add(params.getFile());
        }
        return files;
    }
}
