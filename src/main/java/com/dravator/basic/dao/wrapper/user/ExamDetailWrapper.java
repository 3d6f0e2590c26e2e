/*
 * Declares the exam screen's contract: the Presenter takes ExamParams for its single request, and
 * the View receives an ExamDetailBean through its single callback.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The current exam.
 */
public interface ExamDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleGetExamDetails(ExamDetailBean bean);
    }

    interface Presenter {
        void getExamDetails(ExamParams params);
    }
}
