/*
 * A POST through BaseLogic: post() answers true, url() wraps the media answer path with api(), and
 * the reply is read as InputQuestionResponse.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Answers a question put to a media account.
 */
public class AnswerQuestionLogic extends BaseLogic<InputQuestionResponse> {

    public AnswerQuestionLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/answer");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * Unlike EditAnswerQuestionLogic, whose reply is a CommonResponse, the first answer gets its
     * own response class.
     */
    @Override
    protected Class<InputQuestionResponse> resultType() {
        return InputQuestionResponse.class;
    }
}
