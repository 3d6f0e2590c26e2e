/*
 * Binds a topic card shown as a timeline: a themed label, the topic title, an optional cover image
 * and a nested vertical list of at most three entries. A "more" view appears only when the topic
 * has more than three entries. Both that view and each entry open the news detail through
 * startDetailActivity, which uses the outer adapter's channel when the item has none. Every bind
 * builds a new layout manager and TopicTimelineAdapter, so nothing is reused across recycles, and
 * each click first stores the topic id in AppConstants.currentTopicId.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.TopicTimelineAdapter;
import app.api.AppConstants;
import app.util2.AppUtils;
import app.util2.ColorUtils2;
import app.util.RouteNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class TopicTimelineHolder extends NewsCardViewHolder {
    public TopicTimelineHolder(NewsListAdapter newsListAdapter) {
        super(newsListAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);

        NewsTopicBean topicBean = item.getTopicBean();
        if (topicBean == null) {
            return;
        }

        int themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setBackground(ColorUtils2.createRoundDrawable(Color.TRANSPARENT, themeColor, themeColor, SizeUtils.dp2px(4.0F)));

        TextView tvTitle = holder.getView(R.id.tv_title);
        final TextView tvMore = holder.getView(R.id.tv_more);
        if (!TextUtils.isEmpty(topicBean.getTitle())) {
            tvTitle.setText(Html.fromHtml(topicBean.getTitle()));
        } else {
            tvTitle.setText(topicBean.getTitle());
        }
        // The more view opens the topic's own item, not one of the timeline entries.
        tvMore.setOnClickListener(v -> {
            AppConstants.currentTopicId = topicBean.getId();
            startDetailActivity(holder.getContext(), item);
        });


        RecyclerView rvTimeline = holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTimeline.setLayoutManager(linearLayoutManager);


        String tmpImages;
        // Prefers the small cover image and falls back to the full one. If both are empty the
        // background view is hidden, so a recycled view never shows the previous card's image.
        if (TextUtils.isEmpty(topicBean.getmCoverImg_s())) {
            tmpImages = topicBean.getmCoverImg();
        } else {
            tmpImages = topicBean.getmCoverImg_s();
        }

        RCImageView ivTimelineBg = holder.getView(R.id.iv_bg);
        if (TextUtils.isEmpty(tmpImages)) {
            ivTimelineBg.setVisibility(View.GONE);
        } else {
            ivTimelineBg.setVisibility(View.VISIBLE);

            GlideHelper.with(holder.getContext()).placeholder(R.drawable.vc_default_image_4_1).load(tmpImages).into(ivTimelineBg);

        }

        List<NewsItemBean> newsItemBeanList = topicBean.getTimeLineList();
        BaseQuickAdapter adapter = new TopicTimelineAdapter();
        rvTimeline.setAdapter(adapter);
        if (newsItemBeanList != null) {
            // Caps the list at three entries. With 5 entries, subList(0, 3) shows indices 0 to 2
            // and the more view appears; with 3 or fewer, all are shown and more is hidden. A null
            // list binds an empty list so no entries from an earlier card remain.
            if (newsItemBeanList.size() <= 3) {
                tvMore.setVisibility(View.GONE);
                adapter.setList(newsItemBeanList);
            } else {
                tvMore.setVisibility(View.VISIBLE);
                adapter.setList(newsItemBeanList.subList(0, 3));
            }
        } else {
            tvMore.setVisibility(View.GONE);
            adapter.setList(new ArrayList<>());
        }


        // The tapped entry is read back from the adapter by position, so the detail screen opens
        // that timeline entry rather than the topic.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            AppConstants.currentTopicId = topicBean.getId();
            NewsItemBean newsItemBean = (NewsItemBean) adapter1.getItem(position1);
            startDetailActivity(holder.getContext(), newsItemBean);
        });
    }

    /**
     * An empty or null channel id and name are each replaced on their own by the outer adapter's.
     * For example, an item with an id but no name keeps its own id and takes the adapter's name.
     */
    private void startDetailActivity(Context context, NewsItemBean newsItemBean) {
        String channelId = newsItemBean.getChannelId();
        String channelName = newsItemBean.getChannelName();
        RouteNavigator.openNewsWithChannel(context, newsItemBean, null, TextUtils.isEmpty(channelId) ? getAdapter().getChannelId() : channelId, TextUtils.isEmpty(channelName) ? getAdapter().getChannelName() : channelName);
    }
}
