/*
 * Binds a news-list card made of a header and a sideways-scrolling row of news items, all taken
 * from the item's StyleCardBean. bindData fills the header with either a logo image or a themed
 * text label. It makes the header open a "more" screen that receives the whole card. It then
 * attaches a new NewsMultiTypeAdapter, with every row set to item type 1, to the inner
 * RecyclerView. That RecyclerView is kept in a public field so setScrollHor can shift it after a
 * bind. Tapping a row item opens that news item, records a list-click analytics event and flushes
 * the event tracker.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.news.adapter.NewsMultiTypeAdapter;
import app.analytics.Analytics;
import app.util.RouteNavigator;
import common.AppContext;
import app.util2.ColorUtils2;
import app.util2.EventTracker;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.router.RouterHelper;

import decoration.SpaceItemDecoration2;

import java.util.List;

public class NewsRecommendHorizontalVideoHolder extends NewsCardViewHolder {


    /**
     * Set by each bindData call to the inner list of the item bound last. It stays null until the
     * first bind, so setScrollHor does nothing before then.
     */
    public RecyclerView recyclerView;


    public NewsRecommendHorizontalVideoHolder(NewsListAdapter adapter) {
        super(adapter);

    }

    /**
     * Moves the inner list along the x axis only, by a pixel amount, with y fixed at 0.
     */
    @Override
    public void setScrollHor(int distance) {
        if (recyclerView != null) {
            recyclerView.scrollBy(distance, 0);
        }
    }


    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean value, int position) {
        super.bindData(viewHolder, value, position);
        StyleCardBean styleCardBean = value.getStyleCardBean();
        viewHolder.setTextOrHide(R.id.tv_title, value.getStyleCardBean().getTitle());
        String logo = styleCardBean.getLogo();
        // TextUtils.isEmpty treats both null and "" as no logo. With a logo, the image is shown
        // and the label hidden. Without one, the label is shown with fixed text.
        if (!TextUtils.isEmpty(logo)) {
            viewHolder.setViewVisibility(R.id.tv_label, View.GONE);
            viewHolder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            viewHolder.setImage3x2(R.id.iv_subscribe_logo, logo);
        } else {
            viewHolder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            viewHolder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
            // The primary color is read on every bind, so a theme change shows the next time the
            // card is bound.
            int primaryColor = AppThemeInstance.getInstance().getPrimaryColorValue();
            TextView tvLabel = viewHolder.getView(R.id.tv_label);
            tvLabel.setText("视频");
            tvLabel.setBackground(ColorUtils2.createBackground(0, primaryColor, primaryColor, SizeUtils.dp2px(4.0F)));
        }
        // A new listener replaces the old one on each bind, so a recycled header always opens the
        // card it was bound to last.
        viewHolder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleCardBean != null) {
                    // The whole StyleCardBean is passed as a Parcelable under the key
                    // "styleCardBean" to the route registered at "/main/styleCardMoreActivity".
                    RouterHelper.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                }
            }
        });
        // The layout manager and adapter are created anew on every bind, so the inner list never
        // keeps rows from a card bound earlier.
        recyclerView = viewHolder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        NewsMultiTypeAdapter newsMultiTypeAdapter = new NewsMultiTypeAdapter(viewHolder.getContext());
        recyclerView.setAdapter(newsMultiTypeAdapter);
        List<NewsItemBean> list = value.getStyleCardBean().getContentList();
        // Holder views are reused across binds. Without this count check, each bind would add
        // another SpaceItemDecoration2 and the gaps between rows would grow.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(viewHolder.spacing));
        }
        // Every row in this card uses item type 1. The vertical video card uses 2 for the same
        // adapter class.
        newsMultiTypeAdapter.setDefaultItemType(1);
        newsMultiTypeAdapter.replaceItems(true, list);
        newsMultiTypeAdapter.setOnItemClickListener(new MultiTypeBaseAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                NewsItemBean newsItemBean = (NewsItemBean) item;
                // The item is cast to NewsItemBean because the adapter was filled from
                // getContentList, which holds NewsItemBean values.
                RouteNavigator.openNews(viewHolder.getContext(), newsItemBean);
                //新闻列表点击
                Analytics.getInstance().trackNewsListClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                // Flushes right after the click event is recorded.
                EventTracker.flush();
            }
        });
    }
}
