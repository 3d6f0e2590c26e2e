/*
 * Binds a news-list card whose header shows a title and either a logo image or a themed "small
 * video" label, above a sideways row of video items from the card's StyleCardBean. It works like
 * the horizontal video card, except that rows use item type 2 and a tap opens the short-video
 * detail screen with the whole content list, starting at the tapped position. The row sits inside
 * hRefreshLayout. Pulling past its end fires onLoadingMore, which ends the loading state and opens
 * the same detail screen at the last item. The adapter is made at the top of bindData so the click
 * and load-more listeners can both use it.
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
import app.util.RouteNavigator;
import common.AppContext;
import app.util2.ColorUtils2;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CustomHorizontalRefreshFooter;
import com.dravator.basic.core.widget.CustomHorizontalRefreshLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.router.RouterHelper;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendVerticalVideoHolder extends NewsCardViewHolder {


    /**
     * Holds the inner list from the latest bind and stays null before the first one. setScrollHor
     * relies on the null check for that case.
     */
    public RecyclerView recyclerView;


    public NewsRecommendVerticalVideoHolder(NewsListAdapter adapter) {
        super(adapter);

    }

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
        // Created first because the onLoadingMore listener further down reads this adapter's data
        // size to find the last index.
        NewsMultiTypeAdapter adapter = new NewsMultiTypeAdapter(viewHolder.getContext());

        viewHolder.setTextOrHide(R.id.tv_title, value.getStyleCardBean().getTitle());
        String logo = styleCardBean.getLogo();
        // Only the matching view is filled and shown here; the other one of tv_label and
        // iv_subscribe_logo is hidden.
        viewHolder.getView(R.id.iv_subscribe_logo).setVisibility(TextUtils.isEmpty(logo) ? View.GONE : View.VISIBLE);
        viewHolder.getView(R.id.tv_label).setVisibility(TextUtils.isEmpty(logo) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(logo)) {
            viewHolder.setImage3x2(R.id.iv_subscribe_logo, logo);
        } else {
            int primaryColor = AppThemeInstance.getInstance().getPrimaryColorValue();
            TextView tvLabel = viewHolder.getView(R.id.tv_label);
            // The label text comes from a string resource, so it follows the device language.
            tvLabel.setText(viewHolder.getContext().getString(R.string.small_video));
            tvLabel.setBackground(ColorUtils2.createBackground(0, primaryColor, primaryColor, SizeUtils.dp2px(4.0F)));
        }
        viewHolder.getView(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (styleCardBean != null) {
                    RouterHelper.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
                }
            }
        });

        recyclerView = viewHolder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        List<NewsItemBean> list = value.getStyleCardBean().getContentList();
        // The decoration is added only once per reused view. Adding it on every bind would stack
        // the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(viewHolder.spacing));
        }
        // Type 2 selects the vertical video row layout in NewsMultiTypeAdapter, where the
        // horizontal card uses type 1.
        adapter.setDefaultItemType(2);
        adapter.replaceItems(true, list);
        adapter.setOnItemClickListener(new MultiTypeBaseAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                // The adapter was filled from the same getContentList, so the tapped adapter
                // position is also that item's index in the list handed to the detail screen. The
                // arguments 10, 1 and 4 are passed unchanged on every call.
                RouteNavigator.openShortVideoDetail((ArrayList<NewsItemBean>) styleCardBean.getContentList(), position, styleCardBean.getChannelId(), styleCardBean.getFromChannelName(), false, 10, 1, 4, styleCardBean.getId());
            }
        });
        //横向拉到底部时进入视频详情
        CustomHorizontalRefreshLayout innerHorizontalRefreshLayout = viewHolder.getView(R.id.hRefreshLayout);
        // A new footer is set on every bind and replaces the one from the item bound before.
        CustomHorizontalRefreshFooter customHorizontalRefreshFooter = new CustomHorizontalRefreshFooter(viewHolder.getContext());
        innerHorizontalRefreshLayout.setFooterView(customHorizontalRefreshFooter);

        innerHorizontalRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {


            }

            @Override
            public void onLoadingMore() {
                // refreshComplete runs before navigating so the footer leaves its loading state
                // and does not stay open when the user comes back.
                innerHorizontalRefreshLayout.refreshComplete();
                // The start index is the adapter's last position. For example, 5 items give index
                // 4, and an empty list gives -1.
                RouteNavigator.openShortVideoDetail((ArrayList<NewsItemBean>) styleCardBean.getContentList(), adapter.getData().size() - 1, styleCardBean.getChannelId(), styleCardBean.getFromChannelName(), false, 10, 1, 4, styleCardBean.getId());
            }
        });


    }
}
