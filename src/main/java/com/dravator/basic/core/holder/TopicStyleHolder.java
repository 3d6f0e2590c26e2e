/*
 * Binds a news-list card of content type 6 (a topic) as a header plus a nested RecyclerView of the
 * topic's cover items. bindData sets the header logo and title and stores the nested list in the
 * recyclerView field. It then picks a layout by cover style. Style 1 builds a fresh vertical
 * NewsListAdapter that copies the outer adapter's style and source config; any other style reuses
 * or creates a horizontal NewsMultiTypeAdapter. Both handle methods read the shared recyclerView
 * field, so bindData must assign it before calling either, and every nested click stores the topic
 * id in AppConstants.currentTopicId before opening the item.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.news.adapter.NewsMultiTypeAdapter;
import app.analytics.Analytics;
import app.api.AppConstants;
import app.channel.FeatureSwitch;
import app.channel.TagBitmapRenderer;
import app.util2.ColorUtils2;
import app.util2.EventTracker;
import app.util.RecyclerDecorations;
import app.util.RouteNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.List;

import decoration.SpaceItemDecoration2;
import ui.dialog.ListDividerDecoration;

public class TopicStyleHolder extends NewsCardViewHolder {

    /**
     * Nested list for the current bind. bindData assigns it before either handle method runs, and
     * subclasses read it after calling super.
     */
    public RecyclerView recyclerView;

    public TopicStyleHolder(NewsListAdapter newsListAdapter) {
        super(newsListAdapter);

    }

    public void handleHorizontalStyle(XYBaseViewHolder holder, NewsItemBean bean) {
        NewsTopicBean topicBean = bean.getTopicBean();

        // A NewsListAdapter here means this recycled view was last bound in vertical style.
        // Clearing its layout manager, adapter and all decorations lets the null and zero checks
        // below rebuild everything for horizontal use.
        if (recyclerView.getAdapter() instanceof NewsListAdapter) {
            recyclerView.setLayoutManager(null);
            recyclerView.setAdapter(null);
            // Always removes index 0 until none are left, because removing by rising index would
            // skip entries as the list shrinks.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
        }
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        // The spacing decoration is added only when the view has none, so rebinding a reused view
        // does not stack spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }

        List<NewsItemBean> dataNoTitle = topicBean.getCoverList();
        NewsMultiTypeAdapter newsImagesAdapter;
        // An existing adapter is reused as the NewsMultiTypeAdapter created on an earlier
        // horizontal bind, and only its data and listener are replaced. Any other adapter type
        // left here would throw ClassCastException on the cast.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            newsImagesAdapter = new NewsMultiTypeAdapter(holder.getContext());
            // The item type comes from getAdapterType(), which is 3 here, so a subclass can change
            // how cover items render by overriding it; it is set only when the adapter is first
            // created.
            newsImagesAdapter.setDefaultItemType(getAdapterType());
            recyclerView.setAdapter(newsImagesAdapter);
        } else {
            newsImagesAdapter = (NewsMultiTypeAdapter) adapter;
        }

        newsImagesAdapter.setList(dataNoTitle);

        // The listener is replaced on every bind so it captures the current topicBean. A click
        // stores the topic id globally, opens the tapped item, logs it with Analytics and flushes
        // pending events.
        newsImagesAdapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, item, view) -> {
            AppConstants.currentTopicId = topicBean.getId();
            NewsItemBean newsItem = (NewsItemBean) item;
            RouteNavigator.openNews(holder.getContext(), newsItem);
            Analytics.getInstance().trackNewsListClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
            EventTracker.flush();
        });

    }

    public void handleVerticalStyle(XYBaseViewHolder holder, NewsItemBean bean) {
        // Forced visible because a subclass's horizontal path can make the title INVISIBLE on this
        // same recycled view.
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        NewsTopicBean topicBean = bean.getTopicBean();


        // Unlike the horizontal path, a new layout manager and a new NewsListAdapter are created
        // on every vertical bind rather than reused.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A decoration is added only when the view has none: list style 2 gets the home-news
        // decoration, any other style gets a divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                recyclerView.addItemDecoration(RecyclerDecorations.createHomeNewsDecoration(holder.getContext()));
            } else {
                recyclerView.addItemDecoration(new ListDividerDecoration(holder.getContext()));
            }


        }

        NewsListAdapter mAdapter = new NewsListAdapter(holder.getContext());
        // Copies style and source config from the outer adapter so nested items render like the
        // enclosing list. The cast requires the outer adapter to be a NewsListAdapter.
        mAdapter.setStyleConfig(((NewsListAdapter) getAdapter()).getStyleConfig());
        mAdapter.setSourceConfig(getAdapter().getSourceConfig());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNested(true);

        mAdapter.replaceItems(true, topicBean.getCoverList());
        mAdapter.setOnItemClickListener(new MultiTypeBaseAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                AppConstants.currentTopicId = topicBean.getId();
                NewsItemBean newsItem = (NewsItemBean) item;
                RouteNavigator.openNewsFromViewChannel(view, holder.getContext(), newsItem, null, null, null);
                Analytics.getInstance().trackNewsListClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
                EventTracker.flush();
            }
        });
        // Item-view clicks inside the nested list are forwarded to the outer adapter's listener,
        // if one is set, but with the nested adapter and the nested position.
        mAdapter.setOnItemViewClickListener((adapter, view, position) -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(mAdapter, view, position);
            }
        });

        // Some layouts have no divider view, and then the method stops here. Otherwise list style
        // 2 gets colour 0 (fully transparent) and any other style gets the card background colour.
        View vDivider = holder.getViewOrNull(R.id.v_divider);
        if (vDivider == null) {
            return;
        }
        vDivider.setBackgroundColor((AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) ? 0 : holder.getContext().getResources().getColor(R.color.color_card_bg));
    }

    /**
     * Item type for the horizontal nested adapter's cover items; subclasses override it.
     */
    public int getAdapterType() {
        return 3;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        // Only content type 6 gets topic binding; every other type keeps just what super.bindData
        // set.
        if (item.getContentType() == 6) {
            NewsTopicBean topicBean = item.getTopicBean();
            if (topicBean == null) {
                return;
            }

            int themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
            ImageView ivLogo = (ImageView) holder.findViewCached(R.id.iv_logo);
            // With the topic-icon switch on and cover style 1 or 2, a theme-tinted drawable is
            // shown. Otherwise a tag layout is inflated off screen, given a rounded theme-coloured
            // background and rendered to a bitmap. The colour filter is reset to transparent first
            // so an earlier tint does not recolour that bitmap.
            if (FeatureSwitch.isTopicIconEnabled() && (topicBean.getCoverStyle() == 1 || topicBean.getCoverStyle() == 2)) {
                Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_yw_topic);
                ivLogo.setImageDrawable(drawable);
                ivLogo.setColorFilter(themeColor);
            } else {
                View viewLogo = LayoutInflater.from(holder.getContext()).inflate(R.layout.news_item_topic_tag, null);
                TextView tvLabel = viewLogo.findViewById(R.id.tv_label);
                if (tvLabel != null) {
                    tvLabel.setBackground(ColorUtils2.createRoundDrawable(Color.TRANSPARENT, themeColor, themeColor, SizeUtils.dp2px(4.0F)));
                }
                if (ivLogo != null) {
                    ivLogo.setColorFilter(Color.TRANSPARENT);
                    ivLogo.setImageBitmap(TagBitmapRenderer.renderToBitmap(viewLogo));
                }
            }


            TextView tvTitle = holder.getView(R.id.tv_title);
            // Non-empty titles are parsed as HTML; an empty or null title skips parsing and is set
            // directly.
            if (!TextUtils.isEmpty(topicBean.getTitle())) {
                tvTitle.setText(Html.fromHtml(topicBean.getTitle()));
            } else {
                tvTitle.setText(topicBean.getTitle());
            }
            // A header tap opens the topic item itself, using the outer adapter's channel id and
            // name.
            holder.getView(R.id.ll_header).setOnClickListener(v -> {
                AppConstants.currentTopicId = topicBean.getId();
                RouteNavigator.openNewsWithChannel(holder.getContext(), item, null, getAdapter().getChannelId(), getAdapter().getChannelName());
            });

            recyclerView = holder.getView(R.id.recyclerView);


            // Cover style 1 gives the vertical list. Style 2 and every other value, including 0,
            // take the horizontal path.
            if (topicBean.getCoverStyle() == 1) {
                handleVerticalStyle(holder, item);
            } else if (topicBean.getCoverStyle() == 2) {
                handleHorizontalStyle(holder, item);
            } else {
                handleHorizontalStyle(holder, item);
            }
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean newsItemBean, int i, List<Object> list) {
        super.bindDataPayloads(holder, newsItemBean, i, list);
        // For each payload, a nested NewsListAdapter (vertical style) gets a partial refresh of
        // all its items with that payload; a horizontal NewsMultiTypeAdapter is left untouched.
        // With two payloads, every nested item is notified twice, once per payload.
        if (!list.isEmpty()) {
            for (Object payload : list) {
                RecyclerView.Adapter nestedAdapter = ((RecyclerView) holder.getView(R.id.recyclerView)).getAdapter();
                if (nestedAdapter instanceof NewsListAdapter) {
                    nestedAdapter.notifyItemRangeChanged(0, nestedAdapter.getItemCount(), payload);
                }
            }
        }
    }
}
