/*
 * Binds a topic item as a rounded card that holds an image banner, whose pages come from the
 * item's style card content list, plus an activity area that opens a fixed web page. The card look
 * is applied on every bind, while the banner adapter and indicator are set up once per banner
 * view.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.news.adapter.BannerTopicAdapter;
import app.news.adapter.NewsListAdapter;
import app.util2.DensityUtil;
import app.util2.DensityUtils;
import app.bridge.WebNavigator;

import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

public class ListTopicHolder extends NewsCardViewHolder {

    /**
     * Card side margin in pixels, read from R.dimen.list_item_card_margin on first use and kept; 0
     * means not yet read.
     */
    private int horizontalMargin;

    public ListTopicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Gives rl_item_root the card background and equal left and right margins; setting the params
     * back makes the new margins take effect.
     */
    private void setCardList(XYBaseViewHolder holder) {
        View container = holder.getViewOrNull(R.id.rl_item_root);
        container.setBackgroundResource(R.drawable.shape_news_list_card);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (horizontalMargin == 0) {
            horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
        }
        lp.leftMargin = lp.rightMargin = horizontalMargin;
        container.setLayoutParams(lp);
    }

    @Override
    public void bindData(XYBaseViewHolder holder,
                         NewsItemBean item,
                         int position) {
        setCardList(holder);
        Banner banner = holder.getView(R.id.banner);
        // Turns off nested scrolling on the first child of the banner's ViewPager2, so its
        // scrolling is not dispatched as nested scroll to the parent.
        banner.getViewPager2().getChildAt(0).setNestedScrollingEnabled(false);
        // Sizes the banner to a 335:167 width-to-height ratio.
        DensityUtil.setViewRatio(holder.getContext(), banner, 1, "335:167", 0);
        // Adapter and indicator are built only on the first bind of this view. Later binds replace
        // the content list with the bound item's.
        if (banner.getAdapter() == null) {
            BannerTopicAdapter adapter = new BannerTopicAdapter(item.getStyleCardBean().getContentList());
            IndicatorConfig.Margins indicatorMargins = new IndicatorConfig.Margins();
            indicatorMargins.bottomMargin = ConvertUtils.dp2px(11);
            indicatorMargins.rightMargin = ConvertUtils.dp2px(17);
            // A 2 dp radius makes each dot 4 dp wide; dots sit bottom right, 11 dp up and 17 dp
            // in, translucent white when normal and solid white when selected.
            int radius = (int) DensityUtils.dpToPx(holder.getContext(), 2);
            banner.setAdapter(adapter)
                    .setIndicator(new CircleIndicator(holder.getContext()))
                    .setIndicatorWidth(radius * 2, radius * 2)
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    .setIndicatorNormalColor(Color.parseColor("#50ffffff"))
                    .setIndicatorMargins(indicatorMargins)
                    .setIndicatorSelectedColor(Color.parseColor("#ffffff"));
        } else {
            banner.setDatas(item.getStyleCardBean().getContentList());
        }

        //活动
        View activity = holder.findViewCached(R.id.rl_activity);
        // Replaced on each bind; it opens the same fixed URL whatever item is bound.
        activity.setOnClickListener(view -> {
            WebNavigator.openUrl(holder.getContext(), "https://prod-app-frontend.example/race-to-top/#/hotChatList");
        });
    }
}
