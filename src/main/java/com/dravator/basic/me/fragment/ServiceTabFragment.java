/*
 * Drives a service tab screen whose wallet, income and channel widgets are filled from three
 * sources: sticky EventBus events (ECardData for balance, bank card and coupon counts; BrandData
 * for e-card and mall figures), the LoginPresenter's handleGreenCoinRequest callback, and a
 * channel list loaded through ChannelUtil. initData creates the presenter and asks BusinessApi for
 * e-card data, onLazyLoadResume rebuilds both channel grids and requests green-coin data, and
 * onResume fetches e-card history into the income block. Handlers store the link URLs they receive
 * in fields, and the click handlers read those fields later. A tap that comes before the matching
 * data has arrived finds a null URL and, for most tiles, does nothing.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.BusinessApi;
import app.util.RouteNavigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.hz.BrandData;
import com.dravator.basic.dao.model.response.hz.ECardData;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.GreenCoinResponse;
import com.dravator.basic.dao.model.response.user.BrandBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.news.adapter.ChannelCardAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import app.channel.ChannelUtil;


import app.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.Analytics;

import app.util2.MoneyFormatter;
import app.util2.SpUtils;

import app.user.UserManager;

import app.api.IntegralUrls;

/**
 * Implements LoginWrapper.View so the presenter can call back into this screen. Of those
 * callbacks, only handleGreenCoinRequest updates the screen; the others are empty or defer to the
 * interface defaults.
 */
public class ServiceTabFragment extends BaseFragment implements LoginWrapper.View {

    @BindView(R2.id.ll_more)
    public LinearLayout llMore;
    @BindView(R2.id.rv_card)
    public RecyclerView rvCard;
    @BindView(R2.id.rv_more)
    public RecyclerView rvMore;

    //余额
    @BindView(R2.id.tv_balance_go)
    public TextView tvBalanceGo;
    @BindView(R2.id.tv_balance_num)
    public TextView tvBalanceNum;
    //银行卡
    @BindView(R2.id.tv_bank_num)
    public TextView tvBankNum;
    //优惠券
    @BindView(R2.id.tv_card_num)
    public TextView tvCardNum;


    /**
     * Container for the e-card figures, shown by refreshBrand only when the brand is an e-card
     * brand and ecardData is present.
     */
    @BindView(13228)
    public View llEcardLayout;
    /**
     * Container for the mall figures, toggled by refreshBrand using the same pattern with
     * isMallBrand and mallData.
     */
    @BindView(13260)
    public View llMallLayout;
    /**
     * Whole income block: refreshBrand makes it visible, refreshECardData hides it when no card
     * map arrives, and onResume hands it to fetchECardHistory.
     */
    @BindView(R2.id.ll_my_income)
    public View ll_my_income;

    //e卡收益
    @BindView(R2.id.tv_today_amount)
    public TextView tv_today_amount;
    @BindView(R2.id.tv_today_order_Num)
    public TextView tv_today_order_Num;
    @BindView(R2.id.tv_ecard_amount)
    public TextView tv_ecard_amount;
    @BindView(R2.id.tv_paycard_amount)
    public TextView tv_paycard_amount;
    @BindView(R2.id.tv_birthday_amount)
    public TextView tv_birthday_amount;
    @BindView(R2.id.tv_coupon_amount)
    public TextView tv_coupon_amount;


    /**
     * Receives the green entry's value as raw text in handleGreenCoinRequest, while the cash value
     * goes through MoneyFormatter; both are reset to "0" when the card map is missing.
     */
    @BindView(R2.id.tv_green_profit)
    public TextView tv_green_profit;
    @BindView(R2.id.tv_green_label)
    public TextView tv_green_label;

    @BindView(R2.id.tv_cash_profit)
    public TextView tv_cash_profit;
    @BindView(R2.id.tv_cash_label)
    public TextView tv_cash_label;
    @BindView(R2.id.iv_withdraw)
    public ImageView iv_withdraw;
    @BindView(R2.id.tv_withdraw_label)
    public TextView tv_withdraw_label;
    @BindView(R2.id.iv_income)
    public ImageView iv_income;
    @BindView(R2.id.tv_income_label)
    public TextView tv_income_label;
    @BindView(14665)
    public TextView tv_shop_time;


    //商城业绩
    @BindView(R2.id.tv_today_amount1)
    public TextView tv_today_amount1;
    @BindView(R2.id.tv_today_order_Num1)
    public TextView tv_today_order_Num1;

