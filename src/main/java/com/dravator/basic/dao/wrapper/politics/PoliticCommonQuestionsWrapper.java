/*
 * Declares a one-request contract: the Presenter fetches questions from GetContentListParams, and
 * the View receives a GetContentListResponse. Unlike several other Presenters in this package,
 * this one has no destroy method.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The asked questions, searched by keyword.
 */
public interface PoliticCommonQuestionsWrapper {

    interface View extends IBaseView<Presenter> {
        void handleQuestionList(GetContentListResponse response);
    }

    interface Presenter {
        void getQuestionList(GetContentListParams params);
    }
}
