/*
 * Binds a channel header item whose data is a list of ChannelBean into a ViewPager2 that shows the
 * channels six per page, with a dot indicator when there is more than one page. The item's type
 * picks the pager adapter that draws the pages. The card background and margins are applied only
 * when the app theme's list style is 2.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.news.adapter.ChannelGridPagerAdapter;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.ChannelPagerAdapter3;
import app.news.adapter.ChildChannelPagerAdapter;
import app.comment.BaseItemHolder;
import app.util.PagerIndicatorBinder;
import app.util2.DensityUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LjPageTurningMiddleNavHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    /**
     * Card side margin in pixels, cached after the first read from resources; 0 means not yet
     * read.
     */
    private int horizontalMargin;

    public LjPageTurningMiddleNavHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder,
                         ChannelHeaderData item,
                         int position) {
        setCardList(holder);
        // The unchecked cast expects getItemData() to hold a List of ChannelBean.
        List<ChannelBean> list = (List<ChannelBean>) item.getItemData();
        ViewPager2 viewpager2 = (ViewPager2) holder.findViewCached(R.id.viewPager2_channel);
        // Keeps up to 5 pages on each side of the current one laid out, so nearby pages are ready
        // before a swipe.
        viewpager2.setOffscreenPageLimit(5);
        MagicIndicator indicator = (MagicIndicator) holder.findViewCached(R.id.indicator);
        // A null or empty list hides the pager and indicator and returns.
        if (list == null || list.isEmpty()) {
            viewpager2.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            return;
        }
        viewpager2.setVisibility(View.VISIBLE);
        List<List<ChannelBean>> pagerData = getChannelList(list);
        // A type other than 20016, 20014 or 20015 sets no adapter, so the pager keeps whatever
        // adapter an earlier bind gave it, or none.
        if (item.getType() == 20016) {
            viewpager2.setAdapter(new ChannelPagerAdapter3(pagerData));
        } else if (item.getType() == 20014) {
            viewpager2.setAdapter(new ChildChannelPagerAdapter(pagerData));
        } else if (item.getType() == 20015) {
            viewpager2.setAdapter(new ChannelGridPagerAdapter(pagerData));
        }

        // The indicator is shown for more than one page and hidden otherwise.
        if (pagerData.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            // A new CircleNavigator is built each bind, one dot per page: 14 channels give 3 pages
            // and 3 dots of 2 dp radius, in the theme colour.
            CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
            circleNavigator.setCircleCount(pagerData.size());
            circleNavigator.setRadius((int) DensityUtils.dpToPx(holder.getContext(), 2));
            circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColorInt());
            circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            indicator.setNavigator(circleNavigator);
            PagerIndicatorBinder.bindViewPager2(indicator, viewpager2);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    private void setCardList(XYBaseViewHolder holder) {
        // Without list style 2 nothing is changed, so a recycled view keeps any card look set on
        // it earlier.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View container = holder.getViewOrNull(R.id.rl_item_root);
            if (container == null) {
                return;
            }
            container.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            lp.leftMargin = lp.rightMargin = horizontalMargin;
            container.setLayoutParams(lp);
        }
    }

    // 每页6个频道
    private List<List<ChannelBean>> getChannelList(List<ChannelBean> listSubChannel) {
        // Splits the list in order into pages of up to six, so 14 channels give pages of 6, 6 and
        // 2; an empty list gives no pages.
        List<List<ChannelBean>> pages = new ArrayList<>();
        List<ChannelBean> page = new ArrayList<>();
        for (int j = 0; j < listSubChannel.size(); j++) {
            // A new page starts at each index divisible by 6, so page always points at the last
            // page.
            if (j % 6 == 0) {
                page = new ArrayList<>();
                pages.add(page);
            }
            page.add(listSubChannel.get(j));
        }
        return pages;
    }
}
