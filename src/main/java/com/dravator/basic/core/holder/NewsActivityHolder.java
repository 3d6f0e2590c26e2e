/*
 * Shows an activity or topic card as a banner, with pages of up to three news items each and dots
 * below when there are several pages. bindData splits the content list into pages with
 * getChannelList, wraps each page in a NewsPageBean and sets a fresh banner adapter. The bound
 * Banner is kept in a field so onCurrentChangeEvent can advance it, wrapping from the last page
 * back to the first. Tapping the card posts a ChangeChannelNameEvent on EventBus.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannelNameEvent;
import com.dravator.basic.dao.model.events.HomeActivityViewPagerEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.TopicBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import bean.NewsPageBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.comment.BaseItemHolder;

import app.util2.DensityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动banner;
 */
public class NewsActivityHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean>{
    /**
     * Gates onCurrentChangeEvent; while it is false, advance events are ignored.
     */
    private boolean isScrolled = true;
    /**
     * The Banner from the most recent bind, which is the one advanced by onCurrentChangeEvent.
     */
    private Banner childChannelViewPager2;
    private int horizontalMargin;

    public NewsActivityHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Groups the items into pages of three. For example, 7 items give pages of 3, 3 and 1, and an
     * empty list gives no pages.
     */
    private List<List<NewsItemBean>> getChannelList(List<NewsItemBean> list) {
        List<List<NewsItemBean>> result = new ArrayList<>();
        List<NewsItemBean> subList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i % 3 == 0) {
                subList = new ArrayList<>();
                result.add(subList);
            }
            subList.add(list.get(i));
        }
        return result;
    }

    private void setCardList(XYBaseViewHolder holder) {
        // Layouts without this root view keep their own background.
        View viewRoot = holder.getViewOrNull(R.id.rl_item_root);
        if (viewRoot != null){
            viewRoot.setBackgroundColor(Color.WHITE);
        }
    }
    /* 顶部banner切换到下一页，最后一页时回到第一页 */
    public void onCurrentChangeEvent(HomeActivityViewPagerEvent event) {
        // Advances one page, wrapping to 0 from the last item. For example, with 4 items, current
        // index 3 goes to 0 and current index 1 goes to 2. It does nothing before a bind or while
        // the banner has no adapter.
        if (!isScrolled) {
            return;
        }
        if (childChannelViewPager2 != null) {
            RecyclerView.Adapter adapter = this.childChannelViewPager2.getAdapter();
            if (adapter != null) {
                int currentItem = adapter.getItemCount() - 1 == this.childChannelViewPager2.getCurrentItem() ? 0 : this.childChannelViewPager2.getCurrentItem() + 1;
                childChannelViewPager2.setCurrentItem(currentItem);
            }
        }
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsBean, int position) {
        setCardList(holder);

        Banner viewPager2 = (Banner) holder.findViewCached(R.id.viewPager2_channel);
        MagicIndicator indicator = (MagicIndicator) holder.findViewCached(R.id.indicator);
        this.childChannelViewPager2 = viewPager2;
        // The style card is dereferenced without a null check. When the content list is null, the
        // banner keeps whatever it showed before.
        List<NewsItemBean> list = newsBean.getStyleCardBean().getContentList();
        if (list != null) {
            viewPager2.setVisibility(View.VISIBLE);
            List<List<NewsItemBean>> channelList = getChannelList(list);
            List<NewsPageBean> pages = new ArrayList<>();
            for (List<NewsItemBean> listNewsItemBeans : channelList) {
                NewsPageBean page = new NewsPageBean();
                page.items = listNewsItemBeans;
                pages.add(page);
            }
            // The adapter and dots are set up on every bind; the page listener is added only while
            // the banner has no adapter, so the listener is added once per Banner.
            boolean firstBind = viewPager2.getAdapter() == null;
            TopicBannerAdapter adapter = new TopicBannerAdapter(pages);
            viewPager2.setAdapter(adapter);
            if (channelList.size() > 1) {
                indicator.setVisibility(View.VISIBLE);
                CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
                circleNavigator.setCircleCount(channelList.size());
                circleNavigator.setRadius((int) DensityUtils.dp2px(holder.getContext(), 2));
                circleNavigator.setCircleColor(AppThemeInstance.getInstance().getPrimaryColorValue());
                circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
                indicator.setNavigator(circleNavigator);
            } else {
                indicator.setVisibility(View.GONE);
            }
            if (firstBind) {
                // Forwards banner paging to the indicator's current dots so the selected dot
                // follows the current page.
                viewPager2.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {

                        indicator.onPageSelected(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        indicator.onPageScrollStateChanged(state);
                    }
                });
            }

        }

        // The click listener is reset on every bind so it captures the current item.
        holder.findViewCached(R.id.rl_activity).setOnClickListener(v -> {
            final String huodong = "huodong";
            final String zhuanti = "zhuanti2";
            // Content type 8001 selects the "huodong" channel name; every other type selects
            // "zhuanti2".
            String channel_name = 8001 == newsBean.getContentType()?huodong:zhuanti;
            EventBus.getDefault().post(new ChangeChannelNameEvent(channel_name));
        });

    }
}
