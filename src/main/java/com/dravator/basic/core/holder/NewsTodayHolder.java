/*
 * Builds a header card that cycles through news items in a ViewFlipper, using one inflated
 * two-line title view per item. Tapping a title opens that item and records a list click. Tapping
 * the card container opens a channel by a fixed alias.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.analytics.Analytics;
import app.news.adapter.ChannelHeaderAdapter;
import app.util.RouteNavigator;
import app.util2.EventTracker;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.comment.BaseItemHolder;

import java.util.List;

public class NewsTodayHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public NewsTodayHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        // The header data's item payload is cast to a list of NewsItemBean without a type check.
        final List<NewsItemBean> todayItems = (List<NewsItemBean>) data.getItemData();
        ViewFlipper viewFlipper = (ViewFlipper) holder.findViewCached(R.id.homepage_notice_vf);
        if (viewFlipper != null) {
            // Clearing first means a rebind replaces the pages instead of stacking them onto a
            // recycled flipper.
            viewFlipper.removeAllViews();
        }
        if (todayItems != null && !todayItems.isEmpty()) {
            for (int i = 0; i < todayItems.size(); i++) {
                final View flipperView = View.inflate(holder.getContext(), R.layout.item_today, null);
                TextView tvTitle = flipperView.findViewById(R.id.tv_title);
                // Exactly two lines, with the end cut off by an ellipsis, keep every page the same
                // height while the flipper cycles.
                tvTitle.setLines(2);
                tvTitle.setMaxLines(2);
                tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvTitle.setText(todayItems.get(i).getLongTitle());
                // Java lambdas need an effectively final copy of i, so each listener reads its own
                // item when clicked.
                final int current = i;
                flipperView.setOnClickListener(v -> {
                    final NewsItemBean homeNoticeBean = todayItems.get(current);
                    RouteNavigator.openNews(holder.getContext(), homeNoticeBean);
                    Analytics.getInstance().trackNewsListClick(homeNoticeBean.getId(), homeNoticeBean.getTitle(), homeNoticeBean.getChannelId(), homeNoticeBean.getChannelName());
                    EventTracker.flush();
                });
                viewFlipper.addView(flipperView);
            }
        }
        // Flipping starts once all pages for this bind are added.
        viewFlipper.startFlipping();
        final View container = holder.getView(R.id.ll_container);
        container.setOnClickListener(v -> {
            skipChannelPage(v.getContext());
        });
    }

    private void skipChannelPage(Context context) {
        // The channel is opened by the literal alias string, not by an id taken from the data.
        RouteNavigator.openChannelByAlias(context, "jinriyaowen");
    }


}
