/*
 * Shows one wallet card as a two-page vertical pager: the card itself, and below it an empty
 * placeholder page that the parent WalletHomeFragment fills with a pay code. setCardInfo builds
 * that list, and initData wires the pull-to-refresh header, the snap helper and the scroll
 * listener. Both of them apply the same swipe and refresh switches for the card type. Header drags
 * and list scrolling both feed updateScale, which rescales the card background. Card buttons open
 * web pages, scroll to the pay-code page, or start loadEcardStatus, whose checks can end in a QR
 * scan and a payment screen.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BusinessApi;
import app.util.JsBridgeScanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.TwoLevelRefreshHeaderView;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.wallet.ECardStatusBean;
import com.dravator.basic.dao.model.response.wallet.MyCardBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.WalletActivity;
import com.dravator.basic.me.widget.PaySmsDialog;
import com.dravator.basic.me.widget.SwipeEnableRecycler;
import com.dravator.basic.me.widget.WalletCardHeaderView;

import kotlin.Unit;

import event.DeviceChangedEvent;
import events.WalletRefreshEvent;

import app.util2.ImageLoader;
import app.util2.Logger;
import app.util2.MoneyFormatter;
import util.ScrollBinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class WalletHomeRecyclerFragment extends BaseFragment {

    public CardAdapter adapter;
    /**
     * Card being shown. setCardInfo sets it, and the scan callback and the swipe and refresh
     * switches read it, so it must be set before a scan result arrives.
     */
    public MyCardBean cardInfo;
    public SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter. After setCardInfo it holds the card at index 0 and the
     * placeholder at index 1.
     */
    public List<MyCardBean> cards = new ArrayList<>();
    public WalletCardHeaderView headerView;
    public SwipeEnableRecycler recyclerView;


    public static WalletHomeRecyclerFragment newInstance() {
        return new WalletHomeRecyclerFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_home_recycler;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        headerView = new WalletCardHeaderView(context);
        refreshLayout.setRefreshHeader(headerView);
        //二楼刷新
        TwoLevelRefreshHeaderView twoLevelRefreshHeaderView = new TwoLevelRefreshHeaderView(context);
        refreshLayout.setRefreshHeader(twoLevelRefreshHeaderView);
        refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // finishRefresh is called right after loadEcardStatus starts the status request,
                // without waiting for its callback.
                loadEcardStatus();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                Logger.log("percent====" + percent +
                        "offset=====" + offset);
                // As the header is pulled open and percent rises from 0 to 1, the card background
                // scale and the parent's welcome layout alpha both fall from 1 to 0. For example,
                // percent 0.3 gives 0.7 for each.
                updateScale(1 - percent);

                WalletHomeFragment fragment = (WalletHomeFragment) WalletHomeRecyclerFragment.this.getParentFragment();
                if (fragment != null) {
                    fragment.welcomeLayout.setAlpha(1 - percent);

                }

            }


        });

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
        new PagerSnapHelper() {

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Position 1 is the placeholder page. While snapped there, the parent ViewPager
                // stops swiping and nested scrolling is off, so drags stay in this list. Any other
                // result, including no position, turns both back on.
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                WalletHomeFragment fragment = (WalletHomeFragment) WalletHomeRecyclerFragment.this.getParentFragment();
                if (fragment != null) {
                    fragment.viewPager.setSwipeEnabled(position != 1);
                }
                if (position == 1) {//支付码
                    recyclerView.setNestedScrollingEnabled(false);
                } else {
                    recyclerView.setNestedScrollingEnabled(true);
                }
                return position;
            }
        }.attachToRecyclerView(recyclerView);
        // ScrollBinder calls addScrollListener with the two heights that CardScrollListener takes
        // as header height and trigger offset.
        ScrollBinder.bind(recyclerView, this::addScrollListener);
        // Picks up cards stored by a setCardInfo call made before the view existed. The check
        // below then applies that card's switches.
        adapter.setList(cards);
        adapter.setOnItemChildClickListener(this::onCardItemClick);
        if (cardInfo != null) {
            // Cards with isEcard 2 get neither swiping to the pay-code page nor pull-to-refresh.
            // setCardInfo applies the same rule when the card changes later.
            recyclerView.setSwipeEnabled(cardInfo.isEcard == 2 ? false : true);
            refreshLayout.setEnableRefresh(cardInfo.isEcard == 2 ? false : true);
        }
    }


    /**
     * 添加滚动监听
     */
    private void addScrollListener(int headerHeight, int height) {

        recyclerView.addOnScrollListener(new CardScrollListener(WalletHomeRecyclerFragment.this, headerHeight, height));
    }

    /**
     * 卡片item点击
     */
    private void onCardItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyCardBean cardBean = (MyCardBean) this.adapter.getData().get(position);
        // For isEcard 2 the pay button opens a recharge web page for the card's brandId. Other
        // cards scroll to the placeholder page at index 1 with nested scrolling off, matching what
        // the snap helper does there.
        if (view.getId() == R.id.tv_pay) {//显示码
            WalletHomeFragment fragment = (WalletHomeFragment) getParentFragment();
            if (cardBean.isEcard == 2) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(
                                4, "", "https://prod-app-frontend.wallet.example/fingertip-meal-card2.0/#/vipRecharge?brandId=" + cardBean.brandId))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            } else {
                if (fragment != null) {
                    recyclerView.smoothScrollToPosition(1);
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }
        } else if (view.getId() == R.id.tv_scan) {
            // The scan button goes through the status checks in onEcardStatus rather than scanning
            // directly.
            loadEcardStatus();
        } else if (view.getId() == R.id.tv_more) {//消费记录
            // The bill button opens a brand-specific detail page for isEcard 2 cards and the
            // general order list for all others.
            if (cardBean.isEcard == 2) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(
                                4, "", "https://prod-app-frontend.wallet.example/fingertip-meal-card2.0/#/vipCardDetail?brandId=" + cardBean.brandId))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(
                                4, "", "https://prod-app-frontend.wallet.example/fingertip-meal-card2.0/#/orderList"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        }
    }

    /**
     * 查询是否已开通电子卡
     */
    public final void loadEcardStatus() {
        // The result goes to onEcardStatus, which chooses between a device rebind, setting a
        // password and scanning.
        BusinessApi.instance.fetchWalletStatus(this::onEcardStatus);
    }


    private void onEcardStatus(ECardStatusBean data) {
        // Checks run in priority order: a required device rebind wins over a missing password, and
        // scanning starts only when neither applies.
        if (data.isChangeDevice == 1) {//需要换绑
            org.greenrobot.eventbus.EventBus.getDefault().post(new DeviceChangedEvent(1));
        } else if (data.isPwd == 0) {//没有设置密码
            // When the SMS dialog yields a code, restartAfterPassword verifies it and then
            // restarts the wallet activity.
            new PaySmsDialog(getContext(), this::restartAfterPassword).show();

        } else {
            JsBridgeScanner.INSTANCE.scan(this, WalletHomeRecyclerFragment.this::openPayCode);

        }

    }

    private Unit openPayCode(String qrCode) {
        // Uses the fragment's cardInfo, not the card that was clicked. For isEcard 2 the scanned
        // code goes to a web pay page; other cards open the native pay activity with the card's
        // bankCode. The Unit return type lets this method serve as the scanner's Kotlin callback,
        // and null is returned in its place.
        if (cardInfo.isEcard == 2) {
            String url = "https://prod-app-frontend.wallet.example/fingertip-meal-card2.0/#/vipPay?qrCode=" + qrCode;
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", url))
                    .withBoolean("getHtmlTitle", false)
                    .navigation();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/WalletPayActivity")
                    .withString("bankCode", cardInfo.bankCode)
                    .withString("qrCode", qrCode)
                    .navigation();
        }
        return null;

    }

    /**
     * 设置背景缩放
     */
    public final void updateScale(float scale) {
        // The change is posted, not applied directly, because RecyclerView rejects adapter updates
        // made inside a scroll callback, and CardScrollListener calls this from one. Nothing is
        // changed while the list is still empty.
        try {
            this.recyclerView.post(() -> {
                if (adapter.getData().isEmpty()) {
                    return;
                }
                adapter.getData().get(0).scale = scale;
                adapter.notifyItemChanged(0);
            });
        } catch (Exception e) {
        }
    }

    /**
     * 设置密码成功
     */
    private void restartAfterPassword(String code) {
        // The verification result goes to restartWalletActivity, which does not read the returned
        // sign.
        BusinessApi.instance.verifyPayPassword(code, this::restartWalletActivity);
    }

    private void restartWalletActivity(String paySign) {
        Activity activity = getActivity();
        // Only a WalletActivity host is restarted, by finishing it and starting its own intent
        // again. Any other host is left as it is.
        if (activity instanceof WalletActivity) {
            WalletActivity walletActivity = (WalletActivity) activity;
            activity.finish();
            startActivity(walletActivity.getIntent());
        }
    }

    public void setCardInfo(MyCardBean info) {
        // Rebuilds the two-page list: the card as itemType 1 and a new empty bean as the itemType
        // 2 placeholder, so index 1 is always the pay-code page. The passed bean's itemType is
        // overwritten.
        cards.clear();
        cardInfo = info;
        info.itemType = 1;
        MyCardBean myCardBean = new MyCardBean();
        myCardBean.itemType = 2;
        cards.add(info);
        cards.add(myCardBean);
        // Before initData the adapter is null, so only the list and cardInfo are stored. initData
        // later hands the list to the adapter and applies the same switches.
        if (adapter != null) {
            adapter.setList(cards);
            recyclerView.setSwipeEnabled(cardInfo.isEcard == 2 ? false : true);
            refreshLayout.setEnableRefresh(cardInfo.isEcard == 2 ? false : true);
        }
    }

    /**
     * Maps itemType 1 to the card layout and 2 to an empty layout. The three button ids are
     * registered so their clicks reach onCardItemClick.
     */
    public class CardAdapter extends BaseMultiItemQuickAdapter<MyCardBean, BaseViewHolder> {

        public CardAdapter() {
            super();
            addItemType(1, R.layout.fragment_wallet_home_card);
            addItemType(2, R.layout.empty_layout);
            addChildClickViewIds(R.id.tv_pay, R.id.tv_scan, R.id.tv_more);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MyCardBean item) {
            if (item.itemType == 1) {//卡片
                holder.setText(R.id.tv_label, item.bankName);
                ImageView bgImg = holder.getView(R.id.iv_card_bg);
                Glide.with(WalletHomeRecyclerFragment.this.context).load(item.cardBgUrl).into(bgImg);
                bindCard(holder, item);
                holder.getView(R.id.iv_price).setOnClickListener(v -> toggleBalance(item, holder, v));
                // A scale of exactly 0 leaves the view's previous scaleX in place. Any other value
                // is clamped to at least 0.9, so 0.75 becomes 0.9 while 0.95 stays 0.95.
                if (item.scale != 0) {
                    bgImg.setScaleX(Math.max(item.scale, 0.9f));
                }

            }

        }

        private void toggleBalance(MyCardBean item, BaseViewHolder holder, View v) {
            // Flips the flag on the bean and rebinds this holder directly, without notifying the
            // adapter, so only this row updates.
            item.showBalance = !item.showBalance;
            bindCard(holder, item);
        }

        /**
         * 设置卡片数据
         */
        public final void bindCard(BaseViewHolder holder, MyCardBean item) {
            ImageView logoImg = holder.getView(R.id.ic_payment_logo);
            TextView payNameText = holder.getView(R.id.tv_payment_name);
            TextView consumeText = holder.getView(R.id.tv_more);
            // The balance label and eye icon apply only to isEcard 1 and 2. For other cards the
            // icon is INVISIBLE rather than GONE, so it keeps its space.
            holder.getView(R.id.tv_price_label).setVisibility((item.isEcard == 1 || item.isEcard == 2) && item.showBalance ? View.VISIBLE : View.GONE);
            holder.getView(R.id.iv_price).setVisibility((item.isEcard == 1 || item.isEcard == 2) ? View.VISIBLE : View.INVISIBLE);
            final boolean showBalance = item.showBalance;
            holder.getView(R.id.iv_price).setSelected(showBalance);
            // Logo, name, texts and colours are reset on every bind because holders are reused.
            // The isEcard 2 branch below turns the extras back on.
            logoImg.setVisibility(View.GONE);
            payNameText.setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_card)).setTextSize(TypedValue.COMPLEX_UNIT_SP, item.isEcard == 0 ? 24 : 28);
            // The card text is 24sp for isEcard 0 and 28sp otherwise. Types 1 and 2 show the
            // balance here, or a mask while it is hidden; isEcard 0 gets the card number below.
            if (item.isEcard == 1 || item.isEcard == 2) {
                holder.setText(R.id.tv_card, showBalance ? MoneyFormatter.format(item.balance) : "*****");
            }
            consumeText.setText("查账单 >");
            consumeText.setTextColor(Color.parseColor("#49A5EB"));
            holder.setText(R.id.tv_pay, "付款码");
            if (item.isEcard == 0) {
                holder.setText(R.id.tv_card, item.cardNo);
            } else if (item.isEcard == 2) {
                holder.setText(R.id.tv_pay, "优惠充值");
                logoImg.setVisibility(View.VISIBLE);
                payNameText.setVisibility(View.VISIBLE);

                ImageLoader.load(ImageLoader.MODE_CIRCLE, getContext(), logoImg, item.logo);
                payNameText.setText(item.bankName);
                consumeText.setText("详情 >");
                consumeText.setTextColor(Color.parseColor("#F0AF65"));
            }
            // Tints the scan button's shaped background with the card's fontColor. A missing or
            // unparsable colour throws and leaves the current tint.
            try {
                TextView tvScan = holder.getView(R.id.tv_scan);
                Drawable background = tvScan.getBackground();
                if (background instanceof GradientDrawable) {
                    GradientDrawable drawable = (GradientDrawable) background;
                    drawable.setColor(Color.parseColor(item.fontColor));
                    tvScan.setBackground(drawable);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 用户信息变化时滚回第一张卡片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(WalletRefreshEvent event) {
        // recyclerView stays null until initData runs, so events that arrive earlier are ignored.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }


}
