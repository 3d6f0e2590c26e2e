/*
 * Loads the current exam through BaseLogic, which is given the getDetail path and the
 * ExamDetailBean reply type.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the current exam.
 */
public class ExamDetailLogic extends BaseLogic<ExamDetailBean> {

    public ExamDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/exam/getDetail");
    }

    /**
     * Must stay in step with the ExamDetailBean type argument on the class.
     */
    @Override
    protected Class<ExamDetailBean> resultType() {
        return ExamDetailBean.class;
    }
}