    //待发货
    @BindView(R2.id.tv_need_send_num)
    public TextView tv_need_send_num;
    @BindView(R2.id.tv_return_num)
    public TextView tv_return_num;

    /**
     * The four tile URLs are taken from positions 0 to 3 of the green-coin response and stay null
     * until that response arrives.
     */
    public String urlCash;
    public String urlGreen;
    public String urlWithdraw;
    public String urlIncome;
    /**
     * Order and scan URLs come from mallData in refreshBrand and are written only when the mall
     * section is shown.
     */
    public String urlOrder;
    public String urlScan;
    /**
     * Target of the my-income click, overwritten by brandUrl on every BrandData event.
     */
    public String urlMyIncome;
    /**
     * Of these link fields, the code here reads only linkUrlHome, for the ll_throw_add click;
     * while it is empty that click does nothing.
     */
    public String linkUrlHome;
    public String linkUrlBill;
    public String linkUrlBalance;
    public String linkUrlCoupon;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_tab;
    }


    /**
     * Created in initData unless setPresenter supplied one first. onLazyLoadResume calls
     * getGreenCoin on it directly, so initData must have run before the first lazy resume.
     */
    public LoginWrapper.Presenter presenter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The null check keeps a presenter that was injected through setPresenter instead of
        // replacing it.
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        BusinessApi.Companion.fetchECardData();
    }

    /**
     * Checks login before the URL, so a logged-out user is sent to login even when the URL is
     * empty. A logged-in user with an empty URL gets no action. Otherwise the URL opens in the web
     * route as WebBean type 4 with an empty title and no getHtmlTitle flag, unlike the other web
     * routes in this class.
     */
    public final void openUrl(String url) {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.gotoLogin(activity);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
        RouterHelper.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", url))
                .navigation();
        }
    }

    /**
     * Runs on every lazy resume: both channel adapters are built again from scratch and the
     * green-coin data is requested again, so figures refresh whenever the tab returns.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        loadMoreChannels();
        setupCardChannels();

        presenter.getGreenCoin();
    }

    @Override
    public void onResume() {
        super.onResume();
        BusinessApi.Companion.fetchECardHistory(ll_my_income);

    }

    /**
     * The annotation lists R2 ids for ButterKnife, but the branches compare against R ids. Each
     * branch either checks login itself or goes through openUrl, except the order, scan and
     * my-income branches, which open without a login check.
     */
    @OnClick({R2.id.ll_throw_add, R2.id.ll_card, R2.id.ll_blank, R2.id.ll_wallet, R2.id.tv_balance_go,
            R2.id.ll_green, R2.id.ll_cash, R2.id.ll_withdraw, R2.id.ll_income, R2.id.ll_order, R2.id.ll_scan, R2.id.ll_my_income_click,
            R2.id.ll_balance, R2.id.tv_green_coin})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_card) {
            if (UserManager.getInstance().isLogin()) {
                // A stored value of 0 opens the web wallet, anything else the native wallet page
                if (SpUtils.getInt(getContext(), IntegralUrls.INSTANCE.getUseNativeWalletKey(), 0) == 0) {
                    RouterHelper.getInstance().build("/main/url")
                            .withParcelable("web_bean",
                                    new WebBean(4, "钱包", IntegralUrls.INSTANCE.getCouponListPath() + "?hideTopView=1"))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                } else {
                    RouterHelper.getInstance().build("/me/activity/WalletActivity")
                            .navigation();
                }
            } else RouteNavigator.gotoLogin(activity);
        } else if (id == R.id.ll_blank || id == R.id.ll_balance || id == R.id.ll_wallet || id == R.id.tv_balance_go) {
            if (UserManager.getInstance().isLogin()) {
                if (SpUtils.getInt(getContext(), IntegralUrls.INSTANCE.getUseNativeWalletKey(), 0) == 0) {
                    RouterHelper.getInstance().build("/main/url")
                            .withParcelable("web_bean",
                                    new WebBean(4, "钱包", IntegralUrls.INSTANCE.getZjfkTag() + "?hideTopView=1"))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                } else {
                    RouterHelper.getInstance().build("/me/activity/WalletActivity")
                            .navigation();
                }
            } else RouteNavigator.gotoLogin(activity);
        } else if (id == R.id.ll_cash) {
            openUrl(urlCash);
        } else if (id == R.id.ll_green) {
            openUrl(urlGreen);
        } else if (id == R.id.ll_withdraw) {
            openUrl(urlWithdraw);
        } else if (id == R.id.ll_income) {
            openUrl(urlIncome);
        } else if (id == R.id.tv_green_coin) {
            // The integral page is reachable only when logged in; otherwise the user is sent to
            // login.
            if (UserManager.getInstance().isLogin()) {
                RouterHelper.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(4, "积分", IntegralUrls.INSTANCE.getIntegralPagePath() + "?hideTopView=1"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            } else {
                RouteNavigator.gotoLogin(activity);
            }

        } else if (id == R.id.ll_throw_add) {
            // This outer empty check runs before openUrl's login check, so with no home link a
            // logged-out user is not redirected to login.
            if (!TextUtils.isEmpty(linkUrlHome)) {
                openUrl(linkUrlHome);
            }

        } else if (id == R.id.ll_order) {
            // Opens only after refreshBrand has supplied a mall orderUrl; no login check is made
            // here.
            if (!TextUtils.isEmpty(urlOrder)) {
                RouterHelper.getInstance()
                        .build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", urlOrder))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        } else if (id == R.id.ll_scan) {
            if (!TextUtils.isEmpty(urlScan)) {
                RouterHelper.getInstance()
                        .build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", urlScan))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        } else if (id == R.id.ll_my_income_click) {
            if (!TextUtils.isEmpty(urlMyIncome)) {
                RouterHelper.getInstance()
                        .build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", urlMyIncome))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        }
    }

    /**
     * Builds a fixed four-entry grid of inner channels, all with channel type 5. The first three
     * link targets get "?hideTopView=1" appended, for example the comment center path plus that
     * query; the mall entry uses the home page path with no query.
     */
    public final void setupCardChannels() {
        List<ChannelBean> channelBeanList = new ArrayList<>();
        ChannelBean channelBean = new ChannelBean("icon_hz_order.png", "我的订单");
        channelBean.setSourceType("inner");
        channelBean.setChannelType(5);
        channelBean.setLinkUrl(IntegralUrls.INSTANCE.getMinePath() + "?hideTopView=1");
        channelBeanList.add(channelBean);
        ChannelBean channelBean2 = new ChannelBean("icon_hz_judge.png", "评价中心");
        channelBean2.setSourceType("inner");
        channelBean2.setChannelType(5);
        channelBean2.setLinkUrl(IntegralUrls.INSTANCE.getCommentCenterPath() + "?hideTopView=1");
        channelBeanList.add(channelBean2);
        ChannelBean channelBean3 = new ChannelBean("icon_hz_ticket.png", "券红包");
        channelBean3.setSourceType("inner");
        channelBean3.setChannelType(5);
        channelBean3.setLinkUrl(IntegralUrls.INSTANCE.getCouponPath() + "?hideTopView=1");
        channelBeanList.add(channelBean3);
        ChannelBean channelBean4 = new ChannelBean("icon_hz_shop_g.png", "商城");
        channelBean4.setSourceType("inner");
        channelBean4.setChannelType(5);
        channelBean4.setLinkUrl(IntegralUrls.INSTANCE.getHomePagePath() );
        channelBeanList.add(channelBean4);
        MultiTypeBaseAdapter channelCardAdapter = new ChannelCardAdapter(context, channelBeanList);
        rvCard.setAdapter(channelCardAdapter);

        // The listener is attached after setAdapter, which is enough because it is only read when
        // an item is tapped.
        channelCardAdapter.setOnItemClickListener(this::onChannelItemClick);
    }

    /**
     * Requires login, casts the tapped item to ChannelBean, records an analytics click using its
     * name, and then opens the channel from the tapped view's context.
     */
    private void onChannelItemClick(int position, Object data, View view) {
        if (UserManager.getInstance().isLogin()) {
            ChannelBean channelBean = (ChannelBean) data;
            Analytics.getInstance().trackFunctionButtonClick(channelBean.getName());
            RouteNavigator.openChannel(view.getContext(), channelBean);
        } else {
            RouteNavigator.gotoLogin(activity);
        }
    }

    /**
     * Loads a remote channel list by a fixed code and shows it in the "more" section, or hides
     * that section when there is nothing to show.
     */
    public final void loadMoreChannels() {
        ChannelListParams params = new ChannelListParams();
        params.setCode("xinhua_center_son2_prod");
        ChannelUtil.loadChannelListWithCallback(context, params, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {

                List<ChannelBean> channelList = channelListResult.getList();
                // Hides the section when the result list is null or empty, or when the fragment's
                // context is null by the time the callback runs, so no adapter is built without a
                // context.
                if (channelList == null || channelList.isEmpty() || (ServiceTabFragment.this.context == null))
                    llMore.setVisibility(View.GONE);
                else {
                    llMore.setVisibility(View.VISIBLE);

                    MultiTypeBaseAdapter channelCardAdapter =
                            new ChannelCardAdapter(ServiceTabFragment.this.context, channelList);
                    channelCardAdapter.setOnItemClickListener(this::onItemClick);
                    rvMore.setAdapter(channelCardAdapter);
                }
            }

            // Same login gate as onChannelItemClick, but here the channel opens before the
            // analytics event is recorded.
            private void onItemClick(int position, Object data, View view) {
                if (UserManager.getInstance().isLogin()) {
                    ChannelBean channelBean = (ChannelBean) data;
                    RouteNavigator.openChannel(view.getContext(), channelBean);
                    Analytics.getInstance().trackFunctionButtonClick(channelBean.getName());
                } else {
                    RouteNavigator.gotoLogin(ServiceTabFragment.this.activity);
                }
            }
        });
    }

    /**
     * Subscribed as sticky on the main thread, so EventBus also delivers the most recent BrandData
     * posted before this fragment registered, and the view updates run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshBrand(BrandData data) {
        // The income block becomes visible here even if both the e-card and mall sub-layouts end
        // up hidden below.
        ll_my_income.setVisibility(View.VISIBLE);

        BrandBean brandBean = data.brandDataMap;
        BrandBean.EcardData ecardData = brandBean.ecardData;
        BrandBean.MallData mallData = brandBean.mallData;
        urlMyIncome = brandBean.brandUrl;
        // Both conditions are needed. For example, isEcardBrand 0 hides the e-card figures even
        // when ecardData is present, and isEcardBrand 1 with null ecardData also hides them.
        if (ecardData != null && brandBean.isEcardBrand == 1) {
            llEcardLayout.setVisibility(View.VISIBLE);
            tv_today_amount.setText(ecardData.todayAmount);
            tv_today_order_Num.setText(ecardData.todayOrderNum);
            tv_ecard_amount.setText(ecardData.ecardAmount);
            tv_paycard_amount.setText(ecardData.paycardAmount);
            tv_birthday_amount.setText(ecardData.birthdayAmount);
            tv_coupon_amount.setText(ecardData.couponAmount);
        } else {
            llEcardLayout.setVisibility(View.GONE);
        }

        if (mallData != null && data.brandDataMap.isMallBrand == 1) {
            llMallLayout.setVisibility(View.VISIBLE);
            tv_today_amount1.setText(mallData.todayAmount);
            tv_today_order_Num1.setText(mallData.todayOrderNum);
            tv_need_send_num.setText(mallData.needSendNum);
            tv_return_num.setText(mallData.needRefundNum);
            // These URLs change only in the mall branch; when the mall layout is hidden, they keep
            // whatever values they had before.
            urlOrder = mallData.orderUrl;
            urlScan = mallData.consumeUrl;
        } else {
            llMallLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Also sticky on the main thread. A null event is ignored, a missing card map resets every
     * figure to "0", and otherwise only the fields the event reports as present are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshECardData(ECardData data) {
        if (data != null) {
            // With no card map, the go button replaces the balance, and the green and cash tiles
            // are zeroed as well, even though handleGreenCoinRequest normally owns them.
            if (data.getCardDataMap() == null) {
                tvBalanceGo.setVisibility(View.VISIBLE);
                tvBalanceNum.setVisibility(View.GONE);
                tvBalanceNum.setText("0");
                tvBankNum.setText("0");
                tvCardNum.setText("0");
                tv_green_profit.setText("0");
                tv_cash_profit.setText("0");
                ll_my_income.setVisibility(View.GONE);
            } else {
                if (data.hasECardStatus()) {
                    // Status "2" shows the numeric balance; any other status shows the go button
                    // instead. When no status is reported, visibility is left as it was.
                    if (!TextUtils.equals("2", data.getECardStatus())) {
                        tvBalanceGo.setVisibility(View.VISIBLE);
                        tvBalanceNum.setVisibility(View.GONE);
                    } else {
                        tvBalanceGo.setVisibility(View.GONE);
                        tvBalanceNum.setVisibility(View.VISIBLE);
                    }
                }
                // The balance is written only when it is present and non-empty, with surrounding
                // whitespace trimmed; otherwise the previous text stays.
                if (data.hasBalance() && !TextUtils.isEmpty(data.getBalance())) {
                    tvBalanceNum.setText(data.getBalance().trim());
                }
                if (data.hasBankCardNum()) {
                    tvBankNum.setText(data.getBankCardNum());
                }
                if (data.hasCouponNum()) {
                    tvCardNum.setText(data.getCouponNum());
                }
            }
        }
    }


    /**
     * Lets the presenter install itself. A presenter set before initData is kept, because initData
     * only creates one when this field is null.
     */
    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Login, third-party login and code-sending results are ignored by this screen.
     */
    @Override
    public void handleLoginResult(LoginResult loginResult) {

    }


    @Override
    public void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {

    }


    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {

    }

    /**
     * These overrides forward to the LoginWrapper.View default implementations and add no
     * behaviour of their own.
     */
    @Override
    public void handleDraftLib(UserDeptResult userDeptResult) {
        LoginWrapper.View.super.handleDraftLib(userDeptResult);
    }

    @Override
    public void handleSignInActivity(SignInActivityResponse baseResp) {
        LoginWrapper.View.super.handleSignInActivity(baseResp);
    }

    /**
     * Maps entries by position: 0 is cash, 1 is green, 2 is withdraw, 3 is income. A list shorter
     * than four leaves every label, value and URL from the previous response in place, and entries
     * after the fourth are ignored. Withdraw and income show only an icon and a name.
     * Glide.with(this) ties the icon loads to this fragment's lifecycle.
     */
    @Override
    public void handleGreenCoinRequest(BaseResponse3<List<GreenCoinResponse>> responses) {
        List<GreenCoinResponse> responseList = responses.getData();
        if(responseList != null && responseList.size() >= 4) {



            GreenCoinResponse cash = responseList.get(0);
            GreenCoinResponse green = responseList.get(1);
            GreenCoinResponse withdraw = responseList.get(2);
            GreenCoinResponse income = responseList.get(3);

            urlCash = cash.url;
            urlGreen = green.url;
            urlWithdraw = withdraw.url;
            urlIncome = income.url;

            tv_cash_profit.setText(MoneyFormatter.format(cash.value));
            tv_cash_label.setText(cash.name);
            tv_green_profit.setText(green.value);
            tv_green_label.setText(green.name);

            //提现
            Glide.with(this).load(withdraw.img).into(iv_withdraw);
            tv_withdraw_label.setText(withdraw.name);
            Glide.with(this).load(income.img).into(iv_income);
            tv_income_label.setText(income.name);
        }

    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse o2OIsAdminResponse) {
        LoginWrapper.View.super.handleIsO2OAdmin(o2OIsAdminResponse);
    }

    @Override
    public void handleO2oToken(O2oTokenResponse o2oTokenResponse) {
        LoginWrapper.View.super.handleO2oToken(o2oTokenResponse);
    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse o2OObjResponse) {
        LoginWrapper.View.super.handleO2oUserInfo(o2OObjResponse);
    }

    @Override
    public void handleUnAuditNum(NumResponse numResponse) {
        LoginWrapper.View.super.handleUnAuditNum(numResponse);
    }


    @Override
    public void handleGroupLogin(GroupLoginBean groupLoginBean) {
        LoginWrapper.View.super.handleGroupLogin(groupLoginBean);
    }


    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse canPunchTheClockResponse) {
        LoginWrapper.View.super.handlePunchTheClock(canPunchTheClockResponse);
    }

    /**
     * Integral, site, user-info, phone-check and account results are ignored here.
     */
    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {

    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> response) {
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult requestSiteInfoResult) {

    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void handleFindByVerifyPhone(Boolean flag) {

    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse myAccountResponse) {

    }

    @Override
    public void handleEedsEnterList(List list) {
        LoginWrapper.View.super.handleEedsEnterList(list);
    }

    /**
     * Errors are ignored, so a failed green-coin request leaves the tiles showing their earlier
     * values or their layout defaults.
     */
    @Override
    public void handleError(boolean isLoading, String url, int code, String msg) {

    }


}
