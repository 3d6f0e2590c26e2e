/*
 * Extends the channel-less topic list so it can fetch its own data. The parent's reloadData builds
 * the list from a topic file passed in the arguments. When only the topic itself was passed, this
 * class asks TopicDetailPresenter for that topic's file and fills the same adapter from the reply.
 */
package com.dravator.basic.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;

import app.network.Constants2;

/**
 * The articles of a topic without channels on the topic page (TopicDetailBActivity): the list of
 * the topic's description file when the page has it, else the file of the topic it was opened for,
 * loaded here.
 */
@Route(path = "/news/TopicBWithoutChannelFragment")
public class TopicBWithoutChannelFragment extends TopicDetailWithoutChannelFragment implements TopicDetailWrapper.View {

    /** The description file of a topic, by topic id. */
    public static final String DETAIL_FILE = Constants2.CONTENT_BASE_URL + "json/topic/%s/detail.json";

    /**
     * Made on the first fetch and reused by later reloads, or set from outside through
     * setPresenter.
     */
    public TopicDetailWrapper.Presenter presenter;

    @Override
    public void reloadData() {
        // The parent makes a fresh adapter and shows no data when no file was passed; the loading
        // state set below then replaces that.
        super.reloadData();
        TopicDetailJsonResponse json = getArguments() != null ? getArguments().getParcelable("topicDetailJsonResponse") : null;
        TopicDetailResult topic = getArguments() != null ? getArguments().getParcelable("topicDetail") : null;
        // With neither a file nor a topic in the arguments nothing is fetched, and the page stays
        // empty.
        if (json == null && topic != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            if (presenter == null) {
                presenter = new TopicDetailPresenter(getHostContext(), this);
            }
            TopicArticleParams params = new TopicArticleParams();
            params.setTopicId(topic.getId());
            // For a topic id of 42 the path is the content base address followed by
            // json/topic/42/detail.json.
            params.setDetailJsonPath(String.format(DETAIL_FILE, topic.getId()));
            params.setPageNum(1);
            // Always the first page, sized by the base fragment's pageSize, which is 10 unless
            // changed.
            params.setPageSize(getPageSize());
            presenter.requestTopicDetail(params);
        }
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse response) {
        // An absent reply, a missing list or an empty list all show no data.
        if (response == null || response.getContentList() == null || response.getContentList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.replaceItems(true, response.getContentList());
        }
    }

    @Override
    public void handleTopicDetail(NewsDetailResult result) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void setPresenter(TopicDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a TopicDetailPresenter is destroyed here; a presenter of another kind set through
        // setPresenter is just dropped.
        if (presenter instanceof TopicDetailPresenter) {
            ((TopicDetailPresenter) presenter).destroy();
        }
        presenter = null;
    }
}
