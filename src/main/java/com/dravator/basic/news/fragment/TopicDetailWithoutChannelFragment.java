/*
 * Shows a topic's articles as one fixed list. reloadData reads the topic file, the topic and the
 * channel from the arguments, builds a fresh adapter for the channel, and fills it from the file's
 * content list or shows no data. A tap goes to openItem, which tags the item with the topic and
 * opens its detail.
 */
package com.dravator.basic.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.util.RouteNavigator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.news.R;

/**
 * The articles of a topic that has no channels: the topic's content list, each item opening its
 * own detail.
 */
@Route(path = "/news/TopicDetailWithoutChannelFragment")
public class TopicDetailWithoutChannelFragment extends TopicCardFragment {

    @BindView(R.id.recyclerview)
    public LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public EmptyLayout emptyView;

    public NewsListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_detail_without_channel;
    }

    @Override
    public void reloadData() {
        TopicDetailJsonResponse json = getArguments() != null ? getArguments().getParcelable("topicDetailJsonResponse") : null;
        TopicDetailResult topic = getArguments() != null ? getArguments().getParcelable("topicDetail") : null;
        String channelId = getArguments() != null ? getArguments().getString("channelId") : null;
        String channelName = getArguments() != null ? getArguments().getString("channelName") : null;
        // A new adapter is made on each reload; TopicBWithoutChannelFragment fills this same
        // adapter after its own fetch.
        adapter = new NewsListAdapter(getHostContext());
        adapter.setChannelBean(new ChannelBean(channelId, channelName));
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Refresh and paging are off, so everything shown comes from the one content list.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // Each tapped item is cast to NewsItemBean, and the topic read from this reload's
        // arguments goes with it.
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, data, view) -> openItem(view, (NewsItemBean) data, topic));
        if (json == null || json.getContentList() == null || json.getContentList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.replaceItems(true, json.getContentList());
        }
    }

    public void openItem(View view, NewsItemBean item, TopicDetailResult topic) {
        // A new AudioBean with fromType 3 goes with each opening, and the last two arguments are
        // passed as null.
        AudioBean audioBean = new AudioBean();
        audioBean.setFromType(3);
        if (topic != null) {
            // The item itself is changed, so it keeps the topic id for later taps too.
            item.setTopicChildID(topic.getId());
        }
        RouteNavigator.openNewsFromViewChannel(view, getHostContext(), item, audioBean, null, null);
    }
}
