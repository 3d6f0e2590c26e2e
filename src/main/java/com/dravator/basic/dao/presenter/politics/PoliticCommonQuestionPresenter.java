/*
 * Loads a list of questions for a PoliticCommonQuestionsWrapper view. getQuestionList sends its
 * params through GetQuestionListLogic via BasePresenter.request. handleSuccessReply then passes
 * the GetContentListResponse to handleQuestionList, and failures go to the view's handleError with
 * the logic name.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetQuestionListLogic;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;

/**
 * The asked questions, searched by keyword.
 */
public class PoliticCommonQuestionPresenter extends BasePresenter<PoliticCommonQuestionsWrapper.View> implements PoliticCommonQuestionsWrapper.Presenter {

    public PoliticCommonQuestionPresenter(Context context, PoliticCommonQuestionsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getQuestionList(GetContentListParams params) {
        request(params, GetQuestionListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Only the question list logic is handled here. A reply under any other logic name
        // produces no view call.
        if (GetQuestionListLogic.class.getName().equals(logicName)) {
            mView.handleQuestionList((GetContentListResponse) response);
        }
    }
}
