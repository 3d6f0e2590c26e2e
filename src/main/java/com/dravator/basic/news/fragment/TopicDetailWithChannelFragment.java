/*
 * Turns a topic's description file into tabs. Each content item that carries a group becomes a
 * channel, a pager adapter makes one page per channel, and the tab bar follows the pager. The file
 * and the channel id and name come from the arguments. reloadData, which the base class runs on
 * the first resume, does all of this.
 */
package com.dravator.basic.news.fragment;

import androidx.viewpager.widget.ViewPager;

import app.news.adapter2.TopicChannelPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic with channels: one tab per channel (the topic's groups), each page the channel's
 * article list.
 */
@Route(path = "/news/TopicDetailWithChannelFragment")
public class TopicDetailWithChannelFragment extends TopicCardFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public EmptyLayout emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_detail_with_channel;
    }

    @Override
    public void reloadData() {
        // The views are looked up here rather than bound; this works because the base class only
        // calls reloadData after the view exists.
        tabLayout = requireView().findViewById(R.id.tab_layout);
        viewPager = requireView().findViewById(R.id.view_pager);
        emptyView = requireView().findViewById(R.id.empty_view);
        TopicDetailJsonResponse json = getArguments() != null ? getArguments().getParcelable("topicDetailJsonResponse") : null;
        String channelId = getArguments() != null ? getArguments().getString("channelId") : null;
        String channelName = getArguments() != null ? getArguments().getString("channelName") : null;
        List<TopicChannelBean> channels = channelsOf(json);
        // No channels, as when no file was passed or no item has a group, shows no data and leaves
        // the pager without an adapter.
        if (channels.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The child fragment manager keeps the channel pages owned by this fragment.
        viewPager.setAdapter(new TopicChannelPagerAdapter(getChildFragmentManager(), channels, channelId, channelName));
        // The tab titles come from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /** The groups of the topic, as channels. */
    public static List<TopicChannelBean> channelsOf(TopicDetailJsonResponse json) {
        List<TopicChannelBean> channels = new ArrayList<>();
        if (json == null || json.getContentList() == null) return channels;
        Gson gson = new Gson();
        // Items without a group are skipped, so a file of three items where two have groups gives
        // two tabs.
        for (NewsItemBean item : json.getContentList()) {
            NewsTopicBean group = item.getTopicBean();
            if (group == null) continue;
            // The five group fields are copied into a JSON object under the names name, id,
            // groupJsonUrl, topicGroupType and version, and Gson builds the channel from that
            // object.
            JsonObject o = new JsonObject();
            o.addProperty("name", group.getTitle());
            o.addProperty("id", group.getId());
            o.addProperty("groupJsonUrl", group.getGroupJsonUrl());
            o.addProperty("topicGroupType", group.getTopicGroupType());
            o.addProperty("version", group.getVersion());
            channels.add(gson.fromJson(o, TopicChannelBean.class));
        }
        return channels;
    }
}
