/*
 * Declares the contract for a media account answering questions: the Presenter answers a question,
 * edits an answer or uploads a recording, and the View receives six kinds of reply.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * A media account answering the questions put to it: written or spoken answers and changes to
 * them.
 */
public interface PrivateLettersWrapper {

    interface View extends IBaseView<Presenter> {
        void handleAnswerQuestion(InputQuestionResponse response);
        void handleEditAnswerQuestion(CommonResponse response);
        /**
         * handleRecord receives an InputQuestionResponse, the same type as handleAnswerQuestion.
         * The message callbacks below (handleCreateMessage, handleAnswerMessage and
         * handleEditAnswerMessage) have no Presenter method named for them.
         */
        void handleRecord(InputQuestionResponse response);
        void handleCreateMessage(CommonResponse response);
        void handleAnswerMessage(InputQuestionResponse response);
        void handleEditAnswerMessage(CommonResponse response);
    }

    interface Presenter {
        void answerQuestion(AnswerQuestionParams params);
        void editAnswerQuestion(EditAnswerQuestionParams params);
        void upLoadRecord(InputQuestionUploadFileParams params);
    }
}
