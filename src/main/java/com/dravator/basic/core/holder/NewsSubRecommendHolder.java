/*
 * Binds a news-list card that holds a horizontal strip of recommended subscription accounts, and
 * acts as that strip's listener for content and follow taps. bindData fills the header with a logo
 * resource, a logo URL or a themed text label, in that order of preference. It then builds a fresh
 * RecommendSubscribeAdapter over the card's content list and routes header taps by card id.
 * bindDataPayloads refreshes that adapter in place instead of rebuilding it. The recyclerView and
 * recommendRecyclerAdapter fields are set only by bindData, so setScrollHor and payload updates do
 * nothing until it has run.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.RecommendSubscribeAdapter;
import app.util.PageInfoTracker;
import app.util.RouteNavigator;
import app.util2.AppUtils;
import app.util2.ColorUtils2;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import java.util.List;

import app.router.RouterHelper;

import app.widget.SpaceItemDecoration2;

public class NewsSubRecommendHolder extends NewsCardViewHolder implements RecommendSubscribeAdapter.OnSubscribeActionListener {

    public SubRecommendPresenter presenter;
    public RecyclerView recyclerView;
    public RecommendSubscribeAdapter recommendRecyclerAdapter;

    public NewsSubRecommendHolder(NewsListAdapter adapter) {
        super(adapter);
        // The presenter is created once per holder with the application context and serves every
        // follow and unfollow tap from this card.
        presenter = new SubRecommendPresenter(AppUtils.getAppContext());
    }

    @Override
    public void onContentClick(SubscribeBean subscribeBean) {
        RouteNavigator.openSubscribe(subscribeBean);
    }

    @Override
    public void onFollowClick(SubscribeBean subscribeBean, View view) {
        // When rejectIfNotLoggedIn returns true, the method stops, so neither a request nor a
        // tracking event is sent.
        if (RouteNavigator.rejectIfNotLoggedIn()) {
            return;
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(subscribeBean.getId());
        // The tap toggles the subscription: isSubscribe == 1 sends a delete request, and any other
        // value sends an add request.
        if (subscribeBean.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
        // The flag is true when the account was unsubscribed at tap time, meaning this tap is a
        // follow; it is read from the bean as it stands before any response arrives.
        PageInfoTracker.trackEventWithFlag(subscribeBean.getIsSubscribe() == 0, 1, subscribeBean.getId());
    }

    @Override
    public void setScrollHor(int scrollHor) {
        // This stays null until bindData has run, and the scroll is skipped in that case.
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollHor, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        super.bindData(helper, bean, position);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        // A card without content returns right after super, leaving the header and strip as they
        // were from any earlier bind.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        if (styleCardBean.getLogoRes() != 0) {
            helper.setViewVisibility(R.id.tv_label, View.GONE);
            helper.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            helper.getImageView(R.id.iv_subscribe_logo).setImageResource(styleCardBean.getLogoRes());
        } else {
            String logoCover = styleCardBean.getLogo();
            if (!TextUtils.isEmpty(logoCover)) {
                helper.setViewVisibility(R.id.tv_label, View.GONE);
                helper.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
                helper.setImagePlaceholder(R.id.iv_subscribe_logo, logoCover, R.drawable.vc_default_image_1_1);
            } else {
                helper.setViewVisibility(R.id.tv_label, View.VISIBLE);
                helper.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
                int themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
                TextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setText(helper.getContext().getString(R.string.recommend_subscribe));
                // The fallback label gets a background drawn in the theme's primary color with a
                // 4dp size converted to pixels.
                tvLabel.setBackground(ColorUtils2.createShape(0, themeColor, themeColor, SizeUtils.dp2px(4f)));
            }
        }
        helper.getTextView(R.id.tv_title).setText(styleCardBean.getTitle());
        recyclerView = helper.getView(R.id.recyclerView);
        // A new horizontal layout manager is set on every bind, so a recycled view takes no scroll
        // state from its previous card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        List<NewsItemBean> itemBeans = styleCardBean.getContentList();
        // Recycled views keep their decorations, so the spacing decoration is added only once;
        // adding it on every bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(helper.context));
        }
        // A new adapter is built for each bind over the card's own content list, and this holder
        // is registered as its action listener.
        recommendRecyclerAdapter = new RecommendSubscribeAdapter(AppUtils.getAppContext(), itemBeans);
        recommendRecyclerAdapter.setPosition(6);
        recyclerView.setAdapter(recommendRecyclerAdapter);
        recommendRecyclerAdapter.setListener(this);
        helper.getView(R.id.ll_header).setOnClickListener(v -> {
            // A card without an id opens the general subscribe-more page; otherwise the style-card
            // media page opens with the id passed as styleCardId.
            if (TextUtils.isEmpty(styleCardBean.getId())) {
                // 跳转订阅号订阅页
                RouterHelper.getInstance().build("/subscribe/subscribeMoreActivity")
                        .navigation();
            } else {
                RouterHelper.getInstance().build("/subscribe/StyleCardMediaActivity")
                        .withString("styleCardId", styleCardBean.getId())
                        .navigation();
            }
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, NewsItemBean bean, int position, List<Object> payloads) {
        super.bindDataPayloads(helper, bean, position, payloads);
        // Only Integer payloads are acted on: REFRESH_ITEMS redraws the existing strip,
        // UPDATE_CONTENT swaps in the bean's current content list, and anything else is ignored.
        if (!payloads.isEmpty()) {
            for (Object obj : payloads) {
                if (obj instanceof Integer) {
                    int value = (int) obj;
                    if (value == NewsListAdapter.PAYLOAD_REFRESH_ITEMS) {
                        // Both payload actions need an adapter created by an earlier bindData;
                        // without one they are skipped.
                        if (recommendRecyclerAdapter != null) {
                            recommendRecyclerAdapter.notifyDataSetChanged();
                        }
                    } else if (value == NewsListAdapter.PAYLOAD_UPDATE_CONTENT) {
                        if (recommendRecyclerAdapter != null) {
                            StyleCardBean styleCardBean = bean.getStyleCardBean();
                            if (styleCardBean != null && styleCardBean.getContentList() != null) {
                                List<NewsItemBean> itemBeans = styleCardBean.getContentList();
                                recommendRecyclerAdapter.updateItems(true, itemBeans);
                            }
                        }
                    }
                }
            }
        }
    }

}
