/*
 * Hosts one bottom-tab page of the main screen, chosen by the FOOT_INDEX argument and the matching
 * footer entry of the app theme. A news entry asks the presenter for a channel list. The result
 * comes back through handleChannelResult, and renderChannels then fills the parallel channels,
 * titles, fragments and tabItems lists that the pager adapter and the MagicIndicator navigator
 * both read. Other entry types put a single fragment straight into the pager. On the first tab a
 * SmartRefreshLayout with a two-level header adds pull-to-refresh and a web "second floor", driven
 * by refresh states and EventBus events. Page selection then handles link channels, fullscreen
 * short-video mode and whether pulling is allowed.
 */
package com.dravator.basic.main.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.events.ChangeChannelNameEvent;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.HideTwoLevelEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.NightModeEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.ShortVideoFullscreenSelectEvent;
import com.dravator.basic.dao.model.events.TwoLevelEvent;
import com.dravator.basic.dao.model.events.TwoLevelRefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.basic.main.widget.Main2ChannelTitleView;
import com.dravator.basic.main.widget.MainViewPager;
import com.dravator.client.ClientUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account.AccountUtils;
import adapter.ChannelFragmentAdapter;
import app.analytics.Analytics;
import app.channel.ChannelUtil;
import app.channel.FeatureSwitch;
import app.news.list.ActivityLauncher;
import app.news.list.SubscribeBaseFragment;
import app.bridge.WebNavigator;
import app.api.AppConstants;
import app.util2.DensityUtils;
import app.bridge.UrlRouter;
import app.bridge.WebNavigator;
import app.util.ChannelRouter;
import app.util.JsBridgeScanner;
import app.util.RouteNavigator;
import app.util.StatusBarUtils;
import player.VideoPlayerManager;
import navigation.BackPressHandler;
import app.tracking.Module;
import app.user.UserManager;
import app.util2.ColorUtils2;
import app.util2.DensityUtil;
import app.util2.DimenUtils;
import app.util2.EventTracker;
import app.util2.Logger;
import app.util2.NightModeManager;
import app.util2.SpUtils;
import app.util2.ToastUtils2;
import app.util2.ViewUtils;

