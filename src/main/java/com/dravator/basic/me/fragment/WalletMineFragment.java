/*
 * Shows the wallet user's summary: name, balance, card count, payment count and a menu of wallet
 * actions. initData builds the menu and the avatar. lazyData then sends three separate requests
 * whose callbacks fill the text views, and the card request appends the password and unbind
 * entries once any card exists. Menu clicks are matched by title and either open web pages or
 * switch the coupon tab in WalletActivity.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;
import app.api.ApiService;
import app.util2.ImageLoader;
import app.util2.MoneyFormatter;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.wallet.BaseECardParam;
import com.dravator.basic.dao.model.params.wallet.ECardPageParam;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.model.response.wallet.ECardBalanceBean;
import com.dravator.basic.dao.model.response.wallet.MyCardBean;
import com.dravator.basic.dao.model.response.wallet.WalletMyCardsBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.activity.WalletActivity;

import java.util.ArrayList;
import java.util.List;

import model.MenuItem;

import app.user.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class WalletMineFragment extends BaseFragment {

    public MenuAdapter menuAdapter;
    /**
     * Kept as fields so loadCardCount can append them later and check whether they are already in
     * the menu.
     */
    public MenuItem passwordItem;
    public MenuItem unbindItem;
    @BindView(R2.id.user_name_text)
    public TextView userNameText;
    @BindView(R2.id.balance_text)
    public TextView balanceText;
    @BindView(R2.id.card_num_text)
    public TextView cardNumText;
    @BindView(R2.id.pay_num_text)
    public TextView payNumText;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.user_logo_img)
    public ImageView userLogoImg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<MenuItem> items = new ArrayList<>();
        MenuItem billItem = new MenuItem("我的账单", R.drawable.ic_wallet_bill);
        MenuItem couponItem = new MenuItem("预付安心宝", R.drawable.ic_wallet_coupon);
        MenuItem packetItem = new MenuItem("红包卡券", R.drawable.ic_wallet_coupon);
        passwordItem = new MenuItem("支付密码", R.drawable.ic_wallet_pwd);
        unbindItem = new MenuItem("我要解绑", R.drawable.ic_wallet_un_bind);
        // Only these three entries are shown at first; passwordItem and unbindItem wait for
        // loadCardCount.
        items.add(billItem);
        items.add(couponItem);
        items.add(packetItem);

        menuAdapter = new MenuAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(menuAdapter);

        menuAdapter.addData(items);
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // Without cached user info the default avatar is set directly. Otherwise the head image
        // loads as a circle, with the same default image as placeholder and error image.
        if (userInfoBean == null) {
            userLogoImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_user_default_hz));
        } else {
            ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CIRCLE, getContext(), userLogoImg, userInfoBean.getHeadimg(), R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);
        }
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
    }

    @Override
    public void lazyData() {
        // Each request has its own subscriber, so they can finish in any order, and each callback
        // touches only its own views.
        loadBalance();
        loadCardCount();
        loadPayCount();
    }

    /**
     * 我的余额
     */
    public final void loadBalance() {
        HttpManager.getInstance().createService(ApiService.class).fetchBalance(new BaseECardParam())
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<ECardBalanceBean>() {
                    @Override
                    public void onSuccess(ECardBalanceBean data) {
                        // A null body or null balance leaves the texts as they were. Any error
                        // replaces the balance text with the not-opened label.
                        if (data != null && data.balance != null) {
                            userNameText.setText(data.balance.userName);
                            balanceText.setText(MoneyFormatter.format(data.balance.balance));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        balanceText.setText("暂未开通");
                    }

                });
    }

    /**
     * 卡片数量
     */
    public final void loadCardCount() {
        HttpManager.getInstance().createService(ApiService.class).fetchCardList(new BaseECardParam())
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<List<MyCardBean>>() {
                    @Override
                    public void onSuccess(List<MyCardBean> data) {
                        if (data != null) {
                            // Counts cards whose isEcard is not 1, so a list with isEcard values
                            // 0, 1 and 2 shows 2. hasBank becomes true as soon as the list has any
                            // entry, whatever its type.
                            int num = 0;
                            boolean hasBank = false;
                            for (MyCardBean item : data) {
                                if (item.isEcard != 1) {
                                    num++;
                                }
                                hasBank = true;

                            }
                            cardNumText.setText(num + "");
                            if (hasBank) {
                                // Appends to the adapter's own list, so the two entries always
                                // come after the first three. The contains check on the kept
                                // passwordItem instance stops repeat loads from adding them twice.
                                List<MenuItem> menuItems = menuAdapter.getData();
                                if (!menuItems.contains(passwordItem)) {
                                    menuItems.add(passwordItem);
                                    menuItems.add(unbindItem);
                                    menuAdapter.setList(menuItems);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    /**
     *付款记录
     */
    public final void loadPayCount() {
        ECardPageParam params = new ECardPageParam();
        // Asks for page 1 with pageNum 100. The count shown is the size of the returned list, not
        // a total read from the response.
        params.page = 1;
        params.pageNum = 100;
        HttpManager.getInstance().createService(ApiService.class).fetchPayRecords(params)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<WalletMyCardsBean>() {
                    @Override
                    public void onSuccess(WalletMyCardsBean data) {
                        if (data != null && data.list != null) {

                            payNumText.setText(data.list.size() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }


    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        MenuItem item = menuAdapter.getData().get(position);
        // Matching is by title string, so these cases must stay identical to the titles given in
        // initData. An unmatched title does nothing.
        switch (item.title) {
            case "我的账单": {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(
                                4, "我的账单", "https://prod-app-frontend.wallet.example/fingertip-meal-card2.0/#/orderList"))
                        .withBoolean("getHtmlTitle", false)
                        .navigation();
                break;
            }

            case "支付密码": {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(
                                4, "", "https://prod-app-frontend.wallet.example/fingertip-meal-card2.0/#/updatePwd"))
                        .withBoolean("getHtmlTitle", false)
                        .navigation();
                break;
            }
            case "我要解绑": {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(
                                4, "", "https://prod-app-frontend.wallet.example/fingertip-meal-card2.0/#/cardList"))
                        .withBoolean("getHtmlTitle", false)
                        .navigation();
                break;
            }
            case "预付安心宝":
                // The two coupon entries switch WalletActivity's coupon tab to index 0 or 1 and do
                // nothing under any other host.
                if (getActivity() instanceof WalletActivity) {
                    ((WalletActivity) getActivity()).changeCouponIndex(0);
                }
                break;
            case "红包卡券":
                if (getActivity() instanceof WalletActivity) {
                    ((WalletActivity) getActivity()).changeCouponIndex(1);
                }
                break;
            default:
                break;
        }
    }

    public class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

        public MenuAdapter() {
            super(R.layout.item_wallet_my);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MenuItem item) {
            // Binds a single layout, taking the icon from iconRes and the text from title.
            helper.setImageResource(R.id.iv_img, item.iconRes).setText(R.id.tv_title, item.title);
        }
    }
}
