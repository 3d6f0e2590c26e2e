/*
 * Contract for one leader's news: the presenter takes a LeaderNewsContentParams, and the view
 * takes the news as a NewsContentResult through handleLeaderNewsContent, with failures going to
 * the inherited handleError.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The news tagged with one leader's label.
 */
public interface LeaderNewsContentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleLeaderNewsContent(NewsContentResult result);
    }

    interface Presenter {
        void requestLeaderNewsContent(LeaderNewsContentParams params);
    }
}
