/*
 * Builds the user's "me" screen. It holds a profile header, wallet and card counters, brand sales
 * panels, an ad banner, channel grids and a tab pager with a floating publish button. Data arrives
 * three ways: through the LoginWrapper presenter callbacks (user detail, the green-coin list),
 * through EventBus subscriptions (sticky ECardData and BrandData, plus login and user-change
 * events), and through Rx and BusinessApi requests started from onResume and onLazyLoadResume.
 * Those responses fill link fields such as linkUrlCash and linkUrlOrder, and onViewClicked reads
 * them later, so a tap that comes before the matching response finds the field null and opens no
 * page. The presenter is created in initData, used by updateUserInfo and the detail fetches, and
 * destroyed and nulled in onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.network.HttpManager;

import app.util.BannerRatioHelper;
import app.util.BusinessApi;
import app.util.RouteNavigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.BoldSimplePagerTitleView;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.ad.AdItem;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.ad.AdUserInfo;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.dao.model.response.appService.MediaHomeFollowBean;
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observer;

import app.me.MineMenuAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.channel.ChannelUtil;
import app.channel.RxLifecycle;

import event.PublishVisibleEvent;

import app.news.adapter.AdBannerAdapter;
import app.news.adapter.ChannelCardAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.callback.LoginCallbacks;

import app.me.dialog.ViewVisibilityHelper;

import app.tracking.ModuleRegistry;

import org.greenrobot.eventbus.ThreadMode;

import app.analytics.Analytics;

import app.util2.CountFormatter;
import app.util2.DensityUtil;
import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util2.AppUtils;
import app.util2.MoneyFormatter;
import app.util2.SpUtils;

import app.bridge.WebNavigator;

import ui.dialog.FragmentListPagerAdapter;

import app.user.UserManager;

import org.greenrobot.eventbus.Subscribe;

import app.api.AdApi;
import app.api.IntegralUrls;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import dialog.CommonDialog;

/**
 * Implements LoginWrapper.View, so results of requests made through the presenter come back
 * through the handle* methods below rather than through return values.
 */
public class MeStyleHZFragment extends BaseFragment implements LoginWrapper.View {

    /**
     * Follow and fan counts, formatted by updateFollowInfo and reset to "0" when ECardData arrives
     * without a card map.
     */
    @BindView(R2.id.tv_fans)
    public TextView fansText;
    @BindView(R2.id.tv_follow)
    public TextView followText;

    /**
     * The app bar's collapse offset drives the toolbar's visibility and alpha in onAppBarOffset.
     */
    @BindView(R2.id.common_layout)
    public AppBarLayout appbar;
    @BindView(R2.id.common_toolbar)
    public Toolbar toolbar;

    /**
     * Track and thumb of the horizontal progress bar under rvCommon; setupCommonScroll slides
     * vProgress across the width of layoutProgress.
     */
    @BindView(R2.id.layout_progress)
    public RelativeLayout layoutProgress;
    @BindView(R2.id.v_progress)
    public View vProgress;

    /**
     * Large and mini avatars; updateUserInfo shows the default drawable in both while no user is
     * cached.
     */
    @BindView(R2.id.iv_user_logo)
    public ImageView ivUserLogo;
    @BindView(R2.id.iv_user_logo_mini)
    public ImageView ivUserLogoMini;
    @BindView(R2.id.ll_top)
    public View ll_top;

    /**
     * Shown only when ECardData carries a card map, hidden again when the map is null.
     */
    @BindView(R2.id.ll_uid)
    public View ll_uid;
    @BindView(R2.id.ll_content)
    public View ll_content;
    /**
     * Hidden by refreshECardData when there is no card map, shown again by refreshBrand, and
     * passed to fetchECardHistory on resume and after login.
     */
    @BindView(R2.id.ll_my_income)
    public View ll_my_income;
    /**
     * Registered with ViewVisibilityHelper in initWidget, so updatePublishButton changes its
     * visibility through the helper rather than directly.
     */
    @BindView(R2.id.iv_publish)
    public View iv_publish;

    /**
     * Shown only when loadAdList receives a non-empty ad list, and hidden otherwise.
     */
    @BindView(R2.id.ad_bg)
    public Banner banner;
    /**
     * Wraps rvMore and is hidden whenever the "more" channel list comes back empty.
     */
    @BindView(R2.id.ll_more)
    public LinearLayout llMore;

    @BindView(R2.id.user_info_layout)
    public LinearLayout userInfoLayout;
    @BindView(R2.id.iv_withdraw)
    public ImageView iv_withdraw;
    @BindView(R2.id.iv_income)
    public ImageView iv_income;
    @BindView(R2.id.iv_person_home)
    public ImageView iv_person_home;
    @BindView(R2.id.tv_uid)
    public TextView tvUid;
    @BindView(R2.id.tv_username)
    public TextView tvUsername;
    /**
     * tvBalanceNum and tvBalanceGo are toggled together in refreshECardData, so one of them shows
     * and the other is gone.
     */
    @BindView(R2.id.tv_balance_num)
    public TextView tvBalanceNum;
    @BindView(R2.id.tv_balance_go)
    public TextView tvBalanceGo;
    @BindView(R2.id.tv_bank_num)
    public TextView tvBankNum;
    @BindView(R2.id.tv_card_num)
    public TextView tvCardNum;
    /**
     * Cash and green labels and values, filled from the first two entries of the green-coin
     * response.
     */
    @BindView(R2.id.tv_cash_profit)
    public TextView tv_cash_profit;
    @BindView(R2.id.tv_cash_label)
    public TextView tv_cash_label;
    @BindView(R2.id.tv_green_label)
    public TextView tv_green_label;
    @BindView(R2.id.tv_green_profit)
    public TextView tv_green_profit;
    @BindView(R2.id.tv_income_label)
    public TextView tv_income_label;
    /**
     * Ad-account balance and coupon count written by updateAdInfo.
     */
    @BindView(R2.id.tv_ad_balance)
    public TextView tv_ad_balance;
    @BindView(R2.id.tv_ad_coupon)
    public TextView tv_ad_coupon;
    /**
     * Mall panel counters written by refreshBrand when the mall panel is shown.
     */
    @BindView(R2.id.tv_need_send_num)
    public TextView tv_need_send_num;
    @BindView(R2.id.tv_return_num)
    public TextView tv_return_num;
    /**
     * E-card panel figures written by refreshBrand when the e-card panel is shown.
     */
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
    @BindView(R2.id.tv_today_amount1)
    public TextView tv_today_amount1;
    @BindView(R2.id.tv_today_order_Num1)
    public TextView tv_today_order_Num1;
    /**
     * Panels that refreshBrand shows or hides from the brand flags.
     */
    @BindView(R2.id.ll_mall_layout)
    public View llMallLayout;
    @BindView(R2.id.ll_ecard_layout)
    public View llEcardLayout;

