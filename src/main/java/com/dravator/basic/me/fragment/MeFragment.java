/*
 * Builds and keeps current the personal profile screen: the user header, wallet and card figures
 * in a VIP or a plain layout, an ad banner, two server-driven menu rows with custom horizontal
 * scroll thumbs, and a pager of one or three content tabs. Data arrives three ways: presenter
 * results through the LoginWrapper.View handle methods, BusinessApi fetches through lambdas, and
 * EventBus events, including sticky BrandData and ECardData posts. Each path ends in a redraw
 * method such as updateUserDisplay, refreshVipLayout or setupViewPager. Shared fields tie these
 * paths together: needSetupTabs and userType decide when and how the pager is rebuilt, mediaStatus
 * gates one menu item, lastRefreshTime throttles redraws on resume, and repaintOnly stops a detail
 * response from requesting the details again. initPresenter must run before anything calls
 * updateUserDisplay or fetchUserInfo, because both use presenter without a null check.
 */
package com.dravator.basic.me.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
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

import app.api.AdApi;
import app.api.AppConstants;
import app.api.IntegralUrls;
import app.bridge.WebNavigator;
import app.channel.ChannelUtil;
import app.channel.LifecycleBinder;
import app.me.MineMenuAdapter;
import app.mynews.KanjianFragment;
import app.mynews.MyNewsFragment;
import app.mynews.MyVideoFragment;
import app.network.HttpManager;
import app.news.adapter.AdBannerAdapter;
import app.news.adapter.ChannelCardAdapter;
import app.news.adapter.MultiTypeBaseAdapter;
import app.tracking.ModuleRegistry;
import app.tracking.TrackEvents;
import app.util.BusinessApi;
import app.util.RouteNavigator;
import app.util2.AppUtils;
import app.util2.CountFormatter;
import app.util2.DensityUtil;
import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util2.MoneyFormatter;
import app.util2.SpUtils;
import app.callback.LoginCallbacks;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.quick.qt.analytics.QtTrackAgent;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.events.ReadMsgEvent;
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent;
import com.dravator.basic.dao.model.events.ThemeEvent;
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
import com.dravator.basic.dao.model.response.appService.UserConfigBean;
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
import com.youth.banner.listener.OnPageChangeListener;

import dialog.CommonDialog;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.dialog.FragmentListPagerAdapter;

import app.user.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Registered as an ARouter route so other modules can build it by path. As a LoginWrapper.View it
 * receives every presenter callback, including many this screen ignores.
 */
