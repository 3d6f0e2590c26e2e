package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * A topic's page: its description file when it has one, else its detail.
 */
public interface TopicDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleTopicDetail(NewsDetailResult result);
        void handleTopicDetailJson(TopicDetailJsonResponse response);
    }

    interface Presenter {
        void requestTopicDetail(TopicArticleParams params);
    }
}
