/*
 * Lays out a channel header item as swipeable pages of channel icons, with a dot indicator below
 * them. The flat channel list is split into pages of ten by getChannelList, and the pages are fed
 * to a ViewPager2 adapter that is reused across binds. When the theme list style is 2, setCardList
 * first turns the row into a card with side margins; that margin is cached in a field and shared
 * across binds. The indicator appears only when there are at least two pages.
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
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.ChannelPagerAdapter2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.comment.BaseItemHolder;

import app.util2.DensityUtils;

public class MiddleNavHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    /**
     * The card side margin in pixels. It is resolved from resources on first use; zero means it
     * has not been resolved yet.
     */
    private int horizontalMargin;

    public MiddleNavHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        List<ChannelBean> list = item.getItemData();

        ViewPager2 viewPager2 = (ViewPager2) holder.findViewCached(R.id.viewPager2_channel);
        // Keeps up to five pages on each side of the current page built and attached.
        viewPager2.setOffscreenPageLimit(5);
        MagicIndicator indicator = (MagicIndicator) holder.findViewCached(R.id.indicator);
        List<List<ChannelBean>> channelList = getChannelList(list);
        // The first bind creates the adapter. Later binds push the new pages into the existing
        // adapter, which must be a ChannelPagerAdapter2 or the cast fails.
        if (viewPager2.getAdapter() == null) {
            ChannelPagerAdapter2 adapter = new ChannelPagerAdapter2(channelList);
            viewPager2.setAdapter(adapter);
        } else {
            ((ChannelPagerAdapter2) viewPager2.getAdapter()).setList(channelList);
        }
        viewPager2.setVisibility(View.VISIBLE);
        // A single page needs no dots; with no channels at all the list is empty and the indicator
        // is hidden too.
        if (channelList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
            circleNavigator.setCircleCount(channelList.size());
            circleNavigator.setRadius((int) DensityUtils.dp2px(holder.getContext(), 2));
            circleNavigator.setCircleColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            indicator.setNavigator(circleNavigator);
            // Links the indicator to the pager so the selected dot follows the current page.
            PagerIndicatorBinder.bindViewPager2(indicator, viewPager2);
        } else {
            indicator.setVisibility(View.GONE);
        }

    }

    //每十个icon为一组为RecyclerView提供数据
    private List<List<ChannelBean>> getChannelList(List<ChannelBean> list) {
        // Starts a new page whenever the index is a multiple of ten. For example, 23 channels give
        // pages of 10, 10 and 3, and an empty list gives no pages. The initial subList is replaced
        // on index 0 before it is used.
        List<List<ChannelBean>> result = new ArrayList<>();
        List<ChannelBean> subList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i % 10 == 0) {
                subList = new ArrayList<>();
                result.add(subList);
            }
            subList.add(list.get(i));
        }
        return result;
    }

    private void setCardList(XYBaseViewHolder holder) {

        // The card look applies only for list style 2; other styles leave the row's background and
        // margins as they are.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View viewRoot = holder.getViewOrNull(R.id.rl_item_root);
            // Layouts without this root view skip the card styling entirely.
            if (viewRoot == null){
                return;
            }
            viewRoot.setBackgroundResource(R.drawable.shape_news_list_card);
            // The cast needs the root's parent to supply margin-capable layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewRoot.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            params.leftMargin = horizontalMargin;
            params.rightMargin = horizontalMargin;
            // Setting the params back makes the changed margins take effect in layout.
            viewRoot.setLayoutParams(params);
        }
    }
}
