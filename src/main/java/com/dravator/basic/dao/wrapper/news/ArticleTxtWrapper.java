/*
 * Contract for an article's text for reading aloud: the presenter takes a
 * GetArticlesTxtInfoParams, and the view takes the text as a GetArticlesTxtInfoResponse, with
 * failures going to handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The plain text of an article, for reading it aloud.
 */
public interface ArticleTxtWrapper {

    interface View extends IBaseView<Presenter> {
        void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse response);
    }

    interface Presenter {
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
    }
}
