/*
 * Binds a type-20 card as a hot list that shows at most three items of the style card's content
 * list in a vertical RecyclerView. Tapping the card or its "more" link opens the hot-list detail
 * screen with the style card, and the hot icon is set by file name through ThemeIconUtil. The
 * layout manager and adapter are created once per view and reused on later binds; only the list
 * data changes.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.channel.ThemeIconUtil;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.HotNewsAdapter;

import java.util.List;

import app.analytics.Analytics;

import app.util2.EventTracker;

import app.router.RouterHelper;

/**
 * 闪讯 样式3
 */

public class NewsRecommendFlashStyle3Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle3Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    private void skipMore(StyleCardBean styleCardBean) {
        RouterHelper.getInstance()
                .getPostcard("/news/JiaXiuGuiYangHotDetailActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation();
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsBean, int position) {
        if (newsBean == null) {
            return;
        }
        if (newsBean.getContentType() != 20) {
            return;
        }
        StyleCardBean styleCardBean = newsBean.getStyleCardBean();
        //热榜
        ThemeIconUtil.setIconByName(holder.getView(R.id.iv_hot), "icon_jia_xiu_gui_yang_hot.png");
        holder.getView(R.id.tv_more).setOnClickListener(v -> skipMore(styleCardBean));

        holder.getView(R.id.rl_item_root).setOnClickListener(v -> skipMore(styleCardBean));

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        // A null or empty list hides the list and returns before the layout manager or adapter is
        // touched.
        if (contentList == null || contentList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(holder.getContext());
            recyclerView.setLayoutManager(layoutManager);
        }
        // the adapter is only created once; the list data is set on every bind
        HotNewsAdapter adapter = (HotNewsAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new HotNewsAdapter();
            // Set only when the adapter is created; the item is read from the adapter at click
            // time, so the listener stays valid after later binds change the data.
            adapter.setOnItemClickListener((baseQuickAdapter, view, itemPosition) -> {
                NewsItemBean bean = (NewsItemBean) baseQuickAdapter.getItem(itemPosition);
                RouteNavigator.openNews(holder.getContext(), bean);
                Analytics.getInstance().trackNewsListClick(bean.getId(), bean.getTitle(), bean.getChannelId(), bean.getChannelName());
                EventTracker.flush();
            });
            recyclerView.setAdapter(adapter);
        }
        // The list is capped at three items; for example, a list of 5 shows items 0 to 2. subList
        // is a view of the card's list, not a copy.
        if (contentList.size() > 3) {
            adapter.setNewInstance(contentList.subList(0, 3));
        } else {
            adapter.setNewInstance(contentList);
        }

    }


}
