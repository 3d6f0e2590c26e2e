/*
 * A POST through BaseLogic: post() answers true, url() wraps the media editAnswer path with api(),
 * and the reply is read as CommonResponse.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Changes a media account's answer to a question.
 */
public class EditAnswerQuestionLogic extends BaseLogic<CommonResponse> {

    public EditAnswerQuestionLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/editAnswer");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * AnswerQuestionLogic reads its reply as InputQuestionResponse; this edit uses the plainer
     * CommonResponse.
     */
    @Override
    protected Class<CommonResponse> resultType() {
        return CommonResponse.class;
    }
}