    /**
     * Real-name status text and call-to-action; their text and visibility are set in
     * updateUserInfo from the verify state.
     */
    @BindView(R2.id.tvMyVerifyState)
    public TextView tvMyVerifyState;
    @BindView(R2.id.tvMyVerifyGo)
    public TextView tvMyVerifyGo;
    @BindView(R2.id.iv_go_real_name)
    public ImageView iv_go_real_name;
    @BindView(R2.id.iv_shiming_label)
    public ImageView iv_shiming_label;
    @BindView(R2.id.tv_withdraw_label)
    public TextView tv_withdraw_label;

    /**
     * Holds the four fixed entries built in setupCardChannels.
     */
    @BindView(R2.id.rv_card)
    public RecyclerView rvCard;
    /**
     * Holds the menu loaded in loadCommonChannels; its horizontal scroll moves vProgress.
     */
    @BindView(R2.id.rv_common)
    public RecyclerView rvCommon;

    @BindView(R2.id.tv_shop_time)
    public TextView tv_shop_time;
    @BindView(R2.id.rv_more)
    public RecyclerView rvMore;
    /**
     * Wall-clock milliseconds of the last logged-in header repaint; updateUserInfo skips a
     * throttled repaint within 3000 ms of it.
     */
    public long lastRefreshTime;

    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    /**
     * Pages of viewPager in order; indexes from viewPager.getCurrentItem() are used to read this
     * list directly.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Created in initLoginPresenter unless already set, replaced by setPresenter, and nulled in
     * onDestroy.
     */
    public LoginWrapper.Presenter presenter;

