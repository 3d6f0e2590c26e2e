/*
 * Requests the current exam with ExamParams through ExamDetailLogic and passes the ExamDetailBean
 * to the view. Errors are forwarded to the view when one is attached.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.ExamDetailLogic;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ExamDetailWrapper;

/**
 * The current exam.
 */
public class ExamDetailPresenter extends BasePresenter<ExamDetailWrapper.View> implements ExamDetailWrapper.Presenter {

    public ExamDetailPresenter(Context context, ExamDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // With no view the error is lost. Otherwise it is passed on unchanged with its logic name.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getExamDetails(ExamParams params) {
        // The void return means the exam arrives later in handleGetExamDetails.
        request(params, ExamDetailLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Only ExamDetailLogic replies are handled, and each one is cast to ExamDetailBean.
        if (ExamDetailLogic.class.getName().equals(logicName)) {
            mView.handleGetExamDetails((ExamDetailBean) response);
        }
    }
}
