/*
 * Binds a style card entry on top of the base news card: a logo or themed label, a title, and a
 * horizontal list of the card's news items. The list view and its adapter are kept in fields so
 * that setScrollHor can scroll the last bound list from outside. Tapping the card opens the card's
 * more page with the whole bean, while tapping an item opens that news and records the click.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.news.adapter.NewsListAdapter;
import app.news.adapter.StyleCardAdapter;
import app.util.RouteNavigator;
import app.util2.AppUtils;
import app.util2.ColorUtils2;
import app.util2.EventTracker;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.router.RouterHelper;

import decoration.SpaceItemDecoration2;

public class TopicNoPicHolder extends NewsCardViewHolder {
    
    /**
     * Holds the list from the most recent bind that got past the early return, and is null before
     * that.
     */
    private RecyclerView recyclerView;
    
    private StyleCardAdapter styleRecyclerAdapter;
    
    public TopicNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }
    
    /**
     * 子类实现滑动效果
     */
    @Override
    public void setScrollHor(int offsetX){
        // Does nothing until a bind has stored the list, and then scrolls only horizontally, by
        // offsetX pixels.
        if (recyclerView!=null){
            recyclerView.scrollBy(offsetX,0);
        }
    }
    
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The base card is bound first, even when the style card data is missing and the rest of
        // the bind is skipped.
        super.bindData(holder, data, position);
        StyleCardBean styleCardBean = data.getStyleCardBean();
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        
        String logo = styleCardBean.getLogo();
        // A logo replaces the text label. Without one, the label gets a rounded background built
        // from the theme's primary color with 4dp corners.
        if (!TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.ViewIds.tv_label, View.GONE);
            holder.setViewVisibility(R.ViewIds.iv_topic_more_logo, View.VISIBLE);
            holder.setImage3x2(R.ViewIds.iv_topic_more_logo, logo);
        } else {
            holder.setViewVisibility(R.ViewIds.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.ViewIds.iv_topic_more_logo, View.GONE);
            TextView tvLabel = holder.getView(R.ViewIds.tv_label);
            int primaryColorValue = AppThemeInstance.getInstance().getPrimaryColorValue();
            Drawable drawable = ColorUtils2.createRoundRect(Color.TRANSPARENT, primaryColorValue,
                    primaryColorValue, SizeUtils.dp2px(4.0F));
            tvLabel.setBackground(drawable);
        }
        
        
        holder.setTextOrHide(R.ViewIds.tv_topic_more_title, styleCardBean.getTitle());
        recyclerView = holder.getView(R.ViewIds.rv_topic);
        
        // A new horizontal layout manager and adapter are set on every bind. The spacing
        // decoration is added only once because decorations persist across rebinds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        
        styleRecyclerAdapter = new StyleCardAdapter(styleCardBean.getContentList());
        recyclerView.setAdapter(styleRecyclerAdapter);
        
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        
        // The card root opens the more page and passes the full style card bean as a parcelable.
        holder.setClickListener(R.ViewIds.topic_style_card_root, view -> {
            if (styleCardBean != null) {
                RouterHelper.getInstance().build("/main/styleCardMoreActivity")
                        .withParcelable("styleCardBean", styleCardBean).navigation();
            }
        });
        
        styleRecyclerAdapter.setOnItemClickListener(new StyleCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NewsItemBean data) {
                // Navigation runs before tracking, and EventTracker is flushed after the click is
                // recorded.
                RouteNavigator.openNews(holder.getContext(), data);
                Analytics.getInstance().trackNewsListClick(data.getId(), data.getTitle(),
                        data.getChannelId(), data.getChannelName());
                EventTracker.flush();
            }
        });
    }
}