    public static MeStyleHZFragment newInstance() {
        return new MeStyleHZFragment();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_hz;
    }
    /**
     * Ad-account links set by updateAdInfo; each ad tap opens its link only when it is non-empty.
     */
    public String linkUrlBill;
    public String linkUrlCoupon;
    public String linkUrlBalance;
    public String linkUrlHome;
    /**
     * Mall order and scan links set by refreshBrand only while the mall panel is shown; otherwise
     * they keep their previous values.
     */
    public String linkUrlOrder;
    public String linkUrlScan;
    /**
     * Income-panel link taken from the brand data's brandUrl on every refreshBrand call.
     */
    public String linkUrlMyIncome;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base setup runs first, then the presenter is created so later lifecycle steps can
        // use it.
        super.initData(savedInstanceState);
        //初始化登录接口
        initLoginPresenter();
    }

    public final void initLoginPresenter() {
        // Injects route arguments before the presenter check; the presenter is created only when
        // none exists, so one passed through setPresenter is kept.
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        //一卡通数据更新
        BusinessApi.instance.fetchECardData();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Tabs are built before the publish button is wired, because the click handler and
        // updatePublishButton read fragments and the current pager index.
        super.initWidget(savedInstanceState);
        setupViews();
        setupAppBarListener();
        // The helper is attached before any visibility change, so later calls to
        // ViewVisibilityHelper act on this button.
        ViewVisibilityHelper.attach(iv_publish);
        iv_publish.setOnClickListener(this::onPublishClick);
    }

    public final void setupViews() {
        // Each call appends another page to fragments, so this runs once per view creation.
        initTabs();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Runs on every resumed load, so the secondary module state is reset whenever this screen
        // comes back.
        ModuleRegistry.getInstance().resetSecondaryModule();
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R2.id.iv_user_logo, R2.id.iv_person_home, R2.id.tvMyVerifyGo, R2.id.iv_go_real_name, R2.id.iv_shiming_label, R2.id.tv_hot_line, R2.id.tv_username,
            R2.id.iv_setting, R2.id.tv_setting, R2.id.iv_edit, R2.id.tv_edit, R2.id.tvMyVerifyState, R2.id.tv_uid, R2.id.ll_card, R2.id.ll_order, R2.id.ll_scan,
            R2.id.ll_wallet, R2.id.ll_balance, R2.id.tv_balance_go, R2.id.ll_cash, R2.id.ll_green, R2.id.ll_withdraw, R2.id.ll_income,
            R2.id.tv_green_coin, R2.id.ll_blank
    ,R2.id.ll_throw_add, R2.id.ll_ad_balance, R2.id.ll_ad_coupon, R2.id.ll_ad_bill,
            R2.id.tv_follow, R2.id.tv_fans, R2.id.tv_follow_label, R2.id.tv_fans_label, R2.id.ll_my_income_click
    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id; the ids bound in the annotation come from R2 and are
        // matched here against R. Most branches send a logged-out user to the login screen instead
        // of the target page.
        int id = view.getId();
        if (id == R.id.iv_user_logo) {
            if (UserManager.getInstance().isLogin()) {
                openPersonalPage();
            } else {
                RouteNavigator.gotoLogin(activity);
            }
        } else if (id == R.id.iv_person_home) {
            if (UserManager.getInstance().isLogin()) {
                openPersonalPage();
            } else {
                RouteNavigator.gotoLogin(activity);
            }
        } else if (id == R.id.iv_setting || id == R.id.tv_setting) {
            // Settings needs a logged-in user; without one the login screen opens instead.
            if (!UserManager.getInstance().isLogin()) {
                //未登录
                RouteNavigator.gotoLogin(activity);
            } else {
                RouteNavigator.openRoute("/me/activity/SettingActivity");
            }
        } else if (id == R.id.iv_edit || id == R.id.tv_edit) {
            // The edit-profile route opens without a login check.
            RouteNavigator.openRoute("/me/ModifyInfoActivity");
        } else if (id == R.id.tv_hot_line) {
            //热线
            callHotline();
        } else if(id==R.id.iv_user_logo || id == R.id.tv_username){
            if (UserManager.getInstance().isLogin()) {
                openPersonalPage();
            } else {
                RouteNavigator.gotoLogin(activity);
            }
        } else if (id == R.id.iv_go_real_name || id == R.id.tvMyVerifyGo || id == R.id.iv_shiming_label) {
            // Acts only when a cached user with a non-empty id exists; otherwise the tap does
            // nothing. Verify state 0 is the state the header labels "未实名".
            UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
                if (userInfoBean.getVerifyState() == 0) {
                    // The real-name form needs a bound phone. Without one, the bind-phone screen
                    // opens with request code 99, and onActivityResult resumes the flow once
                    // binding succeeds.
                    if (UserManager.getInstance().isBindPhone()) {
                        ARouter.getInstance().build("/me/activity/PerfectRealNameActivity").navigation();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        RouteNavigator.startFragmentForResult(this, "/me/bindPhone", bundle, 99);
                    }
                } else {
                    ARouter.getInstance().build("/me/activity/PerfectRealNameSuccessActivity").navigation();
                }
            }
        } else if (id == R.id.ll_cash) {
            // The four green-coin links come from handleGreenCoinRequest; openUrl sends a
            // logged-out user to login and ignores an empty link.
            openUrl(linkUrlCash);
        } else if (id == R.id.ll_green) {
            openUrl(linkUrlGreen);
        } else if (id == R.id.ll_withdraw) {
            openUrl(linkUrlWithdraw);
        } else if (id == R.id.ll_income) {
            openUrl(linkUrlIncome);
        } else if (id == R.id.ll_balance || id == R.id.tv_balance_go) {
            if (UserManager.getInstance().isLogin()) {
                // The stored flag chooses between the web and native wallet: an unset key reads as
                // 0 and opens the web page with its top bar hidden; any other value opens
                // WalletActivity.
                if (SpUtils.getInt(getContext(), IntegralUrls.instance.getUseNativeWalletKey(), 0) == 0) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, "钱包", IntegralUrls.instance.getZjfkTag() + "?hideTopView=1"))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/me/activity/WalletActivity").navigation();
                }

            } else {
                RouteNavigator.gotoLogin(activity);
            }
        } else if (id == R.id.ll_wallet || id == R.id.ll_blank) {
            if (UserManager.getInstance().isLogin()) {
                // Same flag and targets as the balance branch.
                if (SpUtils.getInt(getContext(), IntegralUrls.instance.getUseNativeWalletKey(), 0) == 0) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, "钱包", IntegralUrls.instance.getZjfkTag() + "?hideTopView=1"))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/me/activity/WalletActivity").navigation();
                }

            } else {
                RouteNavigator.gotoLogin(activity);
            }
        } else if (id == R.id.ll_card) {
            //我的卡包
            if (UserManager.getInstance().isLogin()) {
                // Uses the same native-wallet flag, but the web variant opens the coupon list
                // rather than the wallet home.
                if (SpUtils.getInt(getContext(), IntegralUrls.instance.getUseNativeWalletKey(), 0) == 0) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, "钱包", IntegralUrls.instance.getCouponListPath() + "?hideTopView=1"))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/me/activity/WalletActivity").navigation();
                }
            } else {
                RouteNavigator.gotoLogin(activity);
            }
        } else if (id == R.id.tv_green_coin) {
            if (UserManager.getInstance().isLogin()) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "积分", IntegralUrls.instance.getIntegralPagePath() + "?hideTopView=1"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            } else {
                RouteNavigator.gotoLogin(activity);
            }
        } else if (id == R.id.tvMyVerifyState){
            // Only a logged-in, verified user gets the success page; for state 0 the tap does
            // nothing here.
            if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo().getVerifyState() != 0) {
                ARouter.getInstance().build("/me/activity/PerfectRealNameSuccessActivity").navigation();
            }
        } else if (id == R.id.tv_uid) {
            // Copies the user's m2oId to the clipboard and confirms with a short toast.
            DensityUtil.copyToClipboard(context, UserManager.getInstance().getUserInfo().getM2oId());
            ToastUtils.showShort("复制成功");
        } else if (id == R.id.ll_ad_bill) {
            // These four links are checked here and again inside openUrl, which also requires
            // login.
            if (!TextUtils.isEmpty(linkUrlBill)) {
                openUrl(linkUrlBill);
            }
        } else if (id == R.id.ll_ad_coupon) {
            if (!TextUtils.isEmpty(linkUrlCoupon)) {
                openUrl(linkUrlCoupon);
            }
        } else if (id == R.id.ll_ad_balance) {
            if (!TextUtils.isEmpty(linkUrlBalance)) {
                openUrl(linkUrlBalance);
            }
        } else if (id == R.id.ll_throw_add) {
            if (!TextUtils.isEmpty(linkUrlHome)) {
                openUrl(linkUrlHome);
            }
        } else if (id == R.id.tv_follow_label || id == R.id.tv_follow){
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            }else {
                // The same activity serves both lists; isFans 0 selects following and 1 selects
                // fans.
                ARouter.getInstance().build("/me/PersonFollowActivity").withInt("isFans",0).navigation();
            }
        }else if (id == R.id.tv_fans_label || id == R.id.tv_fans){
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            }else {
                ARouter.getInstance().build("/me/PersonFollowActivity").withInt("isFans",1).navigation();
            }
        } else if (id == R.id.ll_order) {
            // Unlike openUrl, the order, scan and income branches do not check login; they open
            // only when refreshBrand has supplied a non-empty link, and the page title is taken
            // from the HTML.
            if (!TextUtils.isEmpty(linkUrlOrder)) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", linkUrlOrder))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        } else if (id == R.id.ll_scan) {
            if (!TextUtils.isEmpty(linkUrlScan)) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", linkUrlScan))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        }
        else if (id == R.id.ll_my_income_click) {
            if (!TextUtils.isEmpty(linkUrlMyIncome)) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", linkUrlMyIncome))
                        .withBoolean("getHtmlTitle", true)
                        .navigation();
            }
        }
    }

    /**
     * Filled by handleGreenCoinRequest from entries 0 to 3 of its response, in the order cash,
     * green, withdraw, income.
     */
    public String linkUrlCash, linkUrlGreen, linkUrlWithdraw, linkUrlIncome;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
        // After a login, refreshes card data, follow counts and card history so the header stops
        // showing the logged-out zeros.
        BusinessApi.instance.fetchECardData();
        loadFollowInfo();
        BusinessApi.instance.fetchECardHistory(ll_my_income);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshECardData(ECardData eCardData) {
            // As a sticky subscriber this also receives the last event posted before registration.
            // A null event is ignored, and a null card map switches the header to its zeroed,
            // logged-out look.
            if (eCardData != null) {
                if (eCardData.getCardDataMap() == null) {
                    tvBalanceGo.setVisibility(View.VISIBLE);
                    tvBalanceNum.setVisibility(View.GONE);
                    tvBalanceNum.setText("0");
                    tvBankNum.setText("0");
                    tvCardNum.setText("0");
                    tv_cash_profit.setText("0");
                    tv_green_profit.setText("0");
                    ll_my_income.setVisibility(View.GONE);
                    followText.setText("0");
                    fansText.setText("0");
                    tv_ad_balance.setText("0");
                    ll_uid.setVisibility(View.GONE);

                } else {
                    ll_uid.setVisibility(View.VISIBLE);
                    // Status "2" shows the balance number and any other status shows the go
                    // button; when no status is present, visibility is left as it was.
                    if (eCardData.hasECardStatus()) {
                        if (!TextUtils.equals("2", eCardData.getECardStatus())) {
                            tvBalanceGo.setVisibility(View.VISIBLE);
                            tvBalanceNum.setVisibility(View.GONE);
                        } else {
                            tvBalanceGo.setVisibility(View.GONE);
                            tvBalanceNum.setVisibility(View.VISIBLE);
                        }
                    }
                    // The balance text is written even while the number view is hidden, so it is
                    // ready when the status later becomes "2".
                    if (eCardData.hasBalance() && !TextUtils.isEmpty(eCardData.getBalance())) {
                        tvBalanceNum.setText(eCardData.getBalance().trim());
                    }
                    if (eCardData.hasBankCardNum()) {
                        tvBankNum.setText(eCardData.getBankCardNum());
                    }
                    if (eCardData.hasCouponNum()) {
                        tvCardNum.setText(eCardData.getCouponNum());
                    }
                }

            }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshBrand(BrandData brandData) {
        // Every brand event shows the income area; each panel is then shown only when its data
        // object is present and its brand flag equals 1.
        ll_my_income.setVisibility(View.VISIBLE);
        BrandBean brandBean = brandData.brandDataMap;
        BrandBean.EcardData ecardData = brandBean.ecardData;
        BrandBean.MallData mallData = brandBean.mallData;
        linkUrlMyIncome = brandBean.brandUrl;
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
        if (mallData != null && brandData.brandDataMap.isMallBrand == 1) {
            llMallLayout.setVisibility(View.VISIBLE);
            tv_today_amount1.setText(mallData.todayAmount);
            tv_today_order_Num1.setText(mallData.todayOrderNum);
            tv_need_send_num.setText(mallData.needSendNum);
            tv_return_num.setText(mallData.needRefundNum);
            // The order and scan links are updated only here, so while the mall panel is hidden
            // they keep whatever the previous event set.
            linkUrlOrder = mallData.orderUrl;
            linkUrlScan = mallData.consumeUrl;
        } else {
            llMallLayout.setVisibility(View.GONE);
        }
    }

    private void updateFollowInfo(MediaHomeFollowBean mediaHomeFollowBean) {
        // Counts arrive as strings and are parsed with Integer.parseInt before formatting; a
        // non-numeric value throws NumberFormatException.
        followText.setText(CountFormatter.formatCount(Integer.parseInt(mediaHomeFollowBean.followingNum), ""));
        fansText.setText(CountFormatter.formatCount(Integer.parseInt(mediaHomeFollowBean.followedNum), ""));
    }

    private void updateAdInfo(AdUserInfo adUserInfo) {
        // Stores the four ad links read by onViewClicked, then shows the coupon count and balance
        // as received.
        linkUrlBill = adUserInfo.linkUrlBill;
        linkUrlCoupon = adUserInfo.linkUrlCoupon;
        linkUrlBalance = adUserInfo.linkUrlBalance;
        linkUrlHome = adUserInfo.linkUrlHome;
        tv_ad_coupon.setText(adUserInfo.couponCount);
        tv_ad_balance.setText(adUserInfo.balance);
    }

    private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha is the collapsed fraction: a total range of 300 px with offset -150 gives 0.5. At
        // offset 0 the toolbar is gone, and past 0.9 it snaps to full opacity, so offset -280
        // gives about 0.93 and is drawn as 1.0.
        float alpha = (float) Math.abs(verticalOffset) / appbar.getTotalScrollRange();
        toolbar.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
        toolbar.setAlpha(alpha > 0.9f ? 1.0f : alpha);
    }

    public final void setupAppBarListener() {
        // Registered once from initWidget; onAppBarOffset reads appbar directly, so it must
        // already be bound.
        appbar.addOnOffsetChangedListener(this::onAppBarOffset);
    }

    public final void updateUserInfo(boolean checkClickTime) {
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        // The green-coin request is sent on every call, logged in or not, and before the throttle
        // check, so the counters refresh even when the header repaint is skipped.
        presenter.getGreenCoin();
        // With no cached user or an empty id, the header shows the login prompt and default
        // avatars; the real-name labels are still updated at the end.
        if (user == null || TextUtils.isEmpty(user.getId())) {
            tvMyVerifyState.setVisibility(View.GONE);
            tvMyVerifyGo.setVisibility(View.GONE);
            tvUsername.setText(getResources().getString(R.string.me_login_register));
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
            // Clearing the image loader first stops a pending avatar load from overwriting the
            // default drawable.
            ImageLoader.clear(activity, ivUserLogoMini);
            ivUserLogoMini.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
            tvUid.setText("");
        } else {
            //3秒内不重复刷新
            if (checkClickTime && System.currentTimeMillis() - lastRefreshTime < 3000)
                return;
            lastRefreshTime = System.currentTimeMillis();
            tvUsername.setText(user.getUsername());
            tvUid.setText(user.getM2oId());
            // With no head image only the large avatar is reset to the default; the mini avatar
            // keeps its current image.
            if (TextUtils.isEmpty(user.getHeadimg())) {
                ImageLoader.clear(activity, ivUserLogo);
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
            } else {
                ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, getContext(), ivUserLogo, user.getHeadimg(), R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);
                ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, getContext(), ivUserLogoMini, user.getHeadimg(), R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);
            }
            tvMyVerifyState.setVisibility(View.VISIBLE);
            tvMyVerifyGo.setVisibility(View.VISIBLE);
            if (user.getVerifyState() == 0){
                tvMyVerifyState.setText("未实名");
                tvMyVerifyGo.setText("去实名");
                iv_shiming_label.setVisibility(View.GONE);
                tvMyVerifyGo.setVisibility(View.VISIBLE);
                tvMyVerifyState.setCompoundDrawables(null,null,null,null);
            }else{
                tvMyVerifyState.setText("已实名>");
                tvMyVerifyGo.setText("实名信息");
                tvMyVerifyGo.setVisibility(View.GONE);
                // setCompoundDrawables draws a drawable within its own bounds, so the bounds are
                // set to the intrinsic size before the icon is attached.
                Drawable drawable = ContextCompat.getDrawable(context,R.drawable.ic_me_center_verified);
                if (drawable != null) {
                    drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                    tvMyVerifyState.setCompoundDrawables(drawable,null,null,null);
                }
            }
            // repaintOnly is true only inside repaintUserInfo. The detail response itself repaints
            // through that path, so it does not start another detail request.
            if (!repaintOnly) fetchUserInfoDetail(user.getId());

        }
        // Reached on both branches unless the throttle returned early, keeping the real-name icons
        // in step with the cached verify state.
        updateRealNameLabels();
    }

    /**
     * The detail result comes back through handleUserInfo; a failure whose tag is UserInfoLogic's
     * class name goes to handleError.
     */
    public final void fetchUserInfoDetail(String id) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = id;
        presenter.getUserInfoDetail(userInfoParams);
    }

    public final void openPersonalPage() {
        // Both the stored flag and a non-empty URL are required; otherwise the tap opens nothing.
        boolean hasPersonalPage = SpUtils.getBoolean(AppUtils.getAppContext(), "hasPersonalPage", false);
        String personalPageUrl = SpUtils.getString(AppUtils.getAppContext(), "hasPersonalPageUrl");
        if (hasPersonalPage && !TextUtils.isEmpty(personalPageUrl)) {
            // A URL with this prefix opens the native personal home; any other URL gets the user
            // id appended as a query parameter, e.g. "page?a=1" becomes "page?a=1&userId=42" and
            // "page" becomes "page?userId=42".
            if (personalPageUrl.startsWith("openMediaHome://")) {
                ARouter.getInstance().build("/me/PersonHomeActivity").navigation();
            } else {
                if (personalPageUrl.contains("?")) {
                    personalPageUrl = personalPageUrl + "&userId=" + UserManager.getInstance().getUserId();
                } else {
                    personalPageUrl = personalPageUrl + "?userId=" + UserManager.getInstance().getUserId();
                }
                ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", personalPageUrl)).withBoolean("getHtmlTitle", true).navigation();
            }
        }
    }

    /**
     * Opens the link with an empty title and without the getHtmlTitle flag that the other web
     * routes in this class pass.
     */
    public final void openUrl(String link) {
        if (UserManager.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(link)) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", link))
                        .navigation();
            }

        } else {
            RouteNavigator.gotoLogin(activity);
        }
    }

    public final void loadFollowInfo() {
        // updateFollowInfo runs with the fetched media info and writes the follow and fan counts.
        BusinessApi.instance.fetchMediaInfo(this::updateFollowInfo);
    }

    public final void loadAdUserInfo() {
        // Writes the ad-account links and figures through updateAdInfo once the request returns.
        BusinessApi.instance.fetchAdUserInfo(this::updateAdInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPublishVisible(PublishVisibleEvent config) {
        // Any publish-visibility event re-evaluates the button for the current page.
        updatePublishButton();
    }

    public final void updatePublishButton() {
        // Reads the current page from fragments, so the list and the pager adapter have to stay in
        // step.
        int index = viewPager.getCurrentItem();
        if (fragments.get(index) instanceof CreationFragment) {
            boolean see = ((CreationFragment) fragments.get(index)).isShowSeeFragment();
            boolean report = ((CreationFragment) fragments.get(index)).isShowReportFragment();
            // "See" is checked before "report". With see shown, the page's setPublishAdd decides
            // visibility; with only report shown the button is visible; otherwise it is gone.
            // Non-creation pages hide it through setVisibilities.
            if (see) {
                if (((CreationFragment) fragments.get(index)).setPublishAdd()) {
                    ViewVisibilityHelper.setVisibility(View.VISIBLE);
                } else {
                    ViewVisibilityHelper.setVisibility(View.GONE);
                }
            } else if (report) {
                ViewVisibilityHelper.setVisibility(View.VISIBLE);
            } else {
                ViewVisibilityHelper.setVisibility(View.GONE);
            }

        } else {
            ViewVisibilityHelper.setVisibilities(View.GONE, 0);
        }
    }
    public final void initTabs() {
        // Only one page is added to fragments here; the pager adapter below is built over this
        // list.
        fragments.add(new ServiceTabFragment());

        magicIndicator.setBackgroundResource(R.drawable.shape_mine_tab_bg);
        // 导航栏
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The indicator is configured and bound but stays hidden, so tab switching happens through
        // the pager alone.
        magicIndicator.setVisibility(View.GONE);
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentListPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Re-evaluates the publish button each time the selected page changes.
                updatePublishButton();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Binds the indicator to the pager's scroll and selection callbacks so both stay in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
    /**
     * Tab labels indexed by getTitleView's index.
     */
    public final String[] titles = {"我的创作", "我的服务"};
    public final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            // A fixed 20 dp underline in the theme's primary color marks the selected tab.
            indicator.setLineWidth(DensityUtils.dp2px(context, 20));
            indicator.setColors(AppThemeInstance.getInstance().getPrimaryColorValue());
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            BoldSimplePagerTitleView titleView = new BoldSimplePagerTitleView(context);
            titleView.setText(titles[index]);
            titleView.setNeedBold(true);
            // Pads each title 20 dp on both sides and colors it grey when unselected and dark when
            // selected.
            titleView.setPadding(DensityUtil.dp2px(20), 0, DensityUtil.dp2px(20), 0);
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333));
            titleView.setTextSize(16);
            // A title tap selects the page with the same index through selectPage.
            titleView.setOnClickListener(v -> selectPage(index, v));
            return titleView;
        }

        private void selectPage(int index, View v) {
            // The view argument is not used; only the index drives the pager.
            viewPager.setCurrentItem(index);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 comes from the bind-phone route started in onViewClicked. The real-name
        // form opens only when the result is OK and the phone now reads as bound.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            if (UserManager.getInstance().isBindPhone()) {
                ARouter.getInstance().build("/me/activity/PerfectRealNameActivity").navigation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header reload is throttled, while card history, follow counts and ads are fetched on
        // every resume.
        reloadUserInfo();
        BusinessApi.instance.fetchECardHistory(ll_my_income);
        loadFollowInfo();
        loadAdList();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Channel grids are loaded on the lazy resume path rather than in onResume.
        loadCommonChannels();
        loadMoreChannels();
        setupCardChannels();
    }

    public final void loadCountDown(){
        // The response body is not read; only an error has an effect, and it hides the banner.
        HttpManager.getInstance()
                .createService(AdApi.class)
                .getCountDown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindToLifecycle(this))
                .subscribe(new Observer<BaseResponse3<CountDownRes>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse3<CountDownRes> listBaseResponse3) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any request failure removes the banner from the layout.
                        banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void loadAdList() {
        // Requests ads for the "MyPage" placement; the result is delivered on the main thread and
        // the subscription is tied to this fragment's lifecycle.
        HttpManager.getInstance()
                .createService(AdApi.class)
                .getAdList("MyPage")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindToLifecycle(this))
                .subscribe(new Observer<BaseResponse3<List<AdListRes>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse3<List<AdListRes>> listBaseResponse3) {
                        if (listBaseResponse3 != null && listBaseResponse3.data != null && listBaseResponse3.data.size() > 0) {
                            //showAd
                            if (listBaseResponse3.data.get(0).adList.size() > 0) {
                                banner.setVisibility(View.VISIBLE);
                                // Sizes the banner to a 350:50 ratio before the adapter is set.
                                BannerRatioHelper.getInstance().applyRatio(context, banner, 1, "350:50", 32);
                                List<AdItem> adItems = listBaseResponse3.data.get(0).adList;
                                AdBannerAdapter adBannerAdapter = new AdBannerAdapter(adItems,1);
                                // Indicator dots are drawn with a diameter of twice a 2 dp radius,
                                // so each is 4 dp wide, in translucent white with solid white for
                                // the selected dot.
                                int indicatorRadius = (int)(DensityUtils.dp2px(getContext(), 2f));
                                banner.setAdapter(adBannerAdapter).setIndicator(new CircleIndicator(context)).setIndicatorWidth(indicatorRadius * 2, indicatorRadius * 2).setIndicatorGravity(1).setIndicatorNormalColor(Color.parseColor("#50ffffff")).setIndicatorSelectedColor(Color.WHITE);
                            } else {
                                banner.setVisibility(View.GONE);
                            }


                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void loadCommonChannels() {
        // The progress-bar listener is added before the channel request starts.
        setupCommonScroll();
        ChannelListParams commonParams = new ChannelListParams();
        commonParams.setCode("xinhua_center_son4_prod");
        ChannelUtil.loadChannelList(context, commonParams, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {
                // A null context means the fragment is detached, so the result is dropped without
                // touching views.
                if (context == null) {
                    return;
                }
                List<ChannelBean> channelList = channelListResult.getList();
                MineMenuAdapter commonAdapter = new MineMenuAdapter();
                rvCommon.setAdapter(commonAdapter);
                commonAdapter.setList(channelList);
                // Items open their link through WebNavigator with the application context, without
                // the login check used by the card grids.
                commonAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ChannelBean channelBean = (ChannelBean) commonAdapter.getData().get(position);
                    WebNavigator.open(AppUtils.getAppContext(), "", channelBean.getLinkUrl(), "", null);
                });
            }
        });

    }

    public final void setupCommonScroll() {
        rvCommon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Maps scroll position to the thumb: range 1000 px and extent 400 px give a scroll
                // length of 600; offset 300 is halfway, so with a 60 px track and a 20 px thumb
                // the thumb moves 0.5 × 40 = 20 px.
                int scrollLen = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
                float traslateX = (float) (recyclerView.computeHorizontalScrollOffset() * 1.0) / scrollLen * (layoutProgress.getWidth() - vProgress.getWidth());
                vProgress.setTranslationX(traslateX);
            }
        });
    }


    public final void setupCardChannels() {
        // Builds the four fixed entries locally on each call. The first three URLs hide the web
        // page's top bar; the shop entry uses the home path unchanged.
        List<ChannelBean> list = new ArrayList<>();
        //我的订单
        ChannelBean myOrderBean = new ChannelBean("icon_hz_order.png", "我的订单");
        myOrderBean.setSourceType("inner");
        myOrderBean.setChannelType(5);
        myOrderBean.setLinkUrl(IntegralUrls.instance.getMinePath() + "?hideTopView=1");
        list.add(myOrderBean);
        //评价中心
        ChannelBean appraiseCenterBean = new ChannelBean("icon_hz_judge.png", "评价中心");
        appraiseCenterBean.setSourceType("inner");
        appraiseCenterBean.setChannelType(5);
        appraiseCenterBean.setLinkUrl(IntegralUrls.instance.getCommentCenterPath() + "?hideTopView=1");
        list.add(appraiseCenterBean);
        //券红包
        ChannelBean kabaoBean = new ChannelBean("icon_hz_ticket.png", "券红包");
        kabaoBean.setSourceType("inner");
        kabaoBean.setChannelType(5);
        kabaoBean.setLinkUrl(IntegralUrls.instance.getCouponPath() + "?hideTopView=1");
        list.add(kabaoBean);
        //商城
        ChannelBean shangchengBean = new ChannelBean("icon_hz_shop.png", "商城");
        shangchengBean.setSourceType("inner");
        shangchengBean.setChannelType(5);
        shangchengBean.setLinkUrl(IntegralUrls.instance.getHomePagePath());
        list.add(shangchengBean);

        MultiTypeBaseAdapter cardAdapter = new ChannelCardAdapter(context,list);
        rvCard.setAdapter(cardAdapter);
        // Clicks go to the class-level onChannelItemClick, which also records an analytics event.
        cardAdapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, o, view) -> {
            onChannelItemClick(position,o,view);
        });

    }
    public final void loadMoreChannels() {
        ChannelListParams moreParams = new ChannelListParams();
        moreParams.setCode("xinhua_center_son2_prod");
        ChannelUtil.loadChannelList(context, moreParams, new ChannelUtil.ChannelListCallback() {
            // Inside this anonymous class, the unqualified call below resolves to this method
            // rather than the fragment's, so "more" items open without the analytics event.
            private void onChannelItemClick(int position, Object bean, View view) {
                if (!UserManager.getInstance().isLogin()) {
                    RouteNavigator.gotoLogin(activity);
                } else {
                    ChannelBean channelBean = (ChannelBean) bean;
                    RouteNavigator.openChannel(view.getContext(), channelBean);
                }
            }

            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {
                List<ChannelBean> list = channelListResult.getList();
                // An empty or null list, or a detached fragment, hides the section and skips the
                // adapter.
                if (list == null || list.isEmpty() || context == null) {
                    llMore.setVisibility(View.GONE);
                    return;
                } else {
                    llMore.setVisibility(View.VISIBLE);
                }
                MultiTypeBaseAdapter adapter = new ChannelCardAdapter(context, list);
                adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, bean, view) -> onChannelItemClick(position, bean, view));
                rvMore.setAdapter(adapter);
            }
        });
    }

    public final void callHotline() {
        // Confirming passes the same number shown in the title to PhoneUtils.dial; cancel and
        // input do nothing.
        CommonDialog mCallDialog =
                new CommonDialog.CommonDialogBuilder(activity)
                        .setTitle("客服热线：00000")
                        .setPositiveText("拨打").setNegativeText("取消")
                        .setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                PhoneUtils.dial("00000");
                            }

                            @Override
                            public void onInput(String inputContent) {
                            }
                        }).build();
        mCallDialog.show();
    }

    public final void reloadUserInfo() {
        // The throttled entry point used on resume; event handlers call updateUserInfo(false) to
        // bypass the throttle.
        updateUserInfo(true);
    }

    /**
     * Read by updateUserInfo to skip the detail request; true only while repaintUserInfo is
     * running.
     */
    private boolean repaintOnly;

    private void repaintUserInfo() {
        // The finally block resets the flag even if the repaint throws, so later calls still fetch
        // details.
        repaintOnly = true;
        try {
            updateUserInfo(false);
        } finally {
            repaintOnly = false;
        }
    }

    /**
     * When the user-info request fails, the screen is repainted from the cached user with the
     * throttle off. No further detail request is issued.
     */
    @Override
    public void handleError(boolean isSuccess, String requestTag, int errorCode, String errorMsg) {
        // isSuccess, errorCode and errorMsg are not read; failures with any other tag are ignored
        // here.
        if (requestTag.equals(UserInfoLogic.class.getName())) {
            repaintUserInfo();
        }
    }
    @Override
    public void handleGreenCoinRequest(BaseResponse3<List<GreenCoinResponse>> sdData) {
        // The list is read by position, so it needs at least four entries in the order cash,
        // green, withdraw, income; a shorter or null list leaves the previous values and links as
        // they were.
        List<GreenCoinResponse> data = sdData.getData();
        if (data == null || data.size() < 4) {
            return;
        }
        GreenCoinResponse cash = data.get(0);
        GreenCoinResponse green = data.get(1);
        GreenCoinResponse withdraw = data.get(2);
        GreenCoinResponse income = data.get(3);
        linkUrlCash = cash.url;
        linkUrlGreen = green.url;
        linkUrlWithdraw = withdraw.url;
        linkUrlIncome = income.url;
        // Cash is formatted through MoneyFormatter, while green is shown as received.
        tv_cash_profit.setText(MoneyFormatter.format(cash.value));
        tv_cash_label.setText(cash.name);
        tv_green_profit.setText(green.value);
        tv_green_label.setText(green.name);
        // Withdraw and income show server images through Glide, bound to this fragment's
        // lifecycle.
        Glide.with(this).load(withdraw.img).into(iv_withdraw);
        tv_withdraw_label.setText(withdraw.name);
        Glide.with(this).load(income.img).into(iv_income);
        tv_income_label.setText(income.name);
    }

    @Override
    public void handleDraftLib(UserDeptResult userDeptResult) {
        // Handling is delegated to LoginCallbacks with this fragment as the target.
        LoginCallbacks.onUserDept(this, userDeptResult);
    }

    @Override
    public void handleLoginResult(LoginResult loginResult) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {

    }

    @Override
    public void handleEedsEnterList(List contentEnteringList) {
        LoginCallbacks.onLoginList(this, contentEnteringList);
    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse isAdminResponse) {

    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse canPunchTheClockResponse) {
        LoginCallbacks.onPunchClock(this, canPunchTheClockResponse);
    }

    @Override
    public void handleSignInActivity(SignInActivityResponse response) {
        LoginCallbacks.onSignInActivity(this, response);
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult requestSiteInfoResult) {

    }

    @Override
    public void handleO2oToken(O2oTokenResponse o2oTokenResponse) {

    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse o2OObjResponse) {

    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {

    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> baseResponse3) {

    }

    @Override
    public void handleUnAuditNum(NumResponse response) {
        LoginCallbacks.onNumber(this, response);
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult loginResult) {
        // After a successful third-party login, the user's detail is fetched and comes back
        // through handleUserInfo.
        if (loginResult._success) {
            fetchUserInfoDetail(loginResult.getUser().getId());
        }
    }

    @Override
    public void handleGroupLogin(GroupLoginBean groupLoginBean) {
        LoginCallbacks.onGroupLogin(this, groupLoginBean);
    }

    /**
     * The fresh user is stored before repainting, so updateUserInfo reads the new data. It repaints
     * without the 3-second throttle and does not fetch details again.
     */
    @Override
    public void handleUserInfo(UserInfoBean user) {
        // handleUserInfo is the callback for fetchUserInfoDetail.
        UserManager.getInstance().setUserInfo(user);
        repaintUserInfo();
    }

    @Override
    public void handleFindByVerifyPhone(Boolean aBoolean) {

    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse response) {

    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // Replaces whatever presenter initLoginPresenter created; the replacement is the one
        // destroyed in onDestroy.
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        // Only RELOAD_USER_UI triggers a repaint, unthrottled and followed by a detail fetch;
        // other types are ignored.
        if (event.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            updateUserInfo(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        // An event without a user id is dropped; otherwise the detail for that id is requested.
        if (TextUtils.isEmpty(event.getUserId())) return;
        fetchUserInfoDetail(event.getUserId());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInf(ModifyUserInfoEvent event) {
        // A profile edit repaints without the throttle and fetches fresh details.
        updateUserInfo(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed once and nulled, so a second onDestroy does not destroy it
        // again.
        if (presenter != null) {
            //销毁
            presenter.destroy();
            presenter = null;
        }
    }
    public final void updateRealNameLabels() {
        // Logged in with verify state 0 shows the go-verify icon; any other state shows the
        // verified label; logged out hides both.
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().getUserInfo().getVerifyState() == 0) {
                iv_shiming_label.setVisibility(View.GONE);
                iv_go_real_name.setVisibility(View.VISIBLE);
            } else {
                iv_shiming_label.setVisibility(View.VISIBLE);
                iv_go_real_name.setVisibility(View.GONE);
            }
        } else {
            iv_go_real_name.setVisibility(View.GONE);
            iv_shiming_label.setVisibility(View.GONE);
        }
    }

    private void onChannelItemClick(int position, Object bean, View view) {
        // Opens the channel and records the channel name as a button click; a logged-out user gets
        // the login screen instead.
        if (UserManager.getInstance().isLogin()){
            ChannelBean channelBean = (ChannelBean) bean;
            RouteNavigator.openChannel(view.getContext(), channelBean);
            Analytics.getInstance().trackFunctionButtonClick(channelBean.getName());
        }else{
            RouteNavigator.gotoLogin(activity);
        }

    }

    private void onPublishClick(View view) {
        // The URL stays empty unless the current page is a creation page showing report or see,
        // and navigation happens with whatever value results.
        String url = "";
        int index = viewPager.getCurrentItem();
        boolean see = fragments.get(index) instanceof CreationFragment;
        // Report is checked before see here, the reverse of updatePublishButton, so a page showing
        // both opens the report target.
        if (see && ((CreationFragment) fragments.get(index)).isShowReportFragment()) {
            url = "https://prod-app-frontend.example/front-end-media-cloud-app/#/login";
        } else if (see && ((CreationFragment) fragments.get(index)).isShowSeeFragment()) {
            // The see page's index chooses the target: index 0 picks the effectType=1 route, and
            // any other index picks effectType=2.
            url = ((CreationFragment) fragments.get(index)).getSeeFragmentIndex() == 0 ?
                    "MediaConvergenceXinhua-KANJIAN#/handClap-submit?effectType=1" : "MediaConvergenceXinhua-KANJIAN#/expHandClap?effectType=2";
        }
        ARouter.getInstance()
                .build("/main/url")
                .withParcelable("web_bean",
                        new WebBean(4, "", url))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }
}