/**
 * Registered under this ARouter path so other modules can create the fragment by route instead of
 * by class.
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends BasePresenterFragment implements MainNewsFragmentWrapper.View {
    /**
     * Log tag used when a title-bar click is ignored because no channels are loaded.
     */
    public static final String TAG = "MainFragment";
    /**
     * Argument key for the footer index; initData reads 0 when there are no arguments.
     */
    public static final String FOOT_INDEX = "FOOT_INDEX";
    /**
     * Used both as the tip-widening duration in showTips and as the delay before
     * restoreLastPosition switches the pager back.
     */
    public static final long ANIMATION_DURATION = 500L;
    @BindView(R.id.classics_header)
    public View classicsHeader;
    @BindView(R.id.customTitleBar)
    public CustomTitleBar customTitleBar;
    @BindView(R.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R.id.iv_publish)
    public ImageView ivPublish;
    @BindView(R.id.mTipsText)
    public TextView mTipsText;
    @BindView(R.id.refreshImg)
    public ImageView refreshImg;
    @BindView(R.id.refreshLabel)
    public TextView refreshLabel;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.refreshLayoutView)
    public View refreshLayoutView;
    @BindView(R.id.secondBgImg)
    public ImageView secondBgImg;
    @BindView(R.id.secondFloorContent)
    public View secondFloorContent;
    @BindView(R.id.srlLeader)
    public TwoLevelHeader srlLeader;
    @BindView(R.id.toHomeText)
    public View toHomeText;
    @BindView(R.id.topImg)
    public View topImg;
    @BindView(R.id.twoLabelText)
    public TextView twoLabelText;
    @BindView(R.id.twoLevelImg)
    public ImageView twoLevelImg;
    @BindView(R.id.twoLevelLayout)
    public View twoLevelLayout;
    @BindView(R.id.viewPager)
    public MainViewPager viewPager;
    /**
     * Created once in initViewPager and reused; renderChannels and updatePullChannel replace its
     * fragment list in place.
     */
    public ChannelFragmentAdapter pagerAdapter;
    public MainNewsFragmentWrapper.Presenter presenter;
    /**
     * Last non-empty channel response, null until the first successful request; the logo,
     * addChannel and channel title-bar actions check it before use.
     */
    public ChannelListResult channelListResult;
    /**
     * Visible channels in tab order. After renderChannels, index i here matches index i in titles,
     * fragments and tabItems, and createNavigatorAdapter and the page listener rely on that
     * alignment.
     */
    public List<ChannelBean> channels = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public AnimationDrawable refreshAnimation;
    /**
     * Set only by buildTabs for the news tool type; other tool types leave it null.
     */
    public MagicIndicator magicIndicator;
    public List<Module> tabItems = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Index of the last selected page, written by the page listener after link handling, so
     * handlers running inside onPageSelected still see the previous page.
     */
    public int currentPosition;
    /**
     * Alias to select on the next render. renderChannels sets it back to null once a matching
     * subscribed or fixed channel is found.
     */
    public String selectedAlias;
    public CommonNavigatorAdapter navigatorAdapter;
    /**
     * Page to show after renderChannels; set there by alias match or beforehand by
     * setCurrentPosition, and reset to 0 at the end of each render.
     */
    public int initialPosition;
    /**
     * Page to return to after a link-style channel opens another screen; restoreLastPosition reads
     * it.
     */
    public int returnPosition;
    /**
     * True while the selected tab is the fullscreen short-video channel; handleFullscreenPage uses
     * it to run exitFullscreenMode once when leaving that tab.
     */
    public boolean isFullscreen;
    /** The title bar's background and the pager's BELOW anchor from before the fullscreen video tab. */
    public Drawable titleBarBackground;
    /**
     * Saved by enterFullscreenMode from the pager's RelativeLayout.BELOW rule and put back by
     * exitFullscreenMode.
     */
    public int pagerBelowId;
    /**
     * Built on the first showTips call and reused by every later call.
     */
    public ValueAnimator tipsAnimator;
    /**
     * Web page shown on the second floor; it stays null when the feature is off or no URL is
     * stored.
     */
    public UrlFragment secondFloorFragment;
    /**
     * Height reported by the title bar's size listener, with a 120 dp fallback when it is 0.
     */
    public int titleBarHeight;
    /**
     * Negative top margin for topImg computed in onTitleBarSizeChanged and restored when the
     * second floor closes.
     */
    public int topImgOffset;
    public AppTheme appTheme;
    public FootListBean footListBean;
    /**
     * Position of this page in the theme's footer list; 0 is the only index that gets the second
     * floor and the home-only channel styles.
     */
    public int footIndex;
    /**
     * Integer parsed from the hideSecondFloorReturn URL parameter; any non-zero value makes
     * toHomeText appear while the second floor is open.
     */
    public int secondFloorHideValue = 0;
    public long lastActionTime = 0L;

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Reads the footer entry, then builds the empty layout, title bar, extras and pager in that
     * order. initTitleBar has to run before initViewPager because buildTabs calls into
     * customTitleBar for news pages.
     */
    @Override
    public void initData() {
        // The footer index comes from the arguments, and a missing bundle means the first tab.
        footIndex = getArguments() == null ? 0 : getArguments().getInt(FOOT_INDEX);
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        // Out-of-range indices fall back to a bare news entry, for example index 5 with a 4-entry
        // footer list; buildTabs then requests channels with that bean's channel id.
        if (footIndex >= 0 && footIndex < appTheme.getFootList().size()) {
            footListBean = appTheme.getFootList().get(footIndex);
        } else {
            footListBean = new FootListBean();
            footListBean.setToolType(AppTheme.ToolType.news.name());
        }
        initEmptyLayout();
        initTitleBar();
        initExtras();
        initViewPager();
        // Only the first footer tab gets the second floor; other tabs have pull-to-refresh
        // disabled and topImg hidden through setRefreshMargin(false).
        if (footIndex == 0) {
            initSecondFloor();
        } else {
            setRefreshMargin(false);
        }
        // A pending alias can only be matched here if channels were already rendered during
        // initViewPager; otherwise the list is empty and nothing is selected.
        String alias = AppConstants.pendingChannelAlias;
        if (!TextUtils.isEmpty(alias) && channels != null && !channels.isEmpty()) {
            for (int i = 0; i < channels.size(); i++) {
                ChannelBean channelBean = channels.get(i);
                if (alias.equals(channelBean.getAlias())) {
                    // Switches to the matching channel; the page listener runs and may enable
                    // refresh for it.
                    viewPager.setCurrentItem(i);
                    // After 500 ms pulling is turned off again, overriding what the page listener
                    // set for the selected channel.
                    new Handler().postDelayed(this::disableRefreshLayout, 500);
                    break;
                }
            }
        }
    }

    private void disableRefreshLayout() {
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Empty hook called between title-bar and pager setup so subclasses can add their own views.
     */
    public void initExtras() {
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Retry from the error or empty layout: asks again without the cache and shows the pager that
     * handleError or an empty result had hidden.
     */
    private void onEmptyLayoutRetry(View v) {
        loadFootChannels(footListBean, false);
        viewPager.setVisibility(View.VISIBLE);
    }

    public void initEmptyLayout() {
        // States used here: HIDE_LAYOUT at start and on success, NETWORK_LOADING while loading,
        // NETWORK_ERROR on request error, NO_CONTENT on an empty channel list.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A click anywhere on the empty layout triggers the retry.
        emptyLayout.setOnLayoutClickListener(this::onEmptyLayoutRetry);
    }

    /**
     * The second argument, the reported height, is stored as the title bar height. A height of 0
     * falls back to SizeUtils.dp2px(120).
     */
    private void onTitleBarSizeChanged(int oldWidth, int oldHeight) {
        titleBarHeight = oldHeight;
        // Pulling is enabled only if the page at index 1 is current when the bar is measured.
        refreshLayout.setEnableRefresh(currentPosition == 1);
        if (titleBarHeight == 0) {
            titleBarHeight = SizeUtils.dp2px(120);
        }
        // topImg is pulled up so only its bottom titleBarHeight part shows below the top edge.
        // Example: if SizeUtils.dp2px(900) gives 2700 and the bar is 360 tall, the top margin is -2340.
        // onTwoLevelOpen resets it to 0 and TwoLevelFinish restores it.
        topImgOffset = -(SizeUtils.dp2px(900) - titleBarHeight);
        ViewUtils.setMargins(topImg, 0, topImgOffset, 0, 0);
    }

    private void onToHomeClick(View view) {
        // Closes the second floor; finishTwoLevel does nothing unless the layout is in the
        // TwoLevel state.
        finishTwoLevel();
    }

    /**
     * Clears topImg's negative margin so the image covers the area from the top while the second
     * floor opens; returning true lets the two-level header go on opening.
     */
    private boolean onTwoLevelOpen(RefreshLayout refreshLayout) {
        ViewUtils.setMargins(topImg, 0, 0, 0, 0);
        MainActivity mainActivity = (MainActivity) getActivity();
        return true;
    }

    /**
     * Sets up the two-level header on the first tab. Whether the second floor exists, its label,
     * URL and background all come from stored preferences, and the refresh-state listener below
     * switches between the refresh view and the second-floor view.
     */
    public void initSecondFloor() {
        refreshAnimation = (AnimationDrawable) refreshImg.getDrawable();
        // The title bar height is only known after layout, so topImg's offset is computed in the
        // size callback rather than here.
        ViewUtils.addOnSizeChangedListener(customTitleBar, this::onTitleBarSizeChanged);
        boolean hasSecondFloor = SpUtils.getBoolean(context, "hasSecondFloor", false);
        // With the flag off, pulling only refreshes and never opens the second floor.
        srlLeader.setEnableTwoLevel(hasSecondFloor);
        if (hasSecondFloor) {
            String hasSecondFloorText = SpUtils.getString(context, "hasSecondFloorText", "");
            String hasSecondFloorUrl = SpUtils.getString(context, "hasSecondFloorUrl", "");
            String hasSecondFloorPic = SpUtils.getString(context, "hasSecondFloorPic", "");
            twoLabelText.setText(hasSecondFloorText);
            // Reuses a page already attached to contentFrame, for example after the fragment's
            // views are recreated, so a second copy is not added.
            secondFloorFragment = (UrlFragment) getChildFragmentManager().findFragmentById(R.id.contentFrame);
            if (secondFloorFragment == null && !TextUtils.isEmpty(hasSecondFloorUrl)) {
                WebBean webBean = new WebBean();
                webBean.setUrl(hasSecondFloorUrl);
                secondFloorFragment = UrlFragment.newInstance(webBean, false);
                // The cheap substring check comes first, and the parameter map is read only when
                // the name appears in the URL.
                if (hasSecondFloorUrl.contains("hideSecondFloorReturn")) {
                    Map<String, String> params = WebNavigator.getUrlParams(hasSecondFloorUrl);
                    if (params != null && params.containsKey("hideSecondFloorReturn")) {
                        String value = params.get("hideSecondFloorReturn");
                        // The parameter must be an integer string, since parseInt throws for
                        // anything else; the value decides whether toHomeText shows.
                        secondFloorHideValue = Integer.parseInt(Objects.requireNonNull(value));
                        hideToSecondFloor(secondFloorHideValue);
                    }
                }
            }
            // Adds the page only once; commitAllowingStateLoss lets the transaction go through
            // even after the state has been saved.
            if (secondFloorFragment != null && !secondFloorFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().add(R.id.contentFrame, secondFloorFragment).commitAllowingStateLoss();
            }
            Glide.with(context).load(hasSecondFloorPic).into(secondBgImg);
        } else {
            //使用本地资源
            Glide.with(context).load(R.drawable.image_second_floor).into(secondBgImg);
        }
        // Pull behaviour for the home tab: no load-more, half-speed drag, no over-scroll, a 130
        // header height, and a bottom pull-up close rate of 0 for the second floor.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setHeaderHeight(130);
        srlLeader.setBottomPullUpToCloseRate(0.0f);
        toHomeText.setOnClickListener(this::onToHomeClick);
        Glide.with(this)
                .load("https://media-cdn.example/app/1_2023081408492421662657392.gif")
                .into(twoLevelImg);
        // Maps each refresh state to which header view is shown, the spinner animation and the
        // label text.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                          @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // All three pull and refresh states show the refresh view, hide the two-level hint
                // and start the frame animation if it is not running; only the label text differs.
                if (newState == RefreshState.PullDownToRefresh) {
                    refreshLayoutView.setVisibility(View.VISIBLE);
                    twoLevelLayout.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("下拉刷新");
                } else if (newState == RefreshState.ReleaseToRefresh) {
                    refreshLayoutView.setVisibility(View.VISIBLE);
                    twoLevelLayout.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("松开立即刷新");
                } else if (newState == RefreshState.RefreshReleased) {
                    refreshLayoutView.setVisibility(View.VISIBLE);
                    twoLevelLayout.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("正在刷新");
                } else if (newState == RefreshState.RefreshFinish) {
                    if (refreshAnimation.isRunning()) {
                        refreshAnimation.stop();
                    }
                } else if (newState == RefreshState.ReleaseToTwoLevel) {
                    //释放到二楼
                    twoLevelLayout.setVisibility(View.VISIBLE);
                    refreshLayoutView.setVisibility(View.GONE);
                    VibrateUtils.vibrate(100);
                } else if (newState == RefreshState.TwoLevelReleased) {
                    if (UserManager.getInstance().isLogin()) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        if (secondFloorHideValue != 0) {
                            toHomeText.animate().alpha(1.0f).setDuration(500);
                            toHomeText.setVisibility(View.VISIBLE);
                        }
                        secondFloorContent.animate().alpha(1).setDuration(500);
                    } else {
                        RouteNavigator.gotoLogin(activity);
                    }

                } else if (newState == RefreshState.TwoLevel) {
                    if (secondFloorHideValue != 0) {
                        toHomeText.setVisibility(View.VISIBLE);
                    }
                    twoLevelLayout.setVisibility(View.GONE);
                    refreshLayoutView.setVisibility(View.GONE);
                    customTitleBar.setVisibility(View.INVISIBLE);
                    if (!UserManager.getInstance().isLogin()) {
                        finishTwoLevel();
                    }
                } else if (newState == RefreshState.TwoLevelFinish) {
                    ViewUtils.setMargins(topImg, 0, topImgOffset, 0, 0);
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if (secondFloorHideValue != 0) {
                        toHomeText.animate().alpha(0).setDuration(100);
                        toHomeText.setVisibility(View.GONE);
                    }
                    customTitleBar.setVisibility(View.VISIBLE);
                    secondBgImg.setVisibility(View.VISIBLE);
                }
            }

            // Fades the title bar out as the header is pulled. For example, percent 0.4 gives
            // alpha 0.6, and percent 1 or more gives 0, which also makes the bar invisible.
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean offset, float percent, int behindHeight, int contentHeight, int duration) {
                Logger.debug("percent=====" + percent);
                float alpha = 1 - Math.min(percent, 1);
                Logger.debug("alpha======" + alpha);
                customTitleBar.setAlpha(Math.max(alpha, (alpha - 0.3f)));
                // topImg fades in with the pull, the opposite of the title bar.
                topImg.setAlpha(percent);
                if (alpha == 0.0f) {
                    customTitleBar.setVisibility(View.INVISIBLE);
                } else {
                    customTitleBar.setVisibility(View.VISIBLE);
                }
                // Very small pulls under 3% keep the bar fully opaque, so tiny drags do not
                // flicker it.
                if (percent < 0.03) {
                    customTitleBar.setAlpha(1f);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new RefreshEvent());
            }
        });
        srlLeader.setOnTwoLevelListener(this::onTwoLevelOpen);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwoLevelRefreshUpdate(TwoLevelRefreshEvent event) {
        this.setRefreshLayoutStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwoLevelUpdate(TwoLevelEvent event) {
        if (event != null) {
            if (event.status == TwoLevelEvent.statusClose) {
                this.finishTwoLevel();
            } else {
                this.srlLeader.openTwoLevel(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwoLevelHideUpdate(HideTwoLevelEvent event) {
        this.hideToSecondFloor(event.status);
    }

    public void finishTwoLevel() {
        // Acts only in the TwoLevel state. Resetting the content alpha to 0 makes the next
        // TwoLevelReleased fade it in again.
        if (refreshLayout.getState() == RefreshState.TwoLevel) {
            secondFloorContent.setAlpha(0);
            srlLeader.finishTwoLevel();
        }
    }

    public void hideToSecondFloor(int status) {
        // Any non-zero status shows toHomeText, and 0 hides it.
        if (status != 0) {
            toHomeText.setVisibility(View.VISIBLE);
        } else {
            toHomeText.setVisibility(View.GONE);
        }
    }

    public void setRefreshLayoutStatus(TwoLevelRefreshEvent event) {
        // The open status starts an automatic refresh. Any other status finishes the refresh with
        // no delay and can show the event's label as a tip.
        if (TwoLevelRefreshEvent.statusOpenRefresh == event.status) {
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.finishRefresh(0);
            if (event.isShowLabel) {
                showTips(event.label);
            }
        }
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int code, String msg) {
        ToastUtils2.show(msg);
        viewPager.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private void reloadSecondFloorWebView() {
        secondFloorFragment.webView.reload();
    }

    /**
     * Both LoginSuccessEvent subscribers run on login. This one makes the second-floor page pick
     * up the logged-in session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRefreshTwoUrl(LoginSuccessEvent event) {
        if (secondFloorFragment != null) {
            String url = SpUtils.getString(context, "hasSecondFloorUrl", "");
            if (!TextUtils.isEmpty(url) && UserManager.getInstance().isLogin()) {
                // If the page already shows the stored URL it is loaded again, and in every case a
                // reload follows 50 ms later.
                if (url.equals(secondFloorFragment.webView.getUrl())) {
                    secondFloorFragment.webView.loadUrl(url);
                }
                secondFloorFragment.webView.postDelayed(this::reloadSecondFloorWebView, 50L);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null && customTitleBar != null) {
            customTitleBar.refreshLoginState();
        }
    }

    /**
     * Default load, which lets the presenter use cached channels.
     */
    public final void loadFootChannels(FootListBean footListBean) {
        loadFootChannels(footListBean, true);
    }

    /**
     * Shows the loading state, then asks the presenter for the channel list of this footer entry's
     * channel id. The answer arrives later through handleChannelResult or handleError. A presenter
     * is created on demand when none was injected or after onDestroy cleared it.
     */
    public final void loadFootChannels(FootListBean footListBean, boolean useCache) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        ChannelListParams params = new ChannelListParams();
        params.setPid(footListBean.getChannelId());
        params.setUseCache(useCache);
        params.setUseLocalSort(true);
        presenter.requestChannelResult(params);
    }

    /**
     * Builds the tab content and attaches the adapter. For non-news types buildTabs fills
     * fragments and tabItems right away. For news they start empty and renderChannels fills them
     * when the channel list arrives.
     */
    public void initViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new ChannelFragmentAdapter(getChildFragmentManager());
        }
        buildTabs(footIndex);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setModules(tabItems);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Up to 10 pages on each side of the current one stay alive instead of being destroyed
        // when scrolled away.
        viewPager.setOffscreenPageLimit(10);
        // 绑定导航器和 ViewPager
        bindNavigator();
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Attaches a new CommonNavigator that uses the shared adapter and ties it to the pager. It
     * runs only for news pages, which have an indicator.
     */
    public void bindNavigator() {
        if (magicIndicator != null) {
            CommonNavigator navigator = new CommonNavigator(context);
            navigator.setAdapter(getNavigatorAdapter());
            magicIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            // Posted so it runs after layout; it marks the pager's current page as selected and
            // then rebuilds the title views.
            magicIndicator.post(new Runnable() {
                @Override
                public void run() {
                    navigator.onPageSelected(viewPager.getCurrentItem());
                    navigator.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        if (AppTheme.ToolType.outlink == AppTheme.ToolType.valueOf(footListBean.getToolType()) && fragments.size() == 1) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof BackPressHandler) {
                return ((BackPressHandler) fragment).onBackPressed();
            } else if (fragment instanceof LinkChannelFragment) {
                return ((LinkChannelFragment) fragment).onBackPressed();
            }
        }
        // Back closes an open second floor and consumes the press.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.TwoLevel) {
            finishTwoLevel();
            return true;
        }
        return false;
    }

    /**
     * Clears the tab lists and fills them for the footer entry's tool type, which must be a
     * ToolType constant name because valueOf throws otherwise. Only the news case leaves the lists
     * empty for the channel request to fill.
     */
    public void buildTabs(int index) {
        fragments.clear();
        tabItems.clear();
        switch (AppTheme.ToolType.valueOf(footListBean.getToolType())) {
            case news:
                customTitleBar.setupChannelBar(index);
                magicIndicator = customTitleBar.getMagicIndicatorContent();
                // The tag set here is what createIndicator and getTitleView check before styling.
                // getTitleView also reads it as a boolean, so it has to stay a Boolean.
                magicIndicator.setTag(true);
                loadFootChannels(footListBean);
                break;
            case personal:
                SubscribeBaseFragment style1HZFragment = (SubscribeBaseFragment) ARouter.getInstance().build("/me/meStyleHZFragment").navigation();
                tabItems.add(new Module(footListBean.getToolType()));
                fragments.add(style1HZFragment);
                break;
            case outlink:
                // Adds the share title to the link. For example, "a?b=1" with name N becomes
                // "a?b=1&hgWebShareTitle=N", and "a" becomes "a?hgWebShareTitle=N"; the name is
                // appended as is.
                String url = footListBean.getOutLinkCode();
                ClientUtils.isClientUrl(url);
                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }
                url += "hgWebShareTitle=" + footListBean.getName();
                LinkChannelFragment linkChannelFragment = LinkChannelFragment.newInstance(new WebBean(14, footListBean.getName(), url), true);
                tabItems.add(new Module(footListBean.getToolType()));
                fragments.add(linkChannelFragment);
                break;
            // Any other tool type gets a TestFragment labelled with the entry's name.
            default:
                TestFragment testFragment = TestFragment.newInstance(footListBean.getName(), null);
                tabItems.add(new Module(footListBean.getToolType()));
                fragments.add(testFragment);
                break;
        }

    }

    /**
     * Handles a tap on a title-bar button; type must be a ToolType constant name, and an empty
     * type is ignored.
     */
    public void onCustomTitleBarClick(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (AppTheme.ToolType.valueOf(type)) {
            case personal:
                ARouter.getInstance().build("/me/meActivity").navigation();
                break;
            case outlink:
                // Opens the link of the first top-nav entry with the same tool type, then stops
                // looking.
                List<NavListBean> topNav = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
                for (NavListBean navListBean : topNav) {
                    if (!TextUtils.equals(navListBean.getToolType(), type)) {
                        continue;
                    }
                    WebBean webBean = new WebBean(4, "", navListBean.getOutLinkCode());
                    ARouter
                            .getInstance()
                            .build("/main/url")
                            .withParcelable("web_bean", webBean)
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                    break;
                }
                break;
            case search:
                // Passes the current page as a 1-based number and whether this is the home tab.
                RouteNavigator.openSearch(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1, footIndex == 0);
                break;
            // Opens the channel editor for a result. The current alias is saved first, so
            // renderChannels can select the same channel again after the list is edited.
            case logo:
            case addChannel:
                if (channelListResult == null || channelListResult.getList().isEmpty()) {
                    Logger.debug(TAG, "customTitleBarClick() type:logo  mChanneList is null");
                    return;
                }
                // The index comes from the pager, so it is looked up in the rendered channels and
                // falls back to the raw list only before anything is rendered.
                List<ChannelBean> shownChannels = channels.isEmpty() ? channelListResult.getList() : channels;
                selectedAlias = shownChannels.get(viewPager.getCurrentItem()).getAlias();
                Bundle bundle = new Bundle();
                bundle.putInt("selectIndex", viewPager.getCurrentItem());
                ArrayList<ChannelBean> testChannels = new ArrayList<>(channelListResult.getList());
                bundle.putParcelableArrayList("channelList", testChannels);
                bundle.putString("channelId", footListBean.getChannelId());
                RouteMeta routeMeta = RouteNavigator.getPostcard("/news/changeChannel");
                Intent activityIntent = new Intent(context, routeMeta.getDestination());
                activityIntent.putExtras(bundle);
                ActivityLauncher.launchForResult(this, activityIntent, new Function1<ActivityResult, Unit>() {
                    @Override
                    public Unit invoke(ActivityResult result) {
                        // Only RESULT_OK applies the edit. The change event is picked up from
                        // ChannelUtil and then cleared, so it is not applied twice.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            onChannelListChangeEvent(ChannelUtil.getChannelListChangeEvent());
                            ChannelUtil.setChannelChangeEvent(null);
                        }
                        return null;
                    }
                });
                break;
            case channel:
                // Opens the channel picker with the raw channel list; nothing happens before the
                // first successful load.
                if (channelListResult != null && channelListResult.getList() != null) {
                    ARouter.getInstance().build("/main/selectChannelActivity")
                            .withParcelableArrayList("channel", (ArrayList) channelListResult.getList())
                            .navigation();
                }
                break;
            case epaper:
                if (FeatureSwitch.isStraitEdition()) {
                    WebBean webBeanH5 = new WebBean(4, "", "http://epaper.example/");
                    ARouter
                            .getInstance()
                            .build("/main/url")
                            .withParcelable("web_bean", webBeanH5)
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                } else {
                    RouteNavigator.openEpaper();
                }
                break;
            case burst:
                // Reporting requires login; logged-out users are sent to the login screen.
                if (UserManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/me/burstActivity").navigation();
                } else {
                    RouteNavigator.gotoLogin(activity);
                }
                break;
            case scan:
                JsBridgeScanner.INSTANCE.startScan(this);
                break;
            case weather:
                String weatherUrl = "";
                if (TextUtils.isEmpty(weatherUrl)) {
                    return;
                }
                List<NavListBean> weatherNav = appTheme.getFootList().get(footIndex).getTopNav().getNavList();
                for (NavListBean navListBean : weatherNav) {
                    if (!TextUtils.equals(navListBean.getToolType(), type)) {
                        continue;
                    }
                    WebBean webBean = new WebBean(4, "", navListBean.getName());
                    ARouter
                            .getInstance()
                            .build("/main/url")
                            .withParcelable("web_bean", webBean)
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                    break;
                }
                break;
        }
    }

    /**
     * Creates the navigator adapter on the first call and returns the same one after that. Both
     * bindNavigator and exitFullscreenMode pass it to their new navigators.
     */
    public CommonNavigatorAdapter getNavigatorAdapter() {
        if (navigatorAdapter != null) {
            return navigatorAdapter;
        }
        return navigatorAdapter = createNavigatorAdapter();
    }

    /**
     * Returns the channel type of the last entry whose tool type is channel. For example, entries
     * [channel:pull, search, channel:tab] give tab. It returns null when there is no such entry or
     * its type is empty; valueOf throws for unknown names.
     */
    public final NavListBean.ChannelType findChannelType(List<NavListBean> navListBeans) {
        String type = null;
        if (navListBeans != null && !navListBeans.isEmpty()) {
            for (NavListBean navListBean : navListBeans) {
                if (navListBean != null && !TextUtils.isEmpty(navListBean.getToolType())) {
                    AppTheme.ToolType toolType = AppTheme.ToolType.valueOf(navListBean.getToolType());
                    if (toolType == AppTheme.ToolType.channel) {
                        type = navListBean.getChannelType();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(type)) {
            return NavListBean.ChannelType.valueOf(type);
        }
        return null;
    }

    /**
     * Returns null, meaning no underline, when there is only one title, in mode two, or on the
     * home tab with title style 1, -1 or -2. The last two styles draw a dot or an image instead.
     */
    public IPagerIndicator createIndicator() {
        if (titles.size() == 1 || AppThemeInstance.getInstance().isModeTwo() || ((footIndex == 0) && (AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -2))) {
            return null;
        }
        LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
        // Colours are set only for news pages. White-indicator mode uses white; otherwise a white
        // theme uses the primary colour and any other theme uses white.
        if (magicIndicator != null && magicIndicator.getTag() != null) {
            if (isWhiteIndicatorMode()) {
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
            } else {
                linePagerIndicator.setColors(AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getPrimaryColorValue() : Color.WHITE);
            }
        }
        return linePagerIndicator;
    }

    public void initTitleBar() {
        // The title bar gets the theme and tab index, and its button taps come back through
        // onCustomTitleBarClick.
        customTitleBar.bindTheme(appTheme, footIndex, this::onCustomTitleBarClick);
    }

    /**
     * The adapter reads titles and channels at each call, so changing those lists and calling
     * notifyDataSetChanged is enough to redraw the tabs.
     */
    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                ConstraintLayout layout = new ConstraintLayout(context);
                Main2ChannelTitleView titleText = new Main2ChannelTitleView(context);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topToTop = ConstraintSet.PARENT_ID;
                params.bottomToBottom = ConstraintSet.PARENT_ID;
                params.leftToLeft = ConstraintSet.PARENT_ID;
                params.rightToRight = ConstraintSet.PARENT_ID;

                // Titles ending in "-img" show the channel thumbnail instead of text
                ImageView ivImg = new ImageView(context);
                ivImg.setId(R.id.iv_img);
                if (titles.get(index).contains("-img")) {
                    layout.addView(ivImg, params);
                } else {
                    layout.addView(titleText, params);
                }
                if (titles.get(index).contains("-img")) {
                    ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
                    // The image size follows the stored font level. Level 4 gives 50x20 dp scaled
                    // by 1.2, so 60x24 dp; levels outside 1 to 4 keep a scale of 1.0.
                    int fontLevel = SpUtils.getInt(context, "KEY_FONT_SIZE", 2);
                    float scale = 1.0f;
                    switch (fontLevel) {
                        case 1:
                            scale = 0.9f;
                            break;
                        case 2:
                            scale = 1.0f;
                            break;
                        case 3:
                            scale = 1.1f;
                            break;
                        case 4:
                            scale = 1.2f;
                            break;
                    }
                    layoutParams.width = DensityUtil.dip2px(50 * scale);
                    layoutParams.height = DensityUtil.dip2px(20 * scale);
                    ivImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    ivImg.setLayoutParams(layoutParams);
                    ViewUtils.setMargins(ivImg, DensityUtil.dip2px(11), 0, DensityUtil.dip2px(11), 0);
                    Glide.with(context).load(channels.get(index).getThumb()).into(ivImg);
                }
                commonPagerTitleView.setContentView(layout);
                commonPagerTitleView.setBackgroundColor(Color.WHITE);

                boolean isWhiteIndicatorMode = isWhiteIndicatorMode();

                // Mode 2, 3 and 4 match title styles 1, -1 and -2 and apply only on the home tab.
                final boolean mode2 = footIndex == 0 && AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1;
                final boolean mode3 = footIndex == 0 && AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -1;
                final boolean mode4 = footIndex == 0 && AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -2;

                if (magicIndicator != null && magicIndicator.getTag() != null) {
                    //主色
                    int themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
                    boolean isChannelBackgroundColorNotNull = (boolean) magicIndicator.getTag();
                    // Styles -1 and -2 add an 8 dp marker, an image for -2 and a coloured point
                    // for -1, at the top right of the title or image. It starts invisible and
                    // onSelected shows it.
                    if (mode3 || mode4) {
                        View circle;
                        if (mode4) {
                            circle = new ImageView(context);
                            ((ImageView) circle).setImageResource(R.drawable.ic_channel_indicator_radian);
                        } else {
                            circle = new View(context);
                            if (AppThemeInstance.getInstance().getNonBlueThemeFlag() == 0) {
                                circle.setBackgroundResource(R.drawable.shape_channel_indicator_point_blue);
                            } else {
                                circle.setBackgroundResource(R.drawable.shape_channel_indicator_point_red);
                            }
                        }
                        circle.setId(R.id.circle);
                        circle.setVisibility(View.INVISIBLE);
                        ConstraintLayout.LayoutParams circleLp = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                        if (titles.get(index).contains("-img")) {
                            // The ids set here are what the marker's constraints point to, so they
                            // must be set before layout.
                            circleLp.topToTop = R.id.iv_img;
                            circleLp.rightToRight = ConstraintSet.PARENT_ID;
                            circleLp.rightMargin = SizeUtils.dp2px(2);
                            ivImg.setId(R.id.iv_img);
                        } else {
                            circleLp.rightToRight = R.id.channelNameTv;
                            circleLp.topToTop = R.id.channelNameTv;
                            circleLp.rightMargin = SizeUtils.dp2px(2);
                            titleText.setId(R.id.channelNameTv);
                        }
                        layout.addView(circle, circleLp);
                        titleText.setNormalColor(getResources().getColor(R.color.color_80));
                        titleText.setSelectedColor(getResources().getColor(mode4 ? R.color.color_theme_blue : R.color.color_34));
                    } else {
                        // Other styles choose colours in this order: white-indicator mode, then
                        // channel background colour (night or day), then a default colour that
                        // depends on the tool type.
                        if (isWhiteIndicatorMode) {
                            titleText.setNormalColor(getResources().getColor(R.color.white_p80));
                            titleText.setSelectedColor(getResources().getColor(R.color.white));
                        } else if (isChannelBackgroundColorNotNull) {
                            if (NightModeManager.getInstance().isNightMode()) {
                                titleText.setNormalColor(getResources().getColor(R.color.color_99));
                                titleText.setSelectedColor(getResources().getColor(R.color.color_dd));
                            } else {
                                if (mode2) {
                                    titleText.setNormalColor(getResources().getColor(R.color.theme_first_text_color));
                                    titleText.setSelectedColor(themeColor);
                                } else {
                                    titleText.setNormalColor(ColorUtils2.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor()));
                                    titleText.setSelectedColor(themeColor);
                                }
                            }
                        } else {
                            String defaultColor;
                            if (AppThemeInstance.getInstance().isLibraryReady()) {
                                defaultColor = "#474747";
                            } else if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                defaultColor = appTheme.getStyle().getRft().getTabDefaultColor();
                            } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                defaultColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                            } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                defaultColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                            } else {
                                defaultColor = appTheme.getStyle().getTopNav().getDefaultColor();
                            }
                            // Mode two or a non-white theme selects white; a white theme can
                            // switch to black through the feature flag.
                            titleText.setNormalColor(AppThemeInstance.getInstance().isModeTwo() ? ContextCompat.getColor(context, R.color.white_p80) : ColorUtils2.parseColor(defaultColor));
                            if (AppThemeInstance.getInstance().isModeTwo() || !AppThemeInstance.getInstance().isWhiteTheme()) {
                                themeColor = ContextCompat.getColor(context, R.color.white);
                            } else if (FeatureSwitch.useBlackSelectedTab()) {
                                themeColor = Color.BLACK;
                            }
                            titleText.setSelectedColor(themeColor);
                        }
                    }
                    // Style 1 draws a divider after every title except the last. Only the last
                    // title gets 11 dp of right padding, so titles are spaced by the divider
                    // padding instead.
                    if (mode2) {
                        boolean isLast = index == titles.size() - 1;
                        if (!isLast) {
                            Drawable dividerDrawable;
                            if (isWhiteIndicatorMode) {
                                dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_white_10_1);
                            } else {
                                dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_gray_10_1);
                            }
                            if (dividerDrawable != null) {
                                dividerDrawable.setBounds(0, 0, dividerDrawable.getMinimumWidth(), dividerDrawable.getMinimumHeight());
                                titleText.setCompoundDrawablePadding((int) DimenUtils.dpToPx(context, 11));
                                titleText.setCompoundDrawables(null, null, dividerDrawable, null);
                            }
                        }
                        int paddingLeft = (int) DimenUtils.dpToPx(context, 11);
                        int paddingRight = isLast ? (int) DimenUtils.dpToPx(context, 11) : 0;
                        titleText.setPadding(paddingLeft, 0, paddingRight, 0);
                    }
                    // Hook for subclasses to restyle each title after the default styling; it runs
                    // only when the indicator is tagged.
                    onTabCreated(titleText, index);
                }
                if (channels != null && channels.size() > 0) {
                    // That one channel alias gets a location icon next to its title.
                    if ("local_eerduosi".equals(channels.get(index).getAlias())) {
                        titleText.setDrawableRight(R.drawable.ic_qiqu_location);
                    }
                }
                titleText.setText(titles.get(index));
                titleText.setNeedBold(isNeedBold());
                // Tapping a title or image jumps to that page without scroll animation.
                titleText.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index, false);
                });
                ivImg.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index, false);
                });
                // Passes scroll progress to the title view; for styles -1 and -2 it also toggles
                // the marker so only the selected tab shows it.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        titleText.onLeave(index, totalCount, enterPercent, leftToRight);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.onDeselected(index, totalCount);
                        //消失
                        if (mode3 || mode4) {
                            View circle = layout.findViewById(R.id.circle);
                            if (circle != null) {
                                circle.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.onSelected(index, totalCount);
                        //展示
                        if (mode3 || mode4) {
                            View circle = layout.findViewById(R.id.circle);
                            if (circle != null) {
                                circle.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        titleText.onEnter(index, totalCount, leavePercent, leftToRight);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator();
            }
        };
    }

    /**
     * These loaders replace the titles with a fixed string array; the navigator only shows the
     * change after its adapter is notified.
     */
    public final void loadPoliticsTitles() {
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));
    }

    public final void loadRftTitles() {
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_rft_type)));
    }

    public final void loadStraitCircleTitles() {
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_strait_circle)));
    }

    public final void loadWemediaTitles() {
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_wemedia_type)));
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
    }

    /**
     * Renames the first channel with that alias in both titles and the raw list, but only if
     * titles is long enough to hold its index. It then posts a refresh of the navigator. The
     * caller must have checked that the indicator and its navigator exist.
     */
    public void updateLocalChannelName(ChannelBean channelBean) {
        List<ChannelBean> channelBeans = channelListResult.getList();
        if (channelBeans == null || channelBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < channelBeans.size(); i++) {
            ChannelBean bean = channelBeans.get(i);
            if (StringUtils.equals("local_eerduosi", bean.getAlias())) {
                if (titles != null) {
                    if (titles.size() > i) {
                        titles.set(i, channelBean.getName());
                        bean.setName(channelBean.getName());
                        break;
                    }
                }
            }
        }
        channelListResult.setList(channelBeans);

        CommonNavigator navigator = (CommonNavigator) magicIndicator.getNavigator();
        navigator.post(new Runnable() {
            @Override
            public void run() {
                navigator.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeChannel(ChangeChannel channel) {
        // Ignores events without a channel and pages without an indicator or navigator.
        if (channel != null) {
            ChannelBean channelBean = channel.getChannelBean();
            if (channelBean == null) {
                return;
            }
            if (magicIndicator == null) {
                return;
            }
            if (magicIndicator.getNavigator() == null) {
                return;
            }
            updateLocalChannelName(channelBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelChangeByName(ChangeChannelNameEvent event) {
        // The event's value is compared with each channel's alias, and the first match is
        // selected; an empty channel list selects nothing.
        String alias = event.getChannelName();
        if (channels != null) {
            for (int i = 0; i < channels.size(); i++) {
                ChannelBean channelBean = channels.get(i);
                if (alias.equals(channelBean.getAlias())) {
                    selectChannel(i);
                    break;
                }
            }
        }
    }

    /**
     * Applies a result from the channel editor, only for a news page on the home tab. A changed
     * list replaces the cached list in place, saves it through the presenter and renders it again.
     * An unchanged list just selects the chosen channel.
     */
    public void onChannelListChangeEvent(ChannelListChangeEvent event) {
        String toolType = appTheme.getFootList().get(footIndex).getToolType();
        if (event != null && AppTheme.ToolType.news.name().equals(toolType) && footIndex == 0) {
            if (event.getSelectChannel() != null) {
                selectedAlias = event.getSelectChannel().getAlias();
            }
            if (event.isChangeChannel) {
                List<ChannelBean> channelList = event.getChannelList();
                if (channelList != null && !channelList.isEmpty()) {
                    List<ChannelBean> list = channelListResult.getList();
                    // The list held by channelListResult is cleared and refilled instead of
                    // replaced, so other holders of that same list see the new order.
                    list.clear();
                    list.addAll(channelList);
                    ChannelListParams params = new ChannelListParams(appTheme.getFootList().get(footIndex).getChannelId());
                    params.setUseLocalSort(true);
                    presenter.cacheChannelResult(params, channelListResult);
                    renderChannels(channelList);
                    bindNavigator();
                }
            } else if (event.getSelectChannel() != null) {
                // indexOf relies on ChannelBean equality, and a channel not shown in the tabs is
                // ignored.
                int indexOf = channels.indexOf(event.getSelectChannel());
                if (indexOf >= 0) {
                    selectChannel(indexOf);
                }
            }
        }
    }

    /**
     * Moves the pager and the indicator together; the indicator must exist, which is only the case
     * on news pages.
     */
    public void selectChannel(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        if (fragments != null && !fragments.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Hook that makes tab titles bold by default.
     */
    public boolean isNeedBold() {
        return true;
    }

    @Override
    public void handleChannelResult(ChannelListResult data) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            this.channelListResult = data;
            // A footer entry with channel display 2 and a pull-type channel nav shows only the
            // first channel, through updatePullChannel.
            if (footListBean.getChannelShow() == 2 && findChannelType(footListBean.getTopNav().getNavList()) == NavListBean.ChannelType.pull) {
                updatePullChannel(data.getList(), 0);
            } else {
                renderChannels(data.getList());
            }
        }
    }

    /**
     * Rebuilds all four tab lists from a channel response. Fixed channels come first in their own
     * order, then default-subscribed ones, then the rest. For example, [A fixed, B sub, C fixed, D
     * none] becomes [A, C, B, D]. On the home tab only fixed and subscribed channels are kept;
     * because the others are all at the end, the loop index still matches the position in
     * channels.
     */
    public void renderChannels(List<ChannelBean> channelList) {
        this.channels.clear();
        this.titles.clear();
        this.fragments.clear();
        this.tabItems.clear();
        List<ChannelBean> fixedChannels = new ArrayList<>();
        List<ChannelBean> checkChannels = new ArrayList<>();
        int index = 0;
        boolean isInAndroidMarket = AppThemeInstance.getInstance().isInAndroidMarket(context);
        for (ChannelBean channelBean : channelList) {
            if (channelBean != null) {
                // When the app is in a market build and the flag is on, a channel that is both the
                // zhibo alias and a live source is dropped.
                if (isInAndroidMarket && FeatureSwitch.hideLiveInMarket()) {
                    boolean isZhibo = TextUtils.equals(channelBean.getAlias(), "zhibo");
                    boolean isLiveSourceType = TextUtils.equals(channelBean.getSourceType(), "live");
                    if (isZhibo && isLiveSourceType) {
                        continue;
                    }
                }
                if (channelBean.getIsFixed() == 1) {
                    fixedChannels.add(index, channelBean);
                    index++;
                } else if (channelBean.getIsDefaultSub() == 1) {
                    fixedChannels.add(channelBean);
                } else {
                    checkChannels.add(channelBean);
                }
            }
        }
        fixedChannels.addAll(checkChannels);
        // True when no alias was waiting to be selected on entry. Only in that case can the
        // salience channel become the selection.
        boolean hasSelectedAlias = TextUtils.isEmpty(selectedAlias);
        String salienceAlias = ChannelUtil.getSalienceAlias();
        for (int i = 0; i < fixedChannels.size(); i++) {
            ChannelBean channelBean = fixedChannels.get(i);
            if (channelBean != null) {
                if (footIndex == 0) {
                    if (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1) {
                        channelBean.setIndex(i);
                        // The salience channel gets sort index 0 and, if nothing else was pending,
                        // becomes the channel to select.
                        boolean isSalienceAlias = TextUtils.equals(channelBean.getAlias(), salienceAlias);
                        if (isSalienceAlias) {
                            channelBean.setIndex(0);
                            if (hasSelectedAlias) {
                                selectedAlias = channelBean.getAlias();
                            }
                        }
                    } else {
                        continue;
                    }
                }
                this.channels.add(channelBean);
                // A pending alias is matched only against fixed or subscribed channels. When
                // matched it sets the start page and is cleared, so later renders do not jump to
                // it again.
                if (!TextUtils.isEmpty(selectedAlias) && selectedAlias.equals(channelBean.getAlias()) && (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1)) {
                    initialPosition = i;
                    selectedAlias = null;
                }
            }
        }
        // When the selection moved away from the first tab, the first channel's sort index is set
        // to -1.
        if (hasSelectedAlias && initialPosition > 0) {
            this.channels.get(0).setIndex(-1);
        }
        for (int i = 0, size = this.channels.size(); i < size; i++) {
            ChannelBean channelBean = this.channels.get(i);
            if (channelBean != null) {
                this.titles.add(channelBean.getName());
                Fragment fragment;
                fragment = ChannelRouter.createChannelFragment(context, channelBean);
                this.fragments.add(fragment);
                this.tabItems.add(new Module(footListBean.getToolType(), channelBean.getName(), channelBean.getId()));
            }
        }
        // With no pending alias on entry, the pager is positioned before the new fragments are
        // attached, then the page and indicator are selected and the titles redrawn. Otherwise the
        // pager just jumps to the matched page.
        if (hasSelectedAlias) {
            applyPagerPosition(initialPosition);
        }
        pagerAdapter.setFragments(fragments);
        if (hasSelectedAlias) {
            selectPosition(initialPosition);
            getNavigatorAdapter().notifyDataSetChanged();
            if (initialPosition != 0 && magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(initialPosition);
            }
        } else {
            viewPager.setCurrentItem(initialPosition, false);
        }
        // Reset so the next render starts from page 0 unless something sets a new position.
        initialPosition = 0;
    }

    public final void applyPagerPosition(int initialPosition) {
        viewPager.setViewPaperCurrentItem(initialPosition);
    }

    /**
     * Shows a single channel chosen from a pull-style list. Nothing changes if the pull label
     * already shows that name. A channel with no source type leaves the pager with no fragments.
     */
    public final void updatePullChannel(List<ChannelBean> channelList, int position) {
        if (customTitleBar.getPullChannelTV() != null) {
            String oldName = customTitleBar.getPullChannelTV().getText().toString();
            if (oldName.equals(channelList.get(position).getName())) {
                return;
            }
            tabItems.clear();
            fragments.clear();
            customTitleBar.getPullChannelTV().setText(channelList.get(position).getName());
            ChannelBean channelBean = channelList.get(position);
            if (!TextUtils.isEmpty(channelBean.getSourceType())) {
                Fragment fragment;
                fragment = ChannelRouter.createChannelFragment(context, channelBean);
                this.tabItems.add(new Module(footListBean.getToolType(), channelBean.getName(), channelBean.getId()));
                this.fragments.add(fragment);
            }
            pagerAdapter.setFragments(fragments);
        }
    }

    /**
     * Shared by initViewPager. Link and fullscreen handling run before currentPosition changes, so
     * they can still save the previous page.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (FeatureSwitch.isStraitEdition() && AppTheme.ToolType.valueOf(footListBean.getToolType()) == AppTheme.ToolType.bbs) {
                updatePublishVisibility(position);
            } else {
                handleChannelLink(position);
                handleFullscreenPage(position);
            }
            currentPosition = position;
            if (titles != null && !titles.isEmpty() && position < titles.size()) {
                Analytics.getInstance().trackChannelSwitch(titles.get(position));
                EventTracker.recordError(titles.get(position));
                String title = titles.get(position);
                // Pulling is enabled only on the channel whose title equals this literal.
                refreshLayout.setEnableRefresh("头条".equals(title));
            }
        }
    };

    /**
     * Handles link-style channels. The flycard alias always opens its channel and then returns to
     * the previous tab. For channel type 5 or a link source, the link's markers are checked in
     * order: open in a new window, inner module, then outside link. A link with none of them stays
     * shown as a normal page.
     */
    public void handleChannelLink(int position) {
        if (channels == null || channels.isEmpty() || position < 0 || position >= channels.size()) {
            return;
        }
        ChannelBean channelBean = channels.get(position);
        if ("flycard".equals(channelBean.getAlias())) {
            returnPosition = currentPosition;
            RouteNavigator.openChannel(context, channelBean);
            restoreLastPosition();
            return;
        }
        if (channelBean.getChannelType() != 5 && !"link".equals(channelBean.getSourceType())) {
            return;
        }
        String link = channelBean.getLinkUrl();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.contains("xhOpenNewWindow=1")) {
            returnPosition = currentPosition;
            openLinkUrl(link);
        } else if (link.startsWith("innerModule:")) {
            returnPosition = currentPosition;
            //自己内部跳转
            UrlRouter.Companion.handleInnerModule(context, link);
            restoreLastPosition();
        } else if (link.contains("_xhOutLink=xh")) {
            returnPosition = currentPosition;
            // If the outside-link handler returns false, the link is opened as a web page instead,
            // and that also returns to the previous tab when it arrives.
            if (UrlRouter.Companion.handleOutLink(context, link)) {
                restoreLastPosition();
            } else {
                openLinkUrl(link);
            }
        }
    }

    /**
     * Tries WebNavigator first. If it returns false, the URL route is opened instead. Either way
     * the previous tab is restored once navigation arrives.
     */
    public final void openLinkUrl(String url) {
        if (!WebNavigator.openLink(context, "", url, "", new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                restoreLastPosition();
            }
        })) {
            WebBean webBean = new WebBean(4, "", url);
            ARouter
                    .getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", webBean)
                    .withBoolean("getHtmlTitle", true)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            restoreLastPosition();
                        }
                    });
        }
    }

    // Switches back to the tab that was shown before a link channel was opened
    public final void restoreLastPosition() {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(returnPosition, false);
            }
        }, ANIMATION_DURATION);
    }

    /**
     * Enters fullscreen on the short-video alias and exits once when leaving it. Any other change
     * between normal pages calls the hook.
     */
    public void handleFullscreenPage(int position) {
        if (position < 0 || position >= channels.size()) {
            return;
        }
        ChannelBean channelBean = channels.get(position);
        if (TextUtils.equals(channelBean.getAlias(), "smallvideo_fullscreen")) {
            isFullscreen = true;
            enterFullscreenMode();
        } else if (isFullscreen) {
            isFullscreen = false;
            exitFullscreenMode();
        } else {
            onNormalPageSelected();
        }
    }

    /**
     * Empty hook for subclasses, called when moving between two non-fullscreen pages.
     */
    public void onNormalPageSelected() {

    }

    /**
     * Shows the publish button only when the selected title equals entry 0 or entry 2 of the
     * strait-circle array. The array must have at least three entries.
     */
    public void updatePublishVisibility(int position) {
        if (titles == null || titles.isEmpty() || position >= titles.size()) {
            return;
        }
        String title = titles.get(position);
        if (TextUtils.equals(title, context.getResources().getStringArray(R.array.main_strait_circle)[0]) || TextUtils.equals(titles.get(position), context.getResources().getStringArray(R.array.main_strait_circle)[2])) {
            ivPublish.setVisibility(View.VISIBLE);
        } else {
            ivPublish.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the pager fill the screen under a transparent title bar. The old background is saved
     * before being replaced. The pager's BELOW rule is saved and removed in a posted task after
     * the current layout, and the status bar is made fullscreen.
     */
    public void enterFullscreenMode() {
        EventBus.getDefault().post(new ShortVideoFullscreenSelectEvent(true));
        //让标题栏框框显示到屏幕最顶端
        customTitleBar.setTopHeight(0);
        customTitleBar.ivAddChannel.setColorFilter(Color.WHITE);
        titleBarBackground = customTitleBar.getBackground();
        customTitleBar.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //刷新MagicIndicator状态
        magicIndicator.getNavigator().notifyDataSetChanged();
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                //刷新ViewPager布局，让其往上顶并全屏显示
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                pagerBelowId = layoutParams.getRule(RelativeLayout.BELOW);
                layoutParams.removeRule(RelativeLayout.BELOW);
                viewPager.setLayoutParams(layoutParams);

                StatusBarUtils.setLayoutFullscreen(activity);
            }
        });
    }


    /**
     * Undoes enterFullscreenMode with the saved background and BELOW anchor. The title bar top
     * height goes back to 49. A new navigator is attached so titles and indicator are rebuilt with
     * normal colours.
     */
    public void exitFullscreenMode() {
        EventBus.getDefault().post(new ShortVideoFullscreenSelectEvent(false));
        //让标题栏从正常的位置显示
        customTitleBar.setTopHeight(49);
        customTitleBar.ivAddChannel.setColorFilter(Color.TRANSPARENT);
        customTitleBar.setBackground(titleBarBackground);
        //重新刷新MagicIndicator状态
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(getNavigatorAdapter());
        magicIndicator.setNavigator(navigator);

        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Back under the view it was laid out below before the fullscreen tab.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, pagerBelowId);
                viewPager.setLayoutParams(layoutParams);

                StatusBarUtils.restoreStatusBar(activity);
            }
        });
    }

    /**
     * Uses the pager's current item as an index into channels, so it expects the two to match. A
     * home-tab channel background colour other than 0 or -1 also selects white colours.
     */
    public boolean isWhiteIndicatorMode() {
        if (channels.isEmpty()) {
            return false;
        }
        boolean isFullscreenMode = TextUtils.equals(channels.get(viewPager.getCurrentItem()).getAlias(), "smallvideo_fullscreen");
        final int titleBgColor = AppThemeInstance.getInstance().getHomeTitleChannelBackgroundColor();
        return isFullscreenMode || AppThemeInstance.getInstance().isModeTwo() || ((footIndex == 0) && titleBgColor != 0 && titleBgColor != -1);
    }

    /**
     * Empty hook called for each new title view on tagged indicators.
     */
    public void onTabCreated(Main2ChannelTitleView titleText, int index) {

    }

    public Fragment getCurrentFragment() {
        return pagerAdapter.getCurrentFragment();
    }

    /**
     * Before any fragments exist, the index is stored as initialPosition so renderChannels can
     * apply it later, and the pager is positioned. Otherwise the page is selected right away.
     */
    public void setCurrentPosition(int index) {
        if (fragments.size() == 0) {
            initialPosition = index;
            applyPagerPosition(index);
        } else {
            selectPosition(index);
        }
    }

    /**
     * With false, pulling is disabled and topImg is hidden; this is how non-home tabs are set up.
     */
    public void setRefreshMargin(boolean isBased) {
        if (refreshLayout == null) return;
        refreshLayout.setEnableRefresh(isBased);
        topImg.setVisibility(isBased ? View.VISIBLE : View.GONE);
    }

    /**
     * Also updates currentPosition directly, so it is correct even when the pager is missing.
     */
    public void selectPosition(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
        currentPosition = index;
    }

    /**
     * Returns the live list, which renderChannels and buildTabs clear and refill.
     */
    public List<Fragment> getFragmentList() {
        return fragments;
    }

    /**
     * Null when the refresh layout was never bound.
     */
    public RefreshState getRefreshLayoutState() {
        return refreshLayout != null ? refreshLayout.getState() : null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes hidden and AccountUtils reports inactive, all playing videos are
        // released.
        if (!getUserVisibleHint()) {
            if (!AccountUtils.isActive()) {
                VideoPlayerManager.releaseAllVideos();
            }
        }
    }

    /**
     * Resets the tip to 260 dp wide each call. It starts widening to screen width after 200 ms and
     * hides at 1250 ms. With the 500 ms duration the widening ends at 700 ms, so the full-width
     * tip shows for about 550 ms.
     */
    public void showTips(String text) {
        mTipsText.setVisibility(View.VISIBLE);
        mTipsText.setText(text);
        ViewGroup.LayoutParams layoutParams = mTipsText.getLayoutParams();
        int initialWidth = (int) DensityUtils.dp2px(context, 260);
        layoutParams.width = initialWidth;
        mTipsText.setLayoutParams(layoutParams);

        if (null == tipsAnimator) {
            // The animator is built once, on the first call. It keeps the layout params from that
            // call and widens the tip from 260 dp to ScreenUtils.getScreenWidth().
            tipsAnimator = ValueAnimator.ofInt(initialWidth, ScreenUtils.getScreenWidth());
            tipsAnimator.addUpdateListener(animation -> onTipsWidthUpdate(layoutParams, animation));
            tipsAnimator.setDuration(ANIMATION_DURATION);
            tipsAnimator.setInterpolator(new DecelerateInterpolator());
        }

        mTipsText.postDelayed(this::startTipsAnimation, 200);
        mTipsText.postDelayed(this::hideTips, 1250);
    }

    /**
     * Writes each animated width into the layout params captured on the first showTips call.
     */
    private void onTipsWidthUpdate(ViewGroup.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.width = (int) tipsAnimator.getAnimatedValue();
        mTipsText.setLayoutParams(layoutParams);
    }

    private void startTipsAnimation() {
        tipsAnimator.start();
    }

    private void hideTips() {
        mTipsText.setVisibility(View.GONE);
    }

    public boolean webViewGoBack() {
        // Steps back in the second-floor web history if possible and returns true; returns false
        // when there is no page or no history.
        if (secondFloorFragment != null && secondFloorFragment.webView != null && secondFloorFragment.webView.canGoBack()) {
            secondFloorFragment.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The tab lists are emptied and the presenter destroyed and set to null, so a later
        // loadFootChannels creates a fresh one.
        super.onDestroy();
        tabItems.clear();
        fragments.clear();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Registers for keyboard height changes on the host activity.
     */
    public final void initKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this::onSoftInputChanged);
    }

    private void onSoftInputChanged(int height) {
        // When the keyboard closes while the second floor is open, the background image is hidden;
        // TwoLevelFinish shows it again.
        if (height == 0 && refreshLayout.getState() == RefreshState.TwoLevel) {
            secondBgImg.setVisibility(View.GONE);
        }
    }

}
