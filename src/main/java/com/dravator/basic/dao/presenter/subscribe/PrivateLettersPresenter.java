/*
 * Sends a media account's answers through three logic classes: a new answer, an edit of an
 * existing one, and a recorded spoken answer. handleSuccessReply routes each reply by logicName to
 * its own view handler. New answers and recordings both come back as InputQuestionResponse, while
 * an edit returns only a CommonResponse.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.AnswerQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.EditAnswerQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.UploadRecordLogic;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;

/**
 * A media account answering the questions put to it: written or spoken answers and changes to
 * them.
 */
public class PrivateLettersPresenter extends BasePresenter<PrivateLettersWrapper.View> implements PrivateLettersWrapper.Presenter {

    public PrivateLettersPresenter(Context context, PrivateLettersWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void answerQuestion(AnswerQuestionParams params) {
        // A written answer is answered with InputQuestionResponse.
        request(params, AnswerQuestionLogic.class);
    }

    @Override
    public void editAnswerQuestion(EditAnswerQuestionParams params) {
        // An edit uses its own params type, and its answer carries no more than CommonResponse.
        request(params, EditAnswerQuestionLogic.class);
    }

    @Override
    public void upLoadRecord(InputQuestionUploadFileParams params) {
        // The recording goes up with InputQuestionUploadFileParams and is answered in the same
        // type as a written answer, but to a separate handler.
        request(params, UploadRecordLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Any logicName outside these three is ignored. The casts must match what each logic class
        // returns.
        if (AnswerQuestionLogic.class.getName().equals(logicName)) {
            mView.handleAnswerQuestion((InputQuestionResponse) response);
        } else if (EditAnswerQuestionLogic.class.getName().equals(logicName)) {
            mView.handleEditAnswerQuestion((CommonResponse) response);
        } else if (UploadRecordLogic.class.getName().equals(logicName)) {
            mView.handleRecord((InputQuestionResponse) response);
        }
    }
}
