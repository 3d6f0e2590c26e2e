/*
 * Loads a topic page for a TopicDetailWrapper view by choosing one of two detail requests and
 * turning each reply into a typed view call. requestTopicDetail picks the logic class from the
 * params, BasePresenter's request runs it, and handleSuccessReply matches the returned logic name
 * against each class's full name.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.logic.news.RequestTopicDetailLogic;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;

/**
 * A topic's page: its description file when it has one, else its detail.
 */
public class TopicDetailPresenter extends BasePresenter<TopicDetailWrapper.View> implements TopicDetailWrapper.Presenter {

    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestTopicDetail(TopicArticleParams params) {
        // TextUtils.isEmpty is true for a null or empty path, so only a non-empty detail JSON
        // path, for example "t/1.json", sends the JSON request; any other params go to the plain
        // detail logic. params itself must not be null.
        request(params, TextUtils.isEmpty(params.getDetailJsonPath()) ? RequestTopicDetailLogic.class : RequestTopicDetailJsonLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Each cast assumes the logic returns that response type, and a name matching neither
        // class is ignored.
        if (RequestTopicDetailJsonLogic.class.getName().equals(logicName)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (RequestTopicDetailLogic.class.getName().equals(logicName)) {
            mView.handleTopicDetail((NewsDetailResult) response);
        }
    }
}
