/*
 * Binds a community channel strip that pages channels ten at a time in a ViewPager2, with a dot
 * indicator when there is more than one page. getChannelList splits the list into pages, and
 * CommunityChannelPagerAdapter renders them. PagerIndicatorBinder keeps the dots in step with the
 * pager. List style 2 turns the row into a card with horizontal margins.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.util.PagerIndicatorBinder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.CommunityChannelPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.comment.BaseItemHolder;

import app.util2.DensityUtils;

/**
 * 导航条
 */
public class MiddleNavBbsHolder extends
        BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavBbsHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Card margin in pixels, loaded on first use. 0 means not yet loaded.
     */
    private int horizontalMargin;

    private void setCardList(final XYBaseViewHolder holder) {
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View view = holder.getViewOrNull(R.id.rl_item_root);
            if (view == null) {
                return;
            }
            view.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            margin.rightMargin = margin.leftMargin = horizontalMargin;
            view.setLayoutParams(margin);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        List<CommunityChannelBean> dataBeans = (List<CommunityChannelBean>) item.getItemData();
        ViewPager2 viewPager2 = holder.findViewCached(R.id.viewPager2_channel);
        // Up to five pages on each side of the current one are kept created.
        viewPager2.setOffscreenPageLimit(5);
        MagicIndicator indicator = holder.findViewCached(R.id.indicator);
        // A null or empty list hides the pager and indicator and returns before any adapter is set.
        if (dataBeans == null || dataBeans.isEmpty()) {
            viewPager2.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            return;
        }
        viewPager2.setVisibility(View.VISIBLE);
        List<List<CommunityChannelBean>> list = getChannelList(dataBeans);

        // A new pager adapter is created on every bind, so no page state carries over between
        // bindings.
        viewPager2.setAdapter(new CommunityChannelPagerAdapter(list));
        // Dots are set up only for more than one page. A single page hides the indicator.
        if (list.size() > 1) {
            indicator.setVisibility(View.VISIBLE);

            CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
            circleNavigator.setCircleCount(list.size());
            // Dot radius is 4dp converted to pixels. The selected dot uses the theme primary
            // color, and the others use a fixed light grey.
            circleNavigator.setRadius((int) DensityUtils.dp2px(holder.getContext(), 4));
            circleNavigator.setCircleColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            indicator.setNavigator(circleNavigator);
            PagerIndicatorBinder.bindViewPager2(indicator, viewPager2);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a new page at every index that is a multiple of ten, so each page holds ten items
     * except possibly the last. Twenty-three channels give pages of 10, 10 and 3, and an empty
     * list gives no pages. The list created before the loop is replaced at index 0 and never
     * added.
     */
    private List<List<CommunityChannelBean>> getChannelList(List<CommunityChannelBean> dataBeans) {
        List<List<CommunityChannelBean>> pages = new ArrayList<>();
        List<CommunityChannelBean> page = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (i % 10 == 0) {
                page = new ArrayList<>();
                pages.add(page);
            }
            page.add(dataBeans.get(i));
        }
        return pages;
    }
}