@Route(path = "/me/meStyleHZFragment")
public class MeFragment extends BaseFragment implements LoginWrapper.View {
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.appbar)
    public AppBarLayout appbar;
    @BindView(R2.id.user_info_layout)
    public LinearLayout userInfoLayout;
    @BindView(R2.id.iv_user_logo)
    public ImageView ivUserLogo;
    @BindView(R2.id.iv_user_logo_border)
    public ImageView iv_user_logo_border;
    @BindView(R2.id.ll_media_type)
    public View ll_media_type;

    @BindView(R2.id.iv_vip_lebel)
    public ImageView iv_vip_lebel;

    @BindView(R2.id.tv_name_mini)
    public TextView tv_name_mini;

    @BindView(R2.id.iv_user_logo_mini)
    public ImageView iv_user_logo_mini;

    @BindView(R2.id.tv_username)
    public TextView tvUsername;
    @BindView(R2.id.tvMyVerifyState)
    public TextView tvMyVerifyState;
    @BindView(R2.id.tvMyVerifyGo)
    public TextView tvMyVerifyGo;
    @BindView(R2.id.iv_go_real_name)
    public ImageView iv_go_real_name;
    @BindView(R2.id.rl_read_count)
    public View rl_read_count;

    @BindView(R2.id.tv_uid)
    public TextView tvUid;
    @BindView(R2.id.tv_follow)
    public TextView followText;
    @BindView(R2.id.tv_fans)
    public TextView fansText;
    @BindView(R2.id.ll_uid)
    public View ll_uid;
    @BindView(R2.id.tv_tab1)
    public TextView tv_tab1;
    @BindView(R2.id.tv_tab2)
    public TextView tv_tab2;
    @BindView(R2.id.tv_tab3)
    public TextView tv_tab3;
    @BindView(R2.id.tv_tab_view_1)
    public View tv_tab_view_1;
    @BindView(R2.id.tv_tab_view_2)
    public View tv_tab_view_2;
    @BindView(R2.id.tv_tab_view_3)
    public View tv_tab_view_3;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.tv_balance_num)
    public TextView tvBalanceNum;
    @BindView(R2.id.tv_vip_balance_num)
    public TextView tvVipBalanceNum;
    @BindView(R2.id.tv_bank_num)
    public TextView tvBankNum;
    @BindView(R2.id.tv_card_num)
    public TextView tvCardNum;
    @BindView(R2.id.tv_vip_bank_num)
    public TextView tvVipBankNum;
    @BindView(R2.id.tv_vip_card_num)
    public TextView tvVipCardNum;
    @BindView(R2.id.tv_vip_balance_go)
    public TextView tvVipBalanceGo;

    @BindView(R2.id.tv_balance_go)
    public TextView tvBalanceGo;

    @BindView(R2.id.layoutProgress)
    public RelativeLayout layoutProgress;
    @BindView(R2.id.layoutBillProgress)
    public RelativeLayout layoutBillProgress;

    @BindView(R2.id.rvCommon)
    public RecyclerView rvCommon;
    @BindView(R2.id.llMore)
    public LinearLayout llMore;
    @BindView(R2.id.vProgress)
    public View vProgress;
    @BindView(R2.id.vBillProgress)
    public View vBillProgress;

    @BindView(R2.id.rvMore)
    public RecyclerView rvMore;
    @BindView(R2.id.rvCard)
    public RecyclerView rvCard;
    @BindView(R2.id.rvBill)
    public RecyclerView rvBill;
    @BindView(R2.id.iv_vip_banner)
    public ImageView iv_vip_banner;

    @BindView(R2.id.banner)
    public Banner banner;
    @BindView(R2.id.view_split1)
    public View view_split1;

    @BindView(R2.id.view_split2)
    public View view_split2;

    @BindView(R2.id.ll_tab2)
    public View ll_tab2;

    @BindView(R2.id.ll_tab1)
    public View ll_tab1;

    @BindView(R2.id.ll_tab3)
    public View ll_tab3;

    @BindView(R2.id.ll_ecard_layout)
    public View llEcardLayout;

    @BindView(R2.id.ll_mall_layout)
    public View llMallLayout;

    @BindView(R2.id.tv_cash_profit)
    public TextView tv_cash_profit;
    @BindView(R2.id.tv_vip_cash_profit)
    public TextView tv_vip_cash_profit;

    @BindView(R2.id.tv_ecard_amount)
    public TextView tv_ecard_amount;
    @BindView(R2.id.tv_paycard_amount)
    public TextView tv_paycard_amount;
    @BindView(R2.id.tv_birthday_amount)
    public TextView tv_birthday_amount;
    @BindView(R2.id.tv_coupon_amount)
    public TextView tv_coupon_amount;
    @BindView(R2.id.tv_today_amount)
    public TextView tv_today_amount;
    @BindView(R2.id.tv_today_order_Num)
    public TextView tv_today_order_Num;
    @BindView(R2.id.tv_today_amount1)
    public TextView tv_today_amount1;
    @BindView(R2.id.tv_today_order_Num1)
    public TextView tv_today_order_Num1;
    @BindView(R2.id.tv_need_send_num)
    public TextView tv_need_send_num;
    @BindView(R2.id.tv_return_num)
    public TextView tv_return_num;
    @BindView(R2.id.tv_shop_time)
    public TextView tv_shop_time;
    @BindView(R2.id.ll_my_income)
    public View ll_my_income;

    @BindView(R2.id.ll_layout_wallet)
    public View ll_layout_wallet;

    @BindView(R2.id.ll_vip_layout_wallet)
    public View ll_vip_layout_wallet;
    @BindView(R2.id.rl_vip_banner)
    public View rl_vip_banner;
    @BindView(R2.id.iv_top_img)
    public ImageView ivTopImg;
    @BindView(R2.id.ll_top_content)
    public LinearLayout ll_top_content;
    @BindView(R2.id.ll_top)
    public View ll_top;

    @BindView(R2.id.tv_read_count)
    public TextView tv_read_count;
    /**
     * Created by initPresenter only when null, may be replaced through setPresenter, and released
     * and nulled in onDestroy. updateUserDisplay and fetchUserInfo call it directly, so it must be
     * set before they run.
     */
    public LoginWrapper.Presenter presenter;

    /**
     * Holds the last COLLAPSED or EXPANDED state reported by the listener added in setupViews.
     * Intermediate states are ignored, so the previous extreme stays stored while the bar is
     * partly open.
     */
    public AppBarStateChangeListener.State appBarState;

    /**
     * Pages handed to the pager adapter. setupViewPager clears and refills it, so it holds one
     * page when userType is 0 or less and three otherwise.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays -1 until the fetchCount callback from registerMediaCallbacks delivers a status. That
     * callback is only requested while logged in. The common menu treats -1 as not yet known and
     * ignores taps on the innerModule:23 item.
     */
    public int mediaStatus = -1;

    /**
     * True means the next follow-info response, or a logged-out redraw, must rebuild the pager.
     * setupViewPager clears it, and the login event and the logged-out branch of updateUserDisplay
     * set it again.
     */
    public boolean needSetupTabs = true;
    /**
     * Copied from the follow-info response in showFollowInfo and reset to 0 when logged out. Any
     * value above 0 makes setupViewPager add the second and third pages and show their tabs.
     */
    public int userType = 0;

    @BindView(R2.id.iv_person_home)
    public View iv_person_home;

    /**
     * Resets all three tabs to the plain colour, normal weight and hidden underline, then
     * highlights the tab at position. A position outside 0 to 2 matches no case and leaves every
     * tab plain. It is driven by the pager's page-change listener.
     */
    public final void updateTabStyle(int position) {
        tv_tab1.setTextColor(getResources().getColor(R.color.color_99));
        tv_tab2.setTextColor(getResources().getColor(R.color.color_99));
        tv_tab3.setTextColor(getResources().getColor(R.color.color_99));
        tv_tab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_tab_view_1.setVisibility(View.INVISIBLE);
        tv_tab_view_2.setVisibility(View.INVISIBLE);
        tv_tab_view_3.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                tv_tab1.setTextColor(getResources().getColor(R.color.color_33));
                tv_tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_tab_view_1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_tab2.setTextColor(getResources().getColor(R.color.color_33));
                tv_tab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_tab_view_2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_tab3.setTextColor(getResources().getColor(R.color.color_33));
                tv_tab3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_tab_view_3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns a fresh instance with no arguments; all state comes from lifecycle calls and events.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }


    /**
     * orderUrl, consumeUrl and brandUrl are filled by refreshBrand. ecardOrderUrl is filled by
     * refreshECardData, which sets it only while it is still empty. The click handler opens the
     * first three only when they are non-empty, but passes ecardOrderUrl as it is.
     */
    public String orderUrl;
    public String consumeUrl;
    public String brandUrl;
    public String ecardOrderUrl;

    /**
     * Time in milliseconds of the last header redraw that got past the throttle in
     * updateUserDisplay. It starts at 0, so the first throttled call always proceeds.
     */
    public long lastRefreshTime;


    /**
     * Set together by onAdUserInfoLoaded from one AdUserInfo response. They are null until that
     * response arrives.
     */
    public String linkUrlBill;
    public String linkUrlCoupon;
    public String linkUrlBalance;
    public String linkUrlHome;

    /**
     * Injects ARouter fields first, then creates the presenter only if none was set, so a
     * presenter supplied through setPresenter is kept. It also starts the e-card data request.
     */
    public final void initPresenter() {
        ARouter.getInstance().inject(this);
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        BusinessApi.instance.fetchECardData();
    }


    /**
     * Sign-in and clock-in results are handed to the shared LoginCallbacks helper together with
     * this fragment.
     */
    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse canPunchTheClockResponse) {
        LoginCallbacks.onPunchClock(this, canPunchTheClockResponse);
    }

    @Override
    public void handleSignInActivity(SignInActivityResponse result) {
        LoginCallbacks.onSignInActivity(this, result);
    }


    /**
     * This handler and the ones down to handleFindByVerifyPhone are required by LoginWrapper.View
     * but do nothing here, so any such results are dropped.
     */
    @Override
    public void handleQueryMyAccount(MyAccountResponse result) {

    }


    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse o2OIsAdminResponse) {
    }

    @Override
    public void handleO2oToken(O2oTokenResponse result) {

    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse result) {

    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse result) {

    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> result) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {

    }

    @Override
    public void handleLoginResult(LoginResult result) {

    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {

    }

    @Override
    public void handleFindByVerifyPhone(Boolean aBoolean) {

    }

    /**
     * The list result is forwarded unchanged to the shared helper.
     */
    @Override
    public void handleEedsEnterList(List list) {
        LoginCallbacks.onLoginList(this, list);
    }

    /**
     * Returning false leaves back handling to the host.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }


    /**
     * Creates the presenter here so it exists before onResume calls refreshUserDisplay.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initPresenter();
    }

    /**
     * setupViews and setupAppBarListener each add their own offset listener to the same app bar:
     * one tracks the collapsed or expanded state, the other fades the toolbar.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setupViews();
        setupAppBarListener();
    }

    public final void setupAppBarListener() {
        // The lambda forwards every offset change to onAppBarOffset.
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffset(appBarLayout, verticalOffset));
    }

    /**
     * Requests one channel list by code and fills rvMore with card items. When the list is null or
     * empty, or context is gone, the whole llMore section is hidden.
     */
    public final void loadMoreChannels() {
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode("xinhua_center_son2_prod");
        ChannelUtil.loadChannelWithCallback(this.context, channelListParams, new ChannelUtil.ChannelSubscribeCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {
                List<ChannelBean> dataList = channelListResult.getList();
                // context is checked because the callback may run when the fragment has no
                // context, and the adapter needs one.
                if (dataList != null && !dataList.isEmpty() && context != null) {
                    llMore.setVisibility(View.VISIBLE);
                    MultiTypeBaseAdapter channelCardAdapter = new ChannelCardAdapter(context, dataList);
                    channelCardAdapter.setOnItemClickListener(this::onMoreItemClick);
                    rvMore.setAdapter(channelCardAdapter);
                } else {
                    llMore.setVisibility(View.GONE);
                }
            }

            // Logged-out taps go to login without tracking. Otherwise the item is cast to
            // ChannelBean, so the adapter must hold ChannelBean entries, then the channel is
            // opened and its name is tracked.
            private void onMoreItemClick(int position, Object item, View view) {
                if (!UserManager.getInstance().isLogin()) {
                    RouteNavigator.gotoLogin(activity);
                } else {
                    ChannelBean channelBean = (ChannelBean) item;
                    RouteNavigator.openChannel(view.getContext(), channelBean);
                    TrackEvents.trackMyPageButtonClick(context, channelBean.getName());
                }
            }
        });
    }

    /**
     * Sets up the header: state tracking on the app bar, the VIP banner image from the "vipImgUrl"
     * preference sized to a 351:45 ratio, the VIP or plain layout, the unread badge, and the theme
     * colours.
     */
    public final void setupViews() {

        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State appBarState) {
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    MeFragment.this.appBarState = appBarState;
                } else if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                    MeFragment.this.appBarState = appBarState;
                }
            }
        });
        String vipImgUrl = SpUtils.getString(context, "vipImgUrl");
        Glide.with(context).load(vipImgUrl).into(iv_vip_banner);
        DensityUtil.setViewRatio(context, iv_vip_banner, 1, "351:45",24);



        refreshVipLayout();


        // Passing 0 means not all messages are read, so a logged-in user gets a fresh count
        // request; a logged-out user gets the badge hidden.
        updateReadCount(0);


        updateThemeColors();
    }

    /**
     * Reads "isVip" from preferences, with 0 when absent. Only the value 1 counts as VIP: it shows
     * the VIP wallet, avatar border and label and hides the promo banner and the plain wallet. Any
     * other value does the reverse.
     */
    public final void refreshVipLayout(){
        int vip = SpUtils.getInt(context, "isVip", 0);

        rl_vip_banner.setVisibility(vip == 1 ? View.GONE : View.VISIBLE);
        ll_layout_wallet.setVisibility(vip == 1 ? View.GONE : View.VISIBLE);
        ll_vip_layout_wallet.setVisibility(vip == 1 ? View.VISIBLE : View.GONE);
        iv_user_logo_border.setVisibility(vip == 1 ? View.VISIBLE : View.GONE);
        iv_vip_lebel.setVisibility(vip == 1 ? View.VISIBLE : View.GONE);
        // A loaded theme item overrides the header background. The container goes transparent and
        // the theme's top image is loaded as a bitmap behind it. onLoadCleared does nothing, so
        // the last bitmap stays in place.
        if(AppConstants.themeItem != null){
            ll_top_content.setBackgroundColor(Color.TRANSPARENT);
            ivTopImg.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(AppConstants.themeItem.myTopImg).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ivTopImg.setImageBitmap(resource);
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else{
            // Without a theme, the top image is hidden and the background depends on the VIP flag
            // read above.
            ivTopImg.setVisibility(View.GONE);
            if(vip == 1){
                ll_top_content.setBackground(getResources().getDrawable(R.drawable.ic_me_vip_bg));
            }else{
                ll_top_content.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
            }
        }

    }

    /**
     * Paints both scroll thumbs and all three tab underlines with the app's current primary
     * colour. It runs on setup and again on every ThemeEvent.
     */
    public final void updateThemeColors() {
        vProgress.setBackgroundColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        vBillProgress.setBackgroundColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        tv_tab_view_1.setBackgroundColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        tv_tab_view_2.setBackgroundColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        tv_tab_view_3.setBackgroundColor(AppThemeInstance.getInstance().getPrimaryColorValue());
    }

    /**
     * Collapse distance in pixels at which the toolbar becomes fully opaque.
     */
    public int maxRange = 200;

    private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        // Opacity grows with how far the bar has scrolled. An offset of -100 gives 100 / 200 =
        // 0.5, and -190 gives 0.95. A value of 0, fully expanded, hides the toolbar entirely.
        float alpha = (float) (Math.abs(verticalOffset)) / maxRange;
        toolbar.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
        // Values above 0.9 snap to 1. An offset of -300 gives 1.5, which is clamped here to 1, and
        // -190 also shows fully opaque.
        toolbar.setAlpha(alpha > 0.9f ? 1 : alpha);
    }


    /**
     * Rebuilds the pager from scratch. The first page is always added; the second and third pages
     * and their tabs and separators are added only when userType is above 0. A new adapter and a
     * new page-change listener are attached on each call.
     */
    public final void setupViewPager() {
        fragments.clear();
        KanjianFragment kanjianFragment = new KanjianFragment().newInstance(1,"");
        fragments.add(kanjianFragment);
        if (userType > 0) {
            MyNewsFragment myNewsFragment = new MyNewsFragment().newInstance(2, "");
            MyVideoFragment myVideoFragment = new MyVideoFragment().newInstance(3, "");
            fragments.add(myNewsFragment);
            fragments.add(myVideoFragment);
            ll_tab2.setVisibility(View.VISIBLE);
            ll_tab3.setVisibility(View.VISIBLE);
            view_split1.setVisibility(View.VISIBLE);
            view_split2.setVisibility(View.VISIBLE);

        } else {
            ll_tab2.setVisibility(View.GONE);
            ll_tab3.setVisibility(View.GONE);
            view_split1.setVisibility(View.GONE);
            view_split2.setVisibility(View.GONE);
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first tab is styled directly because setting an adapter does not report page 0
        // through onPageSelected.
        tv_tab1.setTextColor(getResources().getColor(R.color.color_33));
        tv_tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_tab_view_1.setVisibility(View.VISIBLE);
        // Cleared so that later follow-info responses do not rebuild the pager until login or
        // logout sets the flag again.
        needSetupTabs = false;
    }

    /**
     * Each resume redraws the header through the 3-second throttle, refreshes the VIP layout once
     * user config arrives, reloads e-card history into the income view, re-requests follow and
     * media status, and reloads the banner. It also opens page tracking, which onPause closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserDisplay();
        BusinessApi.instance.fetchUserConfigIfLoggedIn(this::onResumeConfigLoaded);
        BusinessApi.instance.fetchECardHistory(ll_my_income);
        //获取企业号入驻申请的状态
        registerMediaCallbacks();
        loadAdBanner();
        QtTrackAgent.onPageStart("my_page");
        Map<String, Object> map = new HashMap<>();
        QtTrackAgent.setPageProperty(context, "my_page", map);
    }

    /**
     * Requests the countdown list on the IO scheduler and handles results on the main thread,
     * bound to this fragment's lifecycle. An error hides the shared banner; a success leaves it
     * unchanged.
     */
    public final void loadCountDownBanner(){
        HttpManager.getInstance().createService(AdApi.class)
                .getCountDownList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(new Observer<BaseResponse3<List<CountDownRes>>>() {
                    @Override
                    public void onError(Throwable e) {
                        banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(BaseResponse3<List<CountDownRes>> result) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Loads ads for the "MyPage" position and fills the banner. The request runs on IO, the
     * results are handled on the main thread, and the chain is bound to the lifecycle.
     */
    public final void loadAdBanner() {
        String position = "MyPage";

            HttpManager.getInstance().createService(AdApi.class)
                    .getAdList(position)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(LifecycleBinder.bind(this))
                    .subscribe(new Observer<BaseResponse3<List<AdListRes>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse3<List<AdListRes>> result) {
                            // Only the first AdListRes group is used, and it must contain at least
                            // one item. A null result, an empty data list or an empty first group
                            // hides the banner.
                            if (result != null && result.data != null && result.data.size() > 0 && result.data.get(0).adList.size() > 0) {
                                DensityUtil.setViewRatio(context, banner,1,"7:1",16);
                                List<AdItem> adList = result.data.get(0).adList;
                                AdBannerAdapter bannerAdapter1 = new AdBannerAdapter(adList, 1);
                                // Indicator dots are two of these 2 dp units wide and high. At a
                                // density of 3.0, dp2px returns 6, so each dot is 12 by 12 pixels.
                                int bottomSpace = (int)DensityUtils.dp2px(getContext(),2);
                                banner.setVisibility(View.VISIBLE);
                                banner.setIntercept(false);
                                // The banner does not intercept touches. The dots are
                                // semi-transparent white when idle (alpha 0x50, about 31%) and
                                // opaque white when selected.
                                banner.setAdapter(bannerAdapter1).setIndicator(new CircleIndicator(context)).setIndicatorWidth(bottomSpace*2, bottomSpace*2).setIndicatorGravity(1).setIndicatorNormalColor(Color.parseColor("#50ffffff")).setIndicatorSelectedColor(Color.parseColor("#ffffff"));

                                // The first ad's exposure is tracked once at load with index "0",
                                // because the page listener below reports only later page changes.
                                TrackEvents.trackAdExpose(context,"0","我的广告", "我页", adList.get(0).name);
                                banner.addOnPageChangeListener(new OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // Guards the index against the list size before reading
                                        // the ad name for tracking.
                                        if(adList.size() > position){
                                            TrackEvents.trackAdExpose(context,position+"","我的广告", "我页", adList.get(position).name);
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });

                            }
                            else {
                                // Hiding the banner on an empty result keeps a stale banner from
                                // an earlier load off the screen. An error leaves the banner as it
                                // was.
                                banner.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

    }



    /**
     * Follow info is requested in every case, but media status only when logged in, so mediaStatus
     * keeps its last value, or -1, for a logged-out user.
     */
    public final void registerMediaCallbacks() {
        BusinessApi businessApi = BusinessApi.instance;
        businessApi.fetchMediaInfo(result -> showFollowInfo(result));
        if (UserManager.getInstance().isLogin()) {
            businessApi.fetchCount(status -> setMediaStatus(status));
        }
    }

    /**
     * followingNum and followedNum must be integer strings, because Integer.parseInt throws on
     * anything else. userType is stored before the pager check so a rebuild uses the new value.
     */
    private void showFollowInfo(MediaHomeFollowBean result) {
        userType = result.userType;
        followText.setText(CountFormatter.format(Integer.parseInt(result.followingNum), ""));
        fansText.setText(CountFormatter.format(Integer.parseInt(result.followedNum), ""));
        // Rebuilding only when flagged means repeated resumes refresh the counts without
        // recreating the tab pages.
        if (needSetupTabs) {
            setupViewPager();
        }
    }

    private void setMediaStatus(Integer status) {
        this.mediaStatus = status;
    }

    /**
     * Copies the four link URLs from the ad user info response when it arrives.
     */
    public final void loadAdUserInfo() {
        BusinessApi.instance.fetchAdUserInfo(info -> onAdUserInfoLoaded(info));
    }

    private void onAdUserInfoLoaded(AdUserInfo info) {
        linkUrlBill = info.linkUrlBill;
        linkUrlCoupon = info.linkUrlCoupon;
        linkUrlBalance = info.linkUrlBalance;
        linkUrlHome = info.linkUrlHome;
    }

    /**
     * Pairs with the onPageStart call in onResume so page tracking covers only visible time.
     */
    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("my_page");
    }

    /**
     * Loads both menu rows when the lazily loaded fragment resumes; each load first attaches its
     * scroll-thumb listener.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        loadCommonChannels();
        loadBillChannels();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Resets the registry's secondary module each time resume loading finishes.
        ModuleRegistry.getInstance().resetSecondaryModule();
    }

    /**
     * Fills rvCommon from the channel list for its code. The adapter is created, attached and
     * given data inside the callback, and only when a context exists.
     */
    public final void loadCommonChannels() {
        setupCommonScrollListener();
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode("xinhua_center_son4_prod");
        ChannelUtil.loadChannelWithCallback(this.context, channelListParams, new ChannelUtil.ChannelSubscribeCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {

                if (context != null) {
                    List<ChannelBean> dataList = channelListResult.getList();
                    MineMenuAdapter mineMenuAdapter = new MineMenuAdapter();
                    rvCommon.setAdapter(mineMenuAdapter);
                    mineMenuAdapter.setNewData(dataList);
                    mineMenuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(mineMenuAdapter, adapter, view, position));
                }
            }

            // Unlike the bill menu, the tap is tracked before the login check, so logged-out taps
            // are tracked too.
            private void onMenuItemClick(MineMenuAdapter mineMenuAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ChannelBean channelBean = (ChannelBean) mineMenuAdapter.getData().get(position);
                TrackEvents.trackMyPageButtonClick(context, channelBean.getName());
                if (!UserManager.getInstance().isLogin()) {
                    RouteNavigator.gotoLogin(activity);
                } else {
                    // This one link value is handled natively instead of as a web page. Its target
                    // depends on mediaStatus.
                    if ("innerModule:23".equals(channelBean.getLinkUrl())) {
                        // Status -1 means no status has arrived yet, so the tap does nothing.
                        if (mediaStatus == -1) {
                            return;
                        }
                        // Statuses 1 and 2 open the auth-status screen with the status in its
                        // bundle. Any other known status opens the application web page, with its
                        // title taken from the HTML.
                        if (mediaStatus == 1 || mediaStatus == 2) {
                            Bundle b = new Bundle();
                            b.putInt("status", mediaStatus);
                            RouteNavigator.navigateRoute("/mc/activity/AuthStatusActivity", b);
                        } else {
                            ARouter.getInstance().build("/main/url")
                                    .withParcelable(
                                            "web_bean",
                                            new WebBean(4, "", "https://frontend.example/activities/pages/fusionApply/index.html#"))
                                    .withBoolean("getHtmlTitle", true).navigation();
                        }
                    } else {
                        // Every other item opens its link through WebNavigator with an empty
                        // title.
                        WebNavigator.navigate(getActivity(), "", channelBean.getLinkUrl(), "", null);
                    }

                }


            }
        });

    }

    /**
     * Same flow as loadCommonChannels for the bill menu row, plus showing its scroll track only
     * when the row can scroll.
     */
    public final void loadBillChannels() {
        setupBillScrollListener();
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode("xinhua_center_son5_prod");
        ChannelUtil.loadChannelWithCallback(this.context, channelListParams, new ChannelUtil.ChannelSubscribeCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {

                if (context != null) {
                    List<ChannelBean> dataList = channelListResult.getList();
                    MineMenuAdapter mineMenuAdapter = new MineMenuAdapter();
                    // The track is shown only for more than four items: with 5 items it is
                    // visible, with 4 or a null list it is hidden.
                    layoutBillProgress.setVisibility(dataList != null && dataList.size() > 4 ? View.VISIBLE : View.GONE);
                    rvBill.setAdapter(mineMenuAdapter);
                    mineMenuAdapter.setNewData(dataList);
                    mineMenuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(mineMenuAdapter, adapter, view, position));
                }
            }

            // Logged-out taps go to login without tracking; logged-in taps open the link and then
            // track the item name.
            private void onMenuItemClick(MineMenuAdapter mineMenuAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (!UserManager.getInstance().isLogin()) {
                    RouteNavigator.gotoLogin(activity);
                } else {
                    ChannelBean channelBean = (ChannelBean) mineMenuAdapter.getData().get(position);
                    WebNavigator.navigate(getActivity(), "", channelBean.getLinkUrl(), "", null);
                    TrackEvents.trackMyPageButtonClick(context, channelBean.getName());
                }
            }
        });

    }

    /**
     * Moves the bill thumb so that its position inside the track matches how far the row has
     * scrolled horizontally.
     */
    public final void setupBillScrollListener() {
        rvBill.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int range = recyclerView.computeHorizontalScrollRange();
                int extent = recyclerView.computeHorizontalScrollExtent();
                // Multiplying by 1.0 forces floating division. Integer division would give 0 until
                // the row reached its end. With a range of 1000, an extent of 400 and an offset of
                // 300, the fraction is 300 / 600 = 0.5.
                double var = recyclerView.computeHorizontalScrollOffset() * 1.0 / (range - extent);
                // interval指的是横向滑动条x轴的位移范围
                float interval = (layoutBillProgress.getWidth() - vBillProgress.getWidth());
                // The fraction is scaled by the room left for the thumb. With a 60 px track and a
                // 20 px thumb, the interval is 40, so a fraction of 0.5 moves the thumb by 20 px.
                float transRange = (float) (var * interval);
                vBillProgress.setTranslationX(transRange);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    /**
     * Same thumb mapping as setupBillScrollListener, applied to the common menu row and its track.
     */
    public final void setupCommonScrollListener() {
        rvCommon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int range = recyclerView.computeHorizontalScrollRange();
                int extent = recyclerView.computeHorizontalScrollExtent();
                double var = recyclerView.computeHorizontalScrollOffset() * 1.0 / (range - extent);
                // interval指的是横向滑动条x轴的位移范围
                float interval = (layoutProgress.getWidth() - vProgress.getWidth());
                float transRange = (float) (var * interval);
                vProgress.setTranslationX(transRange);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    /**
     * The unread count is fetched only for a logged-in user and an isReadAll of 0. Any other
     * isReadAll hides the badge at once without a request.
     */
    public final void updateReadCount(int isReadAll) {
        if (UserManager.getInstance().isLogin() && isReadAll == 0) {
            BusinessApi.instance.fetchNumber(this::updateReadBadge);
        } else {
            rl_read_count.setVisibility(View.GONE);
        }
    }

    /**
     * Read-message events reuse updateReadCount, so an event with a non-zero isReadAll simply
     * hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageReadNumEvent(ReadMsgEvent event) {
        updateReadCount(event.isReadAll);
    }

    /**
     * Counts above 99 are shown as "99": 150 displays "99", 7 displays "7", and 0 or less hides
     * the badge.
     */
    private void updateReadBadge(Integer number) {
        if (number > 0) {
            tv_read_count.setText(number > 99 ? "99" : number + "");
            rl_read_count.setVisibility(View.VISIBLE);
        } else {
            rl_read_count.setVisibility(View.GONE);
        }
    }

    /**
     * After login, the e-card data, follow and media status, e-card history, user config and
     * unread count are all requested again. The header itself is not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        BusinessApi businessApi = BusinessApi.instance;
        businessApi.fetchECardData();
        // Set before registerMediaCallbacks so the follow-info response rebuilds the pager for the
        // new user's userType.
        needSetupTabs = true;
        registerMediaCallbacks();
        businessApi.fetchECardHistory(ll_my_income);
        businessApi.fetchUserConfigIfLoggedIn(this::onLoginConfigLoaded);
        updateReadCount(0);
    }

    /**
     * The config bean is not read. refreshVipLayout reads its flags from preferences, so the
     * callback only marks when to redraw.
     */
    private void onLoginConfigLoaded(UserConfigBean userConfigBean) {
        refreshVipLayout();
    }
    private void onResumeConfigLoaded(UserConfigBean userConfigBean){
        refreshVipLayout();
    }

    /**
     * A profile edit redraws at once, skipping the 3-second throttle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInf(ModifyUserInfoEvent event) {
        updateUserDisplay(false);
    }


    /**
     * The throttled entry point, used from onResume.
     */
    public final void refreshUserDisplay() {
        updateUserDisplay(true);
    }

    /**
     * True only while repaintUserDisplay runs. It makes updateUserDisplay skip fetchUserInfo, so a
     * detail response or error that triggers a redraw does not send another detail request.
     */
    private boolean repaintOnly;

    private void repaintUserDisplay() {
        // The finally block clears the flag even if the redraw throws, so later redraws still
        // fetch details.
        repaintOnly = true;
        try {
            updateUserDisplay(false);
        } finally {
            repaintOnly = false;
        }
    }

    /**
     * Redraws the header from the cached UserInfoBean. checkThrottle is true from onResume, and
     * false from the event, error and detail-answer paths, which always redraw. The green-coin
     * request goes out on every call, even when the throttle returns early.
     */
    public final void updateUserDisplay(boolean checkThrottle) {
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        presenter.getGreenCoin();
        // A null bean or an empty id counts as logged out. The header shows the login prompt and
        // default avatars, userType drops to 0, and the pager is rebuilt with one page.
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getId())) {
            tvMyVerifyState.setVisibility(View.GONE);
            tvMyVerifyGo.setVisibility(View.GONE);
            tvUsername.setText(getResources().getString(R.string.me_login_register));
            tv_name_mini.setText("");
            iv_person_home.setVisibility(View.GONE);
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
            iv_user_logo_mini.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
            tvUid.setText("");
            userType = 0;
            needSetupTabs = true;
            setupViewPager();
        } else {
            // skip repeated refreshes within 3 seconds
            if (checkThrottle && System.currentTimeMillis() - lastRefreshTime < 3000) {
                return;
            }
            // The timestamp is updated only when the redraw goes ahead, so throttled calls do not
            // stretch the window.
            lastRefreshTime = System.currentTimeMillis();
            tvUsername.setText(userInfoBean.getUsername());
            tv_name_mini.setText(userInfoBean.getUsername());
            iv_person_home.setVisibility(View.VISIBLE);
            tvUid.setText(userInfoBean.getM2oId());
            // An empty avatar URL falls back to the default drawable in both the large and the
            // mini avatar.
            if (TextUtils.isEmpty(userInfoBean.getHeadimg())) {
                ImageLoader.loadDefaultAvatar(this.activity, ivUserLogo);
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
                iv_user_logo_mini.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_user_default_hz));
            } else {
                ImageLoader.loadAvatar(ImageLoader.MODE_CIRCLE, getContext(), ivUserLogo, userInfoBean.getHeadimg(), R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);
                ImageLoader.loadAvatar(ImageLoader.MODE_CIRCLE, getContext(), iv_user_logo_mini, userInfoBean.getHeadimg(), R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);
            }
            tvMyVerifyState.setVisibility(View.VISIBLE);
            tvMyVerifyGo.setVisibility(View.VISIBLE);
            // A verifyState of 0 shows the not-verified texts with the action link. Any other
            // value shows the verified text with an icon and hides the link.
            if (userInfoBean.getVerifyState() == 0) {
                tvMyVerifyState.setText("未实名");
                tvMyVerifyGo.setText("去实名");
                tvMyVerifyGo.setVisibility(View.VISIBLE);
                tvMyVerifyState.setCompoundDrawables(null, null, null, null);
            } else {
                tvMyVerifyState.setText("已实名>");
                tvMyVerifyGo.setText("实名信息");
                tvMyVerifyGo.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_me_center_verified);
                if (drawable != null) {
                    // setCompoundDrawables uses the drawable's bounds as they are, so they are set
                    // to the intrinsic size first; otherwise the icon would have empty bounds.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvMyVerifyState.setCompoundDrawables(drawable, null, null, null);
                }
            }
            // Requests fresh details; the answer comes back through handleUserInfo or handleError.
            if (!repaintOnly) fetchUserInfo(userInfoBean.getId());
        }

        // When logged in, this reads the bean without a null check, so it relies on isLogin()
        // being true only when a cached bean exists.
        if (UserManager.getInstance().isLogin()) {
            if (userInfoBean.getVerifyState() == 0) {
                iv_go_real_name.setVisibility(View.VISIBLE);
            } else {
                iv_go_real_name.setVisibility(View.GONE);
            }
        } else {
            iv_go_real_name.setVisibility(View.GONE);
        }


    }

    /**
     * Sends a detail request for userId through the presenter. The result is stored and redrawn by
     * handleUserInfo.
     */
    public final void fetchUserInfo(String userId) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = userId;
        presenter.getUserInfoDetail(userInfoParams);
    }

    public final void openPersonalHome() {
        boolean hasPersonalPage = SpUtils.getBoolean(AppUtils.getApp(), "hasPersonalPage", false);
        String pageUrl = SpUtils.getString(AppUtils.getApp(), "hasPersonalPageUrl");
        if (hasPersonalPage && !TextUtils.isEmpty(pageUrl)) {
            if (pageUrl.startsWith("openMediaHome://")) {
                ARouter.getInstance().build("/me/PersonHomeActivity").navigation();
            } else {
                // The separator depends on whether a query already exists: "page" becomes
                // "page?userId=7", and "page?a=1" becomes "page?a=1&userId=7".
                String url = pageUrl.contains("?")
                        ? pageUrl + "&userId=" + UserManager.getInstance().getUserId()
                        : pageUrl + "?userId=" + UserManager.getInstance().getUserId();
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "", url))
                        .withBoolean("getHtmlTitle", true).navigation();
            }
        }
    }

    /**
     * Logged-out users are sent to login first. An empty URL is ignored. Unlike most links in this
     * screen, the page title is not taken from the HTML.
     */
    public final void openUrl(String url) {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.gotoLogin(activity);
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", url)).navigation();
        }
    }

    /**
     * The annotation lists the R2 constants that ButterKnife needs in a library module, while the
     * body compares against R ids, which are the values the views hold at runtime.
     */
    @OnClick({R2.id.iv_user_logo, R2.id.iv_user_logo_mini, R2.id.iv_person_home, R2.id.tvMyVerifyGo, R2.id.tv_hot_line,
            R2.id.tv_servicer, R2.id.tv_setting, R2.id.iv_setting, R2.id.ll_blank, R2.id.ll_vip_blank, R2.id.ll_card,
            R2.id.ll_vip_card, R2.id.ll_balance, R2.id.ll_vip_balance, R2.id.ll_wallet, R2.id.ll_vip_wallet,
            R2.id.tv_balance_go, R2.id.tv_username, R2.id.tv_green_coin, R2.id.tvMyVerifyState, R2.id.tv_uid,
            R2.id.tv_follow_label, R2.id.tv_follow, R2.id.tv_fans_label, R2.id.tv_fans, R2.id.iv_go_real_name,
            R2.id.ll_order, R2.id.ll_scan, R2.id.ll_my_income_click, R2.id.ll_tab1, R2.id.ll_tab2, R2.id.ll_tab3,
            R2.id.iv_vip_lebel, R2.id.ll_vip_center, R2.id.iv_vip_banner, R2.id.rl_message, R2.id.iv_message,
            R2.id.tv_query_bill1, R2.id.tv_query_bill2})
    @SuppressLint("InvalidR2Usage")
    public void onViewClicked(View view) {
        int id = view.getId();
        // The avatars, home icon and username all lead to the personal home page, behind a login
        // check.
        if (id == R.id.iv_user_logo || id == R.id.iv_user_logo_mini || id == R.id.iv_person_home || id == R.id.tv_username) {
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
                return;
            }
            openPersonalHome();
        } else if (id == R.id.tv_hot_line) {
            callServiceHotline();
        } else if (id == R.id.tv_servicer) {
            // Continues only when checkLogin returns true. The avatar and name are URL-encoded
            // before they are appended; the uid and phone are appended as they are.
            if(RouteNavigator.checkLogin()){
                UserInfoBean info = UserManager.getInstance().getUserInfo();
                String url = IntegralUrls.instance.getCustomerServiceUrl()+"&uid="+info.getM2oId()+"&avatar="+ URLEncoder.encode(info.getHeadimg())+"&nickName="+ URLEncoder.encode(info.getUsername())+"&phone="+info.getPhone()+"&showOutlinkMenu=0";
                ARouter.getInstance().build("/main/url")
                        .withParcelable(
                                "web_bean",
                                new WebBean(4, "官方客服", url))
                        .withBoolean("getHtmlTitle", true).navigation();
            }

        } else if (id == R.id.tvMyVerifyGo || id == R.id.iv_go_real_name) {
            //未实名跳转到实名
            UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
            // Tracked before any check, so taps by logged-out users are counted too.
            TrackEvents.trackMyPageButtonClick(context, "去实名");
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
                if (userInfoBean.getVerifyState() == 0) {

                    // An unverified user without a bound phone goes to phone binding first, with
                    // request code 99. onActivityResult then continues to verification.
                    if (!UserManager.getInstance().hasBindPhone()) {
                        Bundle b = new Bundle();
                        b.putBoolean("BIND_PHONE", false);
                        RouteNavigator.startFragmentForResult(this, "/me/bindPhone", b, 99);
                        return;
                    }
                    ARouter.getInstance().build("/me/activity/PerfectRealNameActivity").navigation();
                } else {
                    ARouter.getInstance().build("/me/activity/PerfectRealNameSuccessActivity").navigation();
                }
            }
        } else if (id == R.id.tv_setting || id == R.id.iv_setting) {
            // Settings opens without a login check.
            RouteNavigator.openRoute("/me/activity/SettingActivity");
            TrackEvents.trackMyPageButtonClick(context, "设置");
        } else if (id == R.id.tv_green_coin) {
            TrackEvents.trackMyPageButtonClick(context, "绿币");
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            } else {
                ARouter
                        .getInstance()
                        .build("/main/url")
                        .withParcelable(
                                "web_bean",
                                new WebBean(4, "积分", IntegralUrls.instance.getIntegralUrl() + "?hideTopView=1"))
                        .withBoolean("getHtmlTitle", true).navigation();
            }
        } else if (id == R.id.ll_blank || id == R.id.ll_vip_blank || id == R.id.ll_balance || id == R.id.tv_balance_go || id == R.id.ll_vip_balance) {
            // ll_balance, tv_balance_go and ll_vip_balance are tracked under one label; the two
            // bank-card ids are tracked under the other.
            TrackEvents.trackMyPageButtonClick(context, id == R.id.ll_balance || id == R.id.tv_balance_go || id == R.id.ll_vip_balance ? "余额" : "银行卡");
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            } else {

                    // The wallet-type preference, 0 when absent, chooses the target: 0 opens the
                    // web wallet page, and any other value opens the native wallet screen.
                    if(SpUtils.getInt(getContext(), IntegralUrls.instance.getWalletTypeKey(),0) == 0){
                        ARouter
                                .getInstance()
                                .build("/main/url")
                                .withParcelable(
                                        "web_bean",
                                        new WebBean(4, "钱包", IntegralUrls.instance.getBalanceUrl() + "?hideTopView=1"))
                                .withBoolean("getHtmlTitle", true).navigation();
                    }else{
                        ARouter
                                .getInstance()
                                .build("/me/activity/WalletActivity")
                                .navigation();
                    }



            }
        } else if (id == R.id.ll_wallet || id == R.id.ll_vip_wallet) {
            // Both wallet views open the same fixed cash-income page behind a login check.
            TrackEvents.trackMyPageButtonClick(context, "钱包");
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            } else {
                ARouter
                        .getInstance()
                        .build("/main/url")
                        .withParcelable(
                                "web_bean",
                                new WebBean(4, "现金收益", "https://points.example/multi-H5/pointsDetails.html?showBack=0&active=1"))
                        .withBoolean("getHtmlTitle", true).navigation();
            }
        }
        else if (id == R.id.ll_card || id == R.id.ll_vip_card) {
            TrackEvents.trackMyPageButtonClick(context, "卡券");
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            } else {
                // The card entries follow the same wallet-type split as the balance entries, but
                // open the card URL on the web path.
                if(SpUtils.getInt(getContext(), IntegralUrls.instance.getWalletTypeKey(),0) == 0){
                    ARouter
                            .getInstance()
                            .build("/main/url")
                            .withParcelable(
                                    "web_bean",
                                    new WebBean(4, "钱包", IntegralUrls.instance.getCardUrl() + "?hideTopView=1"))
                            .withBoolean("getHtmlTitle", true).navigation();
                }else{
                    ARouter
                            .getInstance()
                            .build("/me/activity/WalletActivity")
                            .navigation();
                }

            }
        } else if (id == R.id.tvMyVerifyState) {
            // Only verified users are navigated; otherwise the tap is only tracked.
            TrackEvents.trackMyPageButtonClick(context, "查看实名");
            if (UserManager.getInstance().isLogin()) {
                UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
                if (userInfoBean.getVerifyState() != 0) {
                    ARouter.getInstance().build("/me/activity/PerfectRealNameSuccessActivity").navigation();
                }
            }
        } else if (id == R.id.tv_uid) {
            // Copies the cached m2o id to the clipboard. It has no login check and reads the
            // cached bean directly.
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            String m2oId = userInfo.getM2oId();
            DensityUtil.copyText(context, m2oId);
            ToastUtils.showShort("复制成功");
        } else if (id == R.id.tv_follow_label || id == R.id.tv_follow) {
            TrackEvents.trackMyPageButtonClick(context, "关注");
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            } else {
                // isFans 0 opens the following list, and the fans branch below passes 1 to the
                // same screen.
                ARouter.getInstance().build("/me/PersonFollowActivity").withInt("isFans", 0).navigation();
            }
        } else if (id == R.id.tv_fans_label || id == R.id.tv_fans) {
            TrackEvents.trackMyPageButtonClick(context, "粉丝");
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            } else {
                ARouter.getInstance().build("/me/PersonFollowActivity").withInt("isFans", 1).navigation();
            }
        } else if (id == R.id.ll_order) {
            TrackEvents.trackMyPageButtonClick(context, "订单查询");
            // orderUrl, consumeUrl and brandUrl come from refreshBrand. While they are empty, a
            // tap is only tracked.
            if (!TextUtils.isEmpty(orderUrl))
                ARouter.getInstance().build("/main/url")
                        .withParcelable(
                                "web_bean",
                                new WebBean(4, "", orderUrl))
                        .withBoolean("getHtmlTitle", true).navigation();
        } else if (id == R.id.ll_scan) {
            TrackEvents.trackMyPageButtonClick(context, "扫码核销");
            if (!TextUtils.isEmpty(consumeUrl))
                ARouter.getInstance().build("/main/url")
                        .withParcelable(
                                "web_bean",
                                new WebBean(4, "", consumeUrl))
                        .withBoolean("getHtmlTitle", true).navigation();
        } else if (id == R.id.ll_my_income_click) {
            TrackEvents.trackMyPageButtonClick(context, "我的店铺");
            if (!TextUtils.isEmpty(brandUrl))
                ARouter.getInstance().build("/main/url")
                        .withParcelable(
                                "web_bean",
                                new WebBean(4, "", brandUrl))
                        .withBoolean("getHtmlTitle", true).navigation();
        } else if (id == R.id.ll_tab1) {
            // Selecting a page fires onPageSelected, which restyles the tabs. The second and third
            // tabs are hidden when the pager has only one page.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.ll_tab2) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.ll_tab3) {
            viewPager.setCurrentItem(2);
        } else if(id == R.id.iv_vip_banner || id ==R.id.iv_vip_lebel || id ==R.id.ll_vip_center){

            // Only an "isVipOpen" value of 1 opens the VIP page, using the stored URL or a
            // built-in default when it is empty. openUrl still requires login. Any other value
            // shows a toast.
            int isvip = SpUtils.getInt(context, "isVipOpen",0);
            if(isvip == 1){
                String url = SpUtils.getString(context,"vipOpenUrl","");
                if(TextUtils.isEmpty(url)){
                    url = "https://frontend.example/activity-single-page2025/99vip.html";
                }
                openUrl(url);
            }else{
                ToastUtils.showShort("敬请期待!");
            }
        }else if (id == R.id.rl_message || id == R.id.iv_message) {
            RouteNavigator.openRoute("/main/MessageActivity");
        } else if (id == R.id.tv_query_bill2 || id == R.id.tv_query_bill1) {
            // Opens ecardOrderUrl as it is, so the page gets null until some ECardData has
            // supplied a URL.
            ARouter
                    .getInstance()
                    .build("/main/url")
                    .withParcelable(
                            "web_bean",
                            new WebBean(4, "查账单", ecardOrderUrl))
                    .withBoolean("getHtmlTitle", true).navigation();
        }
    }


    /**
     * Being sticky, this also receives the last posted BrandData as soon as the fragment
     * registers. The income area is shown first, then each section is shown only if its data
     * exists and its brand flag equals 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshBrand(BrandData brandData) {
        ll_my_income.setVisibility(View.VISIBLE);
        BrandBean mBrandBean = brandData.brandDataMap;
        BrandBean.EcardData ecardData = mBrandBean.ecardData;
        BrandBean.MallData mallData = mBrandBean.mallData;

        brandUrl = mBrandBean.brandUrl;
        if (ecardData != null && mBrandBean.isEcardBrand == 1) {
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

        // orderUrl and consumeUrl are updated only when the mall section is shown, so they keep
        // earlier values when it is hidden.
        if (mallData != null && brandData.brandDataMap.isMallBrand == 1) {
            llMallLayout.setVisibility(View.VISIBLE);
            tv_today_amount1.setText(mallData.todayAmount);
            tv_today_order_Num1.setText(mallData.todayOrderNum);
            tv_need_send_num.setText(mallData.needSendNum);
            tv_return_num.setText(mallData.needRefundNum);

            orderUrl = mallData.orderUrl;
            consumeUrl = mallData.consumeUrl;
        } else {
            llMallLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Sticky like refreshBrand. The order URL is taken only from the first data that supplies one.
     * A non-null card map fills only the fields the data reports; a null map resets the wallet and
     * counters to zero and hides the income and uid rows.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshECardData(ECardData ecardData) {
        if (ecardData != null) {
            if (TextUtils.isEmpty(ecardOrderUrl)) {
                ecardOrderUrl = ecardData.getOrderUrl();
            }
            if (ecardData.getCardDataMap() != null) {
                ll_uid.setVisibility(View.VISIBLE);

                if (ecardData.hasECardStatus()) {
                    // An e-card status of "2" shows the balance numbers and hides both go links.
                    // Any other status shows the plain go link and the VIP balance and hides the
                    // plain balance number.
                    if (!TextUtils.equals("2", ecardData.getECardStatus())) {
                        tvBalanceGo.setVisibility(View.VISIBLE);
                        tvVipBalanceNum.setVisibility(View.VISIBLE);
                        tvBalanceNum.setVisibility(View.GONE);

                        tvVipBalanceGo.setVisibility(View.GONE);
                    } else {
                        tvBalanceGo.setVisibility(View.GONE);
                        tvVipBalanceGo.setVisibility(View.GONE);

                        tvBalanceNum.setVisibility(View.VISIBLE);
                        tvVipBalanceNum.setVisibility(View.VISIBLE);
                    }
                }
                if (ecardData.hasBalance()) {
                    // The balance is trimmed before display, and blank values leave the previous
                    // text.
                    if (!TextUtils.isEmpty(ecardData.getBalance())) {
                        tvBalanceNum.setText(ecardData.getBalance().trim());
                        tvVipBalanceNum.setText(ecardData.getBalance().trim());
                        tvVipBalanceNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }
                }
                if (ecardData.hasBankCardNum()) {
                    tvBankNum.setText(ecardData.getBankCardNum());
                    tvVipBankNum.setText(ecardData.getBankCardNum());

                }
                if (ecardData.hasCouponNum()) {
                    tvCardNum.setText(ecardData.getCouponNum());
                    tvVipCardNum.setText(ecardData.getCouponNum());
                }
            } else {
                tvBalanceGo.setVisibility(View.VISIBLE);
                tvBalanceNum.setVisibility(View.GONE);
                tvBalanceNum.setText("0");
                tvVipBalanceNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvVipBalanceNum.setText("0");
                tvBankNum.setText("0");
                tvCardNum.setText("0");
                tv_cash_profit.setText("0");
                ll_my_income.setVisibility(View.GONE);
                // The missing-card-data case also zeroes the follow and fan counts, although
                // showFollowInfo fills them from a separate request.
                followText.setText("0");
                fansText.setText("0");
                ll_uid.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and drops the reference; the view field setup is left to the base
        // class.
        if (this.presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult loginResult) {
        // A successful third-party login requests the user's details, which then reach
        // handleUserInfo.
        if (loginResult._success) {
            fetchUserInfo(loginResult.getUser().getId());
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {
        // Stored before the redraw so the cached bean updateUserDisplay reads is the new one. It
        // redraws without the throttle and does not fetch the details again.
        UserManager.getInstance().setUserInfo(userInfo);
        repaintUserDisplay();
    }

    @Override
    public void handleError(boolean userVisible, String resourceClassName, int code, String errorMsg) {
        // Only failures from UserInfoLogic redraw the header, with the throttle off, from the
        // cached user. No further detail request is issued.
        if (resourceClassName.equals(UserInfoLogic.class.getName())) {
            repaintUserDisplay();
        }
    }

    @Override
    public void handleGreenCoinRequest(BaseResponse3<List<GreenCoinResponse>> response) {
        List<GreenCoinResponse> data = response.getData();
        // Responses with fewer than three entries leave the figures unchanged. Only the first
        // entry's value is shown, formatted, in both the plain and the VIP wallet.
        if (data != null && data.size() >= 3) {
            tv_cash_profit.setText(MoneyFormatter.format(data.get(0).value));
            tv_vip_cash_profit.setText(MoneyFormatter.format(data.get(0).value));
        }
    }

    @Override
    public void handleUnAuditNum(NumResponse numResponse) {
        // Unaudited counts, dept results and group login are handed to the shared LoginCallbacks
        // helper together with this fragment.
        LoginCallbacks.onNumber(this, numResponse);
    }

    @Override
    public void handleDraftLib(UserDeptResult result) {
        LoginCallbacks.onUserDept(this, result);
    }

    @Override
    public void handleGroupLogin(GroupLoginBean bean) {
        LoginCallbacks.onGroupLogin(this, bean);
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        // Replaces whatever presenter initPresenter made; initPresenter keeps a presenter that is
        // already set.
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent action) {
        // Only the RELOAD_USER_UI type acts: it redraws without the throttle and, because
        // repaintOnly is false here, requests fresh details.
        if (action.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            updateUserDisplay(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code used when sending the user to bind a phone. Verification
        // continues only if that screen returned OK and a phone is now bound.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                if (UserManager.getInstance().hasBindPhone()) {
                    ARouter.getInstance().build("/me/activity/PerfectRealNameActivity").navigation();
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent action) {
        // Events with an empty user id are ignored; otherwise fresh details are requested for that
        // id.
        if (!TextUtils.isEmpty(action.getUserId())) {
            fetchUserInfo(action.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void themeEvent(ThemeEvent action) {
        updateThemeColors();
    }


    /**
     * Fills rvCard with four fixed entries, each with source type "inner" and channel type 5. The
     * order, evaluation and coupon links get "?hideTopView=1"; the mall link is used as it is.
     */
    public final void setupCardEntries() {
        List<ChannelBean> dataSet = new ArrayList<>();
        ChannelBean order = new ChannelBean("icon_hz_order.png", "我的订单");
        order.setSourceType("inner");
        order.setChannelType(5);
        order.setLinkUrl(IntegralUrls.instance.getOrderUrl()+"?hideTopView=1");
        dataSet.add(order);

        ChannelBean judge = new ChannelBean("icon_hz_judge.png", "评价中心");
        judge.setSourceType("inner");
        judge.setChannelType(5);
        judge.setLinkUrl(IntegralUrls.instance.getEvaluationUrl()+"?hideTopView=1");
        dataSet.add(judge);

        ChannelBean ticket = new ChannelBean("icon_hz_ticket.png", "券红包");
        ticket.setSourceType("inner");
        ticket.setChannelType(5);
        ticket.setLinkUrl(IntegralUrls.instance.getCouponUrl()+"?hideTopView=1");
        dataSet.add(ticket);

        ChannelBean shop = new ChannelBean("icon_hz_shop.png", "商城");
        shop.setSourceType("inner");
        shop.setChannelType(5);
        shop.setLinkUrl(IntegralUrls.instance.getMallUrl());
        dataSet.add(shop);

        MultiTypeBaseAdapter cardAdapter = new ChannelCardAdapter(context, dataSet);
        rvCard.setAdapter(cardAdapter);
        cardAdapter.setOnItemClickListener(this::onCardItemClick);

    }

    /**
     * Logged-in taps open the channel carried by the item; logged-out taps go to login.
     */
    private void onCardItemClick(int position, Object obj, View view) {
        if (UserManager.getInstance().isLogin()) {
            ChannelBean channel = (ChannelBean) obj;
            RouteNavigator.openChannel(view.getContext(), channel);
        } else {
            RouteNavigator.gotoLogin(activity);
        }
    }

    /**
     * Shows a confirm dialog with the hotline number in its title. Only confirming passes the
     * number to PhoneUtils.dial; cancelling does nothing.
     */
    public final void callServiceHotline() {
        String mobile = "55501";
        final CommonDialog dg = new CommonDialog.CommonDialogBuilder(activity)
                .setTitle("客服热线："+mobile)
                .setPositiveText("拨打")
                .setNegativeText("取消").setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onInput(String words) {
                    }

                    @Override
                    public void onConfirm() {
                        PhoneUtils.dial(mobile);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).build();
        dg.show();
    }
}
