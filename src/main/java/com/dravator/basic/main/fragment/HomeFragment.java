/*
 * Runs the home screen: a ViewPager whose tabs (news, service, an optional leading business web
 * tab and an optional AI tab) are described by three parallel lists of titles, fragments and
 * tracking modules that must stay index-aligned. Those lists feed both a MagicIndicator navigator
 * and a ChannelFragmentAdapter, so after any list edit both are notified. A SmartRefreshLayout
 * with a TwoLevelHeader gives pull-to-refresh plus a "second floor" web page, and EventBus events
 * open, close or refresh it. Tab changes go through onPageSelected or setCurrentViewPager into
 * changeServerAdMode, which recolours titles, title bar and status bar from currentPage and theme
 * flags. initMagicIndicator and changeServerAdMode dereference magicIndicator, which only
 * lazyLoadIfVisible assigns, so that call must come first.
 */
package com.dravator.basic.main.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.network.HttpManager;
import app.util.RouteNavigator;
import app.util.BusinessApi;
import app.util.StatusBarUtils;
import app.util.TouchUtils;
import app.util2.ImageLoader;
import app.channel.ChannelUtil;
import app.channel.LifecycleBinder;
import adapter.ChannelFragmentAdapter;
import app.adapter.LiveBannerAdapter;
import app.message.ui.AiChatFragment;
import app.tracking.Module;
import app.tracking.TrackEvents;
import app.analytics.Analytics;
import app.api.AdApi;
import app.bridge.WebNavigator;
import app.util2.DensityUtils;
import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util2.Logger;
import app.util2.SpUtils;
import app.util2.ViewUtils;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.FloatViewEvent;
import com.dravator.basic.dao.model.events.HideTwoLevelEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.ShouldInterceptEvent;
import com.dravator.basic.dao.model.events.TwoLevelEvent;
import com.dravator.basic.dao.model.events.TwoLevelRefreshEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.ad.AdConstantsValue;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.dao.model.response.appService.UserConfigBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.widget.HomeTitleBar;
import com.dravator.basic.main.widget.HomeViewPager;
import com.dravator.basic.main.widget.NTHHomeToolbarPop;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observer;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 首页Fragment
 */
@Route(path = "/main/HomeFragment")
public class HomeFragment extends BasePresenterFragment implements MainNewsFragmentWrapper.View {

    @BindView(R2.id.rl_root)
    RelativeLayout rootView;
    @BindView(R2.id.title_bar)
    HomeTitleBar titleBar;
    @BindView(R2.id.viewPager)
    HomeViewPager viewPager;
    @BindView(R2.id.layout_empty)
    EmptyLayout emptyLayout;
    @BindView(R2.id.top_img)
    View topImg;
    @BindView(R2.id.second_bg_img)
    ImageView secondBgImg;
    @BindView(R2.id.twoLevelImg)
    ImageView twoLevelImg;
    @BindView(R2.id.to_home_content)
    View toHomeText;
    @BindView(R2.id.second_floor_content)
    View secondFloorContent;
    @BindView(R2.id.two_label_txt)
    TextView twoLabelText;
    @BindView(R2.id.refresh_label)
    TextView refreshLabel;
    @BindView(R2.id.refresh_img)
    ImageView refreshImg;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.secondFloorLayout)
    View twoLevelLayout;
    @BindView(R2.id.refreshLayout_view)
    View refreshLayoutView;
    @BindView(R2.id.classicsHeader)
    View classicsHeader;
    @BindView(R2.id.srlLeader)
    TwoLevelHeader srlLeader;
    @BindView(R2.id.tv_tips)
    TextView mTipsText;
    /**
     * Default titles for the news and service tabs; tabTitles copies them into a resizable list so
     * a business tab can be inserted at 0 and "AI" appended.
     */
    private final String[] tabNames = new String[]{"新闻", "服务"};
    private MainNewsFragmentWrapper.Presenter presenter;
    private MagicIndicator magicIndicator;
    /**
     * Index i of tabTitles, tabFragments and tabInfos describes the same tab. The adapter's
     * getCount reads tabTitles, so a title without a fragment at the same index would break
     * paging.
     */
    private List<String> tabTitles = new ArrayList<>(Arrays.asList(tabNames));
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<Module> tabInfos = new ArrayList<>();
    private HomeNewsFragment newsFragment;
    private ChannelFragmentAdapter pagerAdapter;
    private CommonNavigator navigator;
    private UrlFragment secondFloorFragment;

    /**
     * Position of the visible tab within the three lists. It is written by onPageSelected and
     * setCurrentViewPager and read when styling, refreshing and deciding whether the news page is
     * showing.
     */
    private int currentPage = 0;
    /**
     * Integer parsed from the second-floor URL's hideSecondFloorReturn parameter. A nonzero value
     * shows the back-to-home control and lets it fade in and out with the second floor.
     */
    private int secondFloorHideValue = 0;

    private ChannelListResult channelListResult;

    /**
     * Title bar height in px, known only after layout. A measured 0 falls back to SizeUtils.dp2px(120).
     */
    private int headerHeight;
    /**
     * Negative top margin for topImg computed once the title bar is measured; onSecondFloorOpening
     * sets the margin to 0 and TwoLevelFinish puts this value back.
     */
    private int topImgOffset;
    /**
     * Frame animation taken from refreshImg's drawable, started in the pull and refreshing states
     * and stopped on RefreshFinish.
     */
    private AnimationDrawable refreshAnimation;
    private NTHHomeToolbarPop toolbarPop;
    private boolean openAi;

    /**
     * Width animator for the tip text, created on the first showTips call and reused afterwards.
     */
    private ValueAnimator tipsAnimator;

    /**
     * Hides the keyboard whenever a swipe changes scroll state, and on selection restyles the
     * tabs, live banner, refresh and touch interception for the new page.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            hideKeyboard();
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            setRefreshLayoutEnable();
            if (AppThemeInstance.getInstance().isRedModeEnabled()) {
                navigator.notifyDataSetChanged();
            }
            // The live banner stays hidden on the AI tab and when no live alert has been inflated
            // yet.
            if (liveRootView != null) {
                if (tabTitles.get(currentPage).equals("AI") || !liveAlertShown) {
                    liveRootView.setVisibility(View.GONE);
                } else {
                    liveRootView.setVisibility(View.VISIBLE);
                }
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).changeRootBackground("新闻".equals(tabTitles.get(position)));
            }
            // The analytics name is chosen from the position, not from tabTitles: 0 gives 新闻, 1
            // gives 服务, anything else 新闻. With a business tab at 0, position 0 is therefore
            // reported as 新闻.
            String channelName;
            if (currentPage == 0) {
                channelName = "新闻";
            } else if (currentPage == 1) {
                channelName = "服务";
            } else {
                channelName = "新闻";
            }
            if (newsFragment != null && newsFragment.channelUpNewDialog != null) {
                newsFragment.channelUpNewDialog.dismiss();
            }
            // Passing true lets the service-tab ad styling apply whenever the theme's server-ad
            // mode is on and the new tab is titled 服务.
            changeServerAdMode(true);

            // Interception is decided for the newly selected position, using the news page's app
            // bar state.
            setShouldInterceptTouchEvent(position);
            Analytics.getInstance().trackTopNavSwitch(channelName);
            hideKeyboard();
        }
    };
    private ObjectAnimator floatAnimator;
    private View midNewsView;
    /**
     * True while the floating news card should be fully visible; the animator's repeat listener
     * reads it to decide whether to stop half hidden.
     */
    private boolean midNewsShown;
    private View liveRootView;
    private Banner liveBanner;
    /**
     * Cleared by the live close button, after which showLiveAlert does nothing for the rest of
     * this fragment's life.
     */
    private boolean liveAlertEnabled = true;
    /**
     * Set once a live alert view has been inflated; onPageSelected uses it to decide whether the
     * banner may be shown again.
     */
    private boolean liveAlertShown = false;
    private static final long ANIM_DURATION_MS = 500L;
    private long lastClickTime = 0L;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwoLevelRefreshUpdate(TwoLevelRefreshEvent event) {
        setRefreshLayoutStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwoLevelHideUpdate(HideTwoLevelEvent event) {
        hideToSecondFloor(event.status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwoLevelUpdate(TwoLevelEvent event) {
        // statusClose closes through finishTwoLevel, which acts only when the layout is already in
        // the TwoLevel state; any other status opens the second floor with animation.
        if (event != null) {
            if (event.status == TwoLevelEvent.statusClose) {
                finishTwoLevel();
            } else {
                srlLeader.openTwoLevel(true);
            }
        }
    }

    // 登录后刷新二楼页面
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onLoginRefreshTwoUrl(LoginSuccessEvent event) {
        // The stored second-floor URL is reloaded only for a logged-in user. If the web view
        // already shows that URL it is loaded again at once, and in every case a reload is posted
        // 50 ms later.
        if (secondFloorFragment != null) {
            String secondFloorUrl = SpUtils.getString(context, "hasSecondFloorUrl", "");
            if (!TextUtils.isEmpty(secondFloorUrl) && UserManager.getInstance().isLogin()) {
                if (secondFloorUrl.equals(secondFloorFragment.webView.getUrl())) {
                    secondFloorFragment.webView.loadUrl(secondFloorUrl);
                }
                secondFloorFragment.webView.postDelayed(this::reloadSecondFloor, 50);
            }
        }

        // With a user id, or when the first tab is still 新闻 (no business tab), the user config is
        // fetched and applied by applyUserConfig. Otherwise the leading tab is removed from all
        // three lists: titles [label, 新闻, 服务, AI] become [新闻, 服务, AI], the pager jumps to 0, and
        // the saved index and page name are reset to that tab.
        boolean hasUserId = event.getUserId() != null;
        if (hasUserId || "新闻".equals(tabTitles.get(0))) {
            BusinessApi.instance.fetchUserConfig(this::applyUserConfig);
        } else {
            // 如果没有userId则模拟用户没有登录状态
            tabTitles.remove(0);
            tabFragments.remove(0);
            tabInfos.remove(0);
            navigator.notifyDataSetChanged();
            pagerAdapter.setModules(tabInfos);
            pagerAdapter.updateFragments(tabFragments);
            setCurrentViewPager(0);
            ChannelUtil.setHomeTabIndex(0);
            SpUtils.putString(context, "home_page_name", tabTitles.get(0));
            BusinessApi.instance.fetchUserConfig(null);
            changeServerAdMode(AppThemeInstance.getInstance().isServerAdMode());
        }
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * isChangeServerAdMode is true only when the current tab is titled 服务, the theme's server-ad
     * mode is on and scrollChange is true. Example: titles [新闻, 服务, AI], currentPage 1, ad mode
     * on, scrollChange true gives white title text, the ad background colour on the selected clip
     * and title bar, title bar mode 2 and light status bar icons.
     */
    public void changeServerAdMode(boolean scrollChange) {
        boolean isChangeServerAdMode = "服务".equals(tabTitles.get(currentPage)) && AppThemeInstance.getInstance().isServerAdMode() && scrollChange;
        CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        //设置背景
        magicIndicator.setBackgroundResource(isChangeServerAdMode && AppThemeInstance.getInstance().isServerAdMode() ? R.drawable.shape_home_tab_server_ad : R.drawable.shape_home_tab_bg);
        if (commonNavigator != null) {
            // The casts rely on getTitleView wrapping a ClipPagerTitleView inside a
            // BadgePagerTitleView; title views not yet created come back null and are skipped.
            for (int i = 0; i < commonNavigator.getAdapter().getCount(); i++) {
                BadgePagerTitleView titleView = (BadgePagerTitleView) commonNavigator.getPagerTitleView(i);
                if (titleView != null) {
                    ClipPagerTitleView innerPagerTitleView = (ClipPagerTitleView) titleView.getInnerPagerTitleView();
                    if (innerPagerTitleView != null) {
                        //初始化颜色
                        int textColor = (!isChangeServerAdMode && !AppThemeInstance.getInstance().isRedModeEnabled()) ? Color.parseColor("#333333") :
                            isChangeServerAdMode ? Color.parseColor("#ffffff") :
                                ("新闻".equals(tabTitles.get(currentPage)) && AppThemeInstance.getInstance().isRedModeEnabled()) ?
                                    (AppThemeInstance.getInstance().isRedMode() ? Color.parseColor("#ffffff") : ContextCompat.getColor(context, R.color.a1a)) :
                                    Color.parseColor("#333333");
                        innerPagerTitleView.setTextColor(textColor);//设置未选中颜色
                        // Selected colour: the theme's primary colour on the news tab in red mode,
                        // else the ad background colour under ad styling, else the theme colour.
                        if (AppThemeInstance.getInstance().isRedModeEnabled() && "新闻".equals(tabTitles.get(currentPage))) {
                            innerPagerTitleView.setClipColor(AppThemeInstance.getInstance().getPrimaryColor());//设置选中颜色
                        } else {
                            innerPagerTitleView.setClipColor(isChangeServerAdMode && AppThemeInstance.getInstance().isServerAdMode() ? Color.parseColor(AdConstantsValue.ServerAdBgColor) : AppThemeInstance.getInstance().getThemeColorInt());//设置选中颜色
                        }
                        innerPagerTitleView.invalidate();  //文字颜色改变后调用刷新，否则颜色变化不生效
                    }
                }
            }
        }
        //先考虑标题的颜色
        if (!AppThemeInstance.getInstance().isRedModeEnabled()) {
            titleBar.setModeDarkOrWhite(isChangeServerAdMode && AppThemeInstance.getInstance().isServerAdMode() ? 2 : 1);
            titleBar.rl_root.setBackgroundColor(isChangeServerAdMode ? Color.parseColor(AdConstantsValue.ServerAdBgColor) : Color.parseColor("#ffffff"));
        } else {
            // In red mode the bar uses mode 2 for the red variant or ad styling. Non-news tabs
            // then get a white bar, the default tab background and mode 1, while the news tab gets
            // a transparent bar.
            titleBar.setModeDarkOrWhite(AppThemeInstance.getInstance().isRedMode() || (isChangeServerAdMode && AppThemeInstance.getInstance().isServerAdMode()) ? 2 : 1);
            if (isChangeServerAdMode) {
                titleBar.rl_root.setBackgroundColor(Color.parseColor(AdConstantsValue.ServerAdBgColor));
            } else if (!"新闻".equals(tabTitles.get(currentPage))) {
                titleBar.rl_root.setBackgroundColor(Color.parseColor("#ffffff"));
                magicIndicator.setBackgroundResource(R.drawable.shape_home_tab_bg);
                titleBar.setModeDarkOrWhite(1);
            } else {
                titleBar.rl_root.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        //再考虑statusBar的颜色
        if (isChangeServerAdMode) {
            StatusBarUtils.setLightStatusBarIcons(getActivity());
        } else {
            StatusBarUtils.setDarkStatusBarIcons(getActivity());
        }

        if (newsFragment != null) { //切换主题的时候，切换tab样式
            newsFragment.changeMagicIndicator();
        }
    }

    @Override
    public void initData() {
        // The business tab is inserted before news and service are added, so it ends up at index 0
        // and the three lists stay aligned.
        boolean navBusiness = SpUtils.getBoolean(context, "navBusiness", false);
        if (navBusiness) {
            addNavBusinessTab();
        }
        //先加两个默认的Fragment
        newsFragment = new HomeNewsFragment();
        tabFragments.add(newsFragment); //添加新闻页面
        tabInfos.add(new Module("HomeNewsFragment"));
        tabFragments.add(new HomeServerFragment());// 添加服务页面
        tabInfos.add(new Module("serverFragment"));
        // AI tab defaults to on. A stored aiUrl makes it a web page tab; an empty one uses
        // AiChatFragment. Either way the module and the "AI" title are appended at the end.
        openAi = SpUtils.getBoolean(context, "openAi", true);
        String aiUrl = SpUtils.getString(context, "aiUrl");
        if (openAi) {
            if (TextUtils.isEmpty(aiUrl)) {
                tabFragments.add(new AiChatFragment());
            } else {
                LinkChannelFragment linkChannelFragment =
                    LinkChannelFragment.newInstance(new WebBean(14, "", aiUrl), true);
                tabFragments.add(linkChannelFragment);
            }
            tabInfos.add(new Module("AiChatFragment"));
            tabTitles.add("AI");
        }
        // The navigator is built after all tabs are in the lists, so its first count matches the
        // adapter.
        initMagicIndicator();
        pagerAdapter = new ChannelFragmentAdapter(getChildFragmentManager());
        // With up to four tabs, keeping two pages on each side alive avoids recreating
        // neighbouring tabs on swipes.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter.setFragments(tabFragments);
        pagerAdapter.setModules(tabInfos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        initSecondFloor();
        setRootBackground();
        // A saved tab index is used only if it is smaller than the number of tabs; otherwise the
        // pager stays at its first page.
        int currentChannelPosition = ChannelUtil.getHomeTabIndex();
        if (currentChannelPosition < tabFragments.size()) {
            setCurrentViewPager(currentChannelPosition);
        }
        loadCountDownData();
    }

    public void loadCountDownData() {
        // Requests the live list on the io scheduler and delivers on the main thread, bound to
        // this fragment's lifecycle. Non-null data goes to showLiveAlert; errors and completion
        // are ignored.
        HttpManager.getInstance().createService(AdApi.class)
            .getLiveList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleBinder.bind(this))
            .subscribe(new Observer<BaseResponse3<List<CountDownRes>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse3<List<CountDownRes>> response) {
                    if (response != null && response.data != null) {
                        showLiveAlert(response.data);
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

    public final void addNavBusinessTab() {
        // Type 1, 2 and 3 select the label text passed into the WebBean; any other stored value
        // gives an empty string.
        int carType = SpUtils.getInt(context, "navBusinessType", 1);
        String carTypeTxt = "";
        if (carType == 1) {
            carTypeTxt = "司机";
        } else if (carType == 2) {
            carTypeTxt = "商家";
        } else if (carType == 3) {
            carTypeTxt = "记者";
        }
        String label = SpUtils.getString(context, "navBusinessLabel");
        String url = SpUtils.getString(context, "navBusinessUrl");
        // hideTopView=1 is appended unless the URL already has that key: "/page" becomes
        // "/page?hideTopView=1" and "/page?a=b" becomes "/page?a=b&hideTopView=1".
        if (!url.contains("hideTopView=")) {
            if (url.contains("?")) {
                url += "&hideTopView=1";
            } else {
                url += "?hideTopView=1";
            }
        }
        LinkChannelFragment linkChannelFragment =
            LinkChannelFragment.newInstance(new WebBean(14, carTypeTxt, url), true);
        // Insertion at 0 in all three lists shifts news, service and AI one place to the right.
        tabFragments.add(0, linkChannelFragment);
        tabInfos.add(0, new Module("LinkChannelFragment"));
        tabTitles.add(0, label);
    }

    private void applyUserConfig(UserConfigBean bean) {
        // The business tab is added only when the flag is set and the first title is still 新闻, so
        // repeated config callbacks do not add it twice.
        if (SpUtils.getBoolean(context, "navBusiness", false) && "新闻".equals(tabTitles.get(0))) {
            addNavBusinessTab();
            navigator.notifyDataSetChanged();
            pagerAdapter.setModules(tabInfos);
            pagerAdapter.updateFragments(tabFragments);
        }

        // The saved index is applied after any insertion, so it is read against the new tab order.
        int newChannelIndex = ChannelUtil.getHomeTabIndex();
        // A saved index beyond the current tab count is ignored, as in initData.
        if (newChannelIndex < tabTitles.size()) {
            SpUtils.putString(context, "home_page_name", tabTitles.get(newChannelIndex));
            setCurrentViewPager(newChannelIndex);
        }
        changeServerAdMode(AppThemeInstance.getInstance().isServerAdMode());
    }

    public final void registerKeyboardListener() {
        //键盘收起且处于二楼时隐藏二楼背景
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this::onKeyboardChanged);
    }

    @Override
    public void lazyLoadIfVisible() {
        // Assigns magicIndicator from the title bar and wires the search and add buttons;
        // initMagicIndicator and changeServerAdMode need this done first.
        magicIndicator = titleBar.getMagicIndicator();
        titleBar.getSearchImg().setOnClickListener(this::onSearchClick);
        titleBar.getAddImg().setOnClickListener(this::onAddClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public final void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.shape_home_tab_bg);
        navigator = new CommonNavigator(context);
        // getCount reads tabTitles live, so after list edits navigator.notifyDataSetChanged is
        // enough to rebuild titles.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill is 34dp minus 1dp on each side, so 32dp tall, with half that height as
                // corner radius, offset 1dp from the top and sides of each title.
                indicator.setLineHeight(UIUtil.dip2px(context, 34) - UIUtil.dip2px(context, 1) * 2);
                indicator.setRoundRadius((UIUtil.dip2px(context, 34) - UIUtil.dip2px(context, 1) * 2) / 2f);
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setXOffset(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                int unSelectColor = Color.parseColor("#333333");
                if (AppThemeInstance.getInstance().isRedModeEnabled()) {
                    unSelectColor = AppThemeInstance.getInstance().isRedMode() ? Color.parseColor("#ffffff") : ContextCompat.getColor(context, R.color.a1a);
                }
                final ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // Each title is a ClipPagerTitleView wrapped in a BadgePagerTitleView;
                // changeServerAdMode casts to exactly these types.
                clipPagerTitleView.setText(tabTitles.get(index));
                clipPagerTitleView.setTextColor(unSelectColor);//设置未选中颜色
                int selectColor = ContextCompat.getColor(context, R.color.a1a);
                clipPagerTitleView.setClipColor(AppThemeInstance.getInstance().isRedModeEnabled() ? AppThemeInstance.getInstance().getPrimaryColor() : selectColor);//设置选中颜色
                clipPagerTitleView.setPadding(UIUtil.dip2px(context, 11), 0, UIUtil.dip2px(context, 11), 0);
                // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the indicator
                // following swipes and selections.
                clipPagerTitleView.setOnClickListener(v -> selectPage(index, v));
                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            private void selectPage(int index, View v) {
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void initSecondFloor() {
        //初始化二楼动画
        refreshAnimation = (AnimationDrawable) refreshImg.getDrawable();
        // Runs once the title bar has a size. topImg's margin becomes −(SizeUtils.dp2px(900) −
        // headerHeight). For example, if SizeUtils.dp2px(900) gives 2700 and the header is 360, the margin
        // is −2340.
        ViewUtils.observeSize(titleBar, (width, height) -> {
            // setRefreshLayoutEnable is called again here because layout of the title bar can
            // finish after the first page selection.
            headerHeight = height;
            setRefreshLayoutEnable();
            if (headerHeight == 0) {
                headerHeight = SizeUtils.dp2px(120);
            }
            topImgOffset = -(SizeUtils.dp2px(900) - headerHeight);
            ViewUtils.setMargins(topImg, 0, topImgOffset, 0, 0);
        });
        //初始化二楼配置
        boolean hasSecondFloor = SpUtils.getBoolean(context, "hasSecondFloor", false);
        srlLeader.setEnableTwoLevel(hasSecondFloor);
        if (hasSecondFloor) {
            String secondFloorText = SpUtils.getString(context, "hasSecondFloorText", "");
            String secondFloorUrl = SpUtils.getString(context, "hasSecondFloorUrl", "");
            String secondFloorPic = SpUtils.getString(context, "hasSecondFloorPic", "");
            twoLabelText.setText(secondFloorText);
            // A fragment already in contentFrame is reused, so a restored fragment is not joined
            // by a second copy.
            secondFloorFragment = (UrlFragment) getChildFragmentManager().findFragmentById(R.id.contentFrame);
            if (secondFloorFragment == null && !TextUtils.isEmpty(secondFloorUrl)) {
                WebBean webBean = new WebBean();
                webBean.setUrl(secondFloorUrl);
                secondFloorFragment = UrlFragment.newInstance(webBean, false);
                // The parameter is parsed with Integer.parseInt, which throws
                // NumberFormatException on a non-numeric value.
                if (secondFloorUrl.contains("hideSecondFloorReturn")) {
                    Map<String, String> params = WebNavigator.parseUrlParams(secondFloorUrl);
                    if (params != null && params.containsKey("hideSecondFloorReturn")) {
                        secondFloorHideValue = Integer.parseInt(Objects.requireNonNull(params.get("hideSecondFloorReturn")));
                        hideToSecondFloor(secondFloorHideValue);
                    }
                }
            }
            // The fragment is added only if it is not yet attached; commitAllowingStateLoss lets
            // the transaction run even after state has been saved.
            if (secondFloorFragment != null && !secondFloorFragment.isAdded()) {
                getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentFrame, secondFloorFragment)
                    .commitAllowingStateLoss();
            }
            Glide.with(context).load(secondFloorPic).into(secondBgImg);
        } else {
            Glide.with(context).load(R.drawable.image_second_floor).into(secondBgImg);
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDragRate(0.5f);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setHeaderHeight(130);
        srlLeader.setBottomPullUpToCloseRate(0.0f);
        toHomeText.setOnClickListener(this::onToHomeClick);
        Glide.with(this).load("https://media.example/app/1_2023081408492421662657392.gif").into(twoLevelImg);
        // Pull, release and refreshing states show the refresh header with its frame animation;
        // entering the second floor swaps headers, vibrates for 100 ms and needs a logged-in user.
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (newState == RefreshState.PullDownToRefresh) { //手指拖动下拉（释放之前状态）
                    refreshLayoutView.setVisibility(View.VISIBLE);
                    twoLevelLayout.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("下拉刷新");
                } else if (newState == RefreshState.ReleaseToRefresh) { //释放立即刷新（手指释放之后状态）
                    refreshLayoutView.setVisibility(View.VISIBLE);
                    twoLevelLayout.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("松开立即刷新");
                } else if (newState == RefreshState.RefreshReleased) {// 恢复位置过程中不允许再次触发刷新事件，直到彻底完成（刷新结束还需要一段回弹动画）都不会触发
                    refreshLayoutView.setVisibility(View.VISIBLE);
                    twoLevelLayout.setVisibility(View.GONE);
                    if (!refreshAnimation.isRunning()) {
                        refreshAnimation.start();
                    }
                    refreshLabel.setText("正在刷新");
                } else if (newState == RefreshState.RefreshFinish) {// 刷新结束之后触发
                    if (refreshAnimation.isRunning()) {
                        refreshAnimation.stop();
                    }
                } else if (newState == RefreshState.ReleaseToTwoLevel) { //进入二楼过程中不允许再次触发打开二楼事件，直到彻底进入二楼状态（二楼打开动画，还未完成）都不会触发
                    twoLevelLayout.setVisibility(View.VISIBLE);
                    refreshLayoutView.setVisibility(View.GONE);
                    VibrateUtils.vibrate(100);
                } else if (newState == RefreshState.TwoLevelReleased) { //释放进入二楼（手指释放之后状态）
                    // A logged-out user is sent to login instead of seeing second-floor content;
                    // the TwoLevel branch then closes the second floor again.
                    if (UserManager.getInstance().isLogin()) {
                        ((MainActivity) getActivity()).setMagicIndicatorMainVisibility(View.GONE);
                        if (secondFloorHideValue != 0) {
                            toHomeText.animate().alpha(1f).setDuration(500);
                        }
                        secondFloorContent.animate().alpha(1f).setDuration(500);
                    } else {
                        RouteNavigator.gotoLogin(activity);
                    }
                } else if (newState == RefreshState.TwoLevel) { //二楼状态（二楼打开动画刚完成）
                    twoLevelLayout.setVisibility(View.GONE);
                    refreshLayoutView.setVisibility(View.GONE);
                    titleBar.setVisibility(View.INVISIBLE);
                    if (!UserManager.getInstance().isLogin()) {
                        finishTwoLevel();
                    }
                    Analytics.getInstance().trackSecondFloorOpen();
                } else if (newState == RefreshState.TwoLevelFinish) { //将要关闭二楼（回弹动画开始执行，还未关闭二楼）
                    // Puts back the negative margin that onSecondFloorOpening set to 0, so topImg
                    // returns above the screen.
                    ViewUtils.setMargins(topImg, 0, topImgOffset, 0, 0);
                    ((MainActivity) getActivity()).setMagicIndicatorMainVisibility(View.VISIBLE);
                    if (secondFloorHideValue != 0) {
                        toHomeText.animate().alpha(0f).setDuration(100);
                        toHomeText.setVisibility(View.GONE);
                    }
                    titleBar.setVisibility(View.VISIBLE);
                    secondBgImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.channelIndex = currentPage;
                EventBus.getDefault().post(refreshEvent);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                Logger.debug("percent=====" + percent);
                // Fading follows the pull: percent 0.4 gives alpha 0.6 for the title bar, and
                // percent 1 or more gives alpha 0 and an invisible title bar.
                float alpha = 1 - Math.min(percent, 1);
                Logger.debug("alpha======" + alpha);
                titleBar.setAlpha(Math.max(alpha, alpha - 0.3f));
                // On the news page, its tab row and divider fade along with the header.
                if (tabFragments.get(currentPage) == newsFragment) {
                    newsFragment.llTabContent.setAlpha(alpha);
                    newsFragment.view_divider.setAlpha(alpha);
                }
                // The background image fades in at the same rate the title bar fades out.
                topImg.setAlpha(percent);
                if (alpha == 0.0f) {
                    titleBar.setVisibility(View.INVISIBLE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                }
                // Near the rest position, below 3 percent pull, the title bar is forced fully
                // opaque; percent 0.02 would otherwise leave it at 0.98.
                if (percent < 0.03) {
                    titleBar.setAlpha(1.0f);
                }
            }
        });
        // Returning true from onSecondFloorOpening lets the header continue into the second floor.
        srlLeader.setOnTwoLevelListener(refreshLayout -> {
            return onSecondFloorOpening(refreshLayout);
        });
    }

    private void onToHomeClick(View v) {
        finishTwoLevel();
    }

    private boolean onSecondFloorOpening(RefreshLayout refreshLayout) {
        // A zero margin brings topImg fully onto the screen while the second floor opens.
        ViewUtils.setMargins(topImg, 0, 0, 0, 0);
        ((MainActivity) getActivity()).setMagicIndicatorMainVisibility(View.GONE);
        return true;
    }

    public void hideToSecondFloor(int hideValue) {
        toHomeText.setVisibility(hideValue == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true when the second-floor web view took one back step, false so the caller handles
     * back itself.
     */
    public boolean webViewGoBack() {
        if (secondFloorFragment != null && secondFloorFragment.webView != null && secondFloorFragment.webView.canGoBack()) {
            secondFloorFragment.webView.goBack();
            return true;
        }
        return false;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWebShouldInterceptTouchEvent(ShouldInterceptEvent event) {
    }

    public void setShouldInterceptTouchEvent(boolean isShouldIntercept) {
        // Interception is allowed only when requested and the pager's current item is a
        // HomeNewsFragment.
        final boolean shouldIntercept =
            isShouldIntercept && (tabFragments.get(viewPager.getCurrentItem()) instanceof HomeNewsFragment);
        viewPager.setShouldInterceptTouchEvent(shouldIntercept);
    }

    public void setRootBackground() {
        // Red mode leaves the root transparent so the activity background shows through; otherwise
        // it is white.
        if (AppThemeInstance.getInstance().isRedModeEnabled()) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            rootView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Pages come straight from the given list by position; the list is held by reference, so later
     * edits to it appear after notifyDataSetChanged.
     */
    public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public HomeFragmentPagerAdapter(
            @NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void onSearchClick(View v) {
        // The search target is the first footer entry of the app theme.
        FootListBean fragmentBean = AppThemeInstance.getInstance().getAppTheme().getFootList().get(0);
        RouteNavigator.openSearchKey(fragmentBean, 0, true, "湖州");
        TrackEvents.trackHomeButtonClick(context, "搜索");
    }

    private void onAddClick(View v) {
        // The add icon turns 45°; ToolbarPopDismissListener turns it back to 0 when the popup
        // closes. The popup is built on first use and reused.
        titleBar.getAddImg().animate().rotation(45);
        if (toolbarPop == null) {
            toolbarPop = new NTHHomeToolbarPop(context, "huzhouhomepageadd");
            toolbarPop.setAlignBackground(true);
            toolbarPop.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
            toolbarPop.setOnDismissListener(new ToolbarPopDismissListener(this));//为了旋转动画
        }
        toolbarPop.showPopupWindow(titleBar.getAddImg());
        TrackEvents.trackHomeButtonClick(context, "加号");
    }

    private void onKeyboardChanged(int height) {
        // Height 0 means the keyboard is closed; the background is hidden only while the layout is
        // in the TwoLevel state.
        if (height == 0) {
            if (refreshLayout.getState() == RefreshState.TwoLevel) {
                secondBgImg.setVisibility(View.GONE);
            }
        }
    }

    public void finishTwoLevel() {
        // Outside the TwoLevel state nothing happens. Content alpha is reset to 0 so the next
        // release into the second floor fades it in again.
        if (refreshLayout.getState() == RefreshState.TwoLevel) {
            secondFloorContent.setAlpha(0f);
            srlLeader.finishTwoLevel();
        }
    }

    public final void loadFootChannel(FootListBean footListBean) {
        requestChannel(footListBean, true);
    }

    private void reloadSecondFloor() {
        secondFloorFragment.webView.reload();
    }

    public RefreshState getRefreshLayoutState() {
        // Returns null before the refresh layout is bound.
        if (refreshLayout != null) {
            return refreshLayout.getState();
        }
        return null;
    }

    public final void requestChannel(FootListBean fragmentBean, boolean cache) {
        // A presenter is created on demand when none was set through setPresenter. The request
        // uses the footer channel id, the given cache flag and local sorting.
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        ChannelListParams params = new ChannelListParams();
        params.setPid(fragmentBean.getChannelId());
        params.setUseCache(cache);
        params.setUseLocalSort(true);
        presenter.requestChannelResult(params);
    }

    public boolean isNewsPage() {
        return "新闻".equals(tabTitles.get(currentPage));
    }

    @Override
    public void handleError(boolean isChannelNav, String error, int id, String iconPath) {

    }

    @Override
    public void handleChannelResult(ChannelListResult result) {

    }

    public final NavListBean.ChannelType findChannelType(List<NavListBean> navBeans) {
        String channelTypeStr = null;
        // All entries are scanned and the last one whose tool type is channel wins; null entries
        // and blank tool types are skipped.
        if (navBeans != null && !navBeans.isEmpty()) {
            for (NavListBean bean : navBeans) {
                if (bean == null) {
                    continue;
                }
                if (TextUtils.isEmpty(bean.getToolType())) {
                    continue;
                }
                // valueOf throws IllegalArgumentException for a tool type or channel type name the
                // enums do not have.
                if (AppTheme.ToolType.valueOf(bean.getToolType()) == AppTheme.ToolType.channel) {
                    channelTypeStr = bean.getChannelType();
                }
            }
        }
        // null is returned when no channel entry exists or its channel type is empty.
        if (!TextUtils.isEmpty(channelTypeStr)) {
            return NavListBean.ChannelType.valueOf(channelTypeStr);
        }
        return null;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    public void setMaskVisibility(int visible) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setMaskVisibility(visible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHomeNewsFragmentAppbarStatus(Boolean showHideLiveLayout) {
        newsFragment.barlayout.setExpanded(showHideLiveLayout, true);
    }

    public void setHomeNewsFragmentPositionByAlias(String alias) {
        if (newsFragment == null) {
            return;
        }
        // The pager moves to the news page's index. The news channel is
        // then switched by alias.
        setCurrentViewPager(tabFragments.indexOf(newsFragment));
        newsFragment.changeChannelFromAlias(alias);
    }

    /**
     * On the news tab, swipes are intercepted only while its app bar is collapsed; other tabs
     * never intercept.
     */
    public void setShouldInterceptTouchEvent(int position) {
        if (tabFragments.get(position) instanceof HomeNewsFragment) {
            setShouldInterceptTouchEvent(newsFragment.appBarStats == com.github.jdsjlzx.recyclerview.AppBarStateChangeListener.State.COLLAPSED);
        } else {
            setShouldInterceptTouchEvent(false);
        }
    }

    public void setRefreshLayoutEnable() {
        if (currentPage == 0) {
            ChannelBean bean = newsFragment.getCurrentChannel();
            if (bean != null) {
                boolean shouldPull = "tuijian3".equals(bean.getAlias());
                refreshLayout.setEnableRefresh(false);
                return;
            }
        }
        refreshLayout.setEnableRefresh(false);
    }

    public void setCurrentViewPager(int pagerIndex) {
        // currentPage is assigned before the range check, so an out-of-range index changes only
        // currentPage and returns.
        currentPage = pagerIndex;
        if (pagerIndex >= tabFragments.size()) {
            return;
        }
        // setCurrentItem without smooth scroll fires onPageSelected only when the item changes, so
        // the navigator, background, refresh, interception and colours are also updated here
        // directly.
        viewPager.setViewPaperCurrentItem(pagerIndex);
        viewPager.setCurrentItem(pagerIndex, false);
        if (magicIndicator.getNavigator() != null) {
            magicIndicator.getNavigator().onPageSelected(pagerIndex);
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeRootBackground("新闻".equals(tabTitles.get(currentPage)));
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        if (refreshLayout != null) {
            setRefreshLayoutEnable();
        }
        setShouldInterceptTouchEvent(pagerIndex);

        changeServerAdMode(AppThemeInstance.getInstance().isServerAdMode());
    }

    public void setRefreshLayoutStatus(TwoLevelRefreshEvent status) {
        // statusOpenRefresh starts an automatic refresh; any other status ends the refresh at once
        // and may show the event's label as a tip.
        boolean canRefresh = TwoLevelRefreshEvent.statusOpenRefresh == status.status;
        if (canRefresh) {
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.finishRefresh(0);
            if (status.isShowLabel) {
                showTips(status.label);
            }
        }
    }

    public void setRefreshLayoutEnableByChild(boolean enable) {
        if (currentPage == 0 || currentPage == 1) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFloatViewEvent(FloatViewEvent floatViewEvent) {
        // A hide event slides the floating news card half off screen; any other event brings it
        // back.
        if (floatViewEvent.isHide) {
            startFloatAnimation();
        } else {
            showClMidNews();
        }
    }

    public void startFloatAnimation() {
        midNewsShown = false;
        if (floatAnimator != null && floatAnimator.isRunning()) {
            return;
        }
        // The card moves right by half its width, e.g. a 200 px wide card moves 100 px.
        int distance = (midNewsView.getRight() - midNewsView.getLeft()) / 2;
        PropertyValuesHolder propertyTx =
            PropertyValuesHolder.ofFloat("translationX", 0, distance);
        floatAnimator = ObjectAnimator.ofPropertyValuesHolder(midNewsView, propertyTx)
            .setDuration(300);
        // REVERSE with one repeat would slide out and back; the repeat listener pauses at the
        // turning point while midNewsShown is false, leaving the card half hidden.
        floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatAnimator.setRepeatCount(1);
        floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        floatAnimator.start();
        floatAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (!midNewsShown) {
                    animation.pause();
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent event) {
        if (event != null) {
            showFloatNews(event.getBean());
        }
    }

    public void showFloatNews(PopDataBean bean) {
        if (bean == null) {
            return;
        }
        // The card is anchored bottom-end with a 100dp bottom margin. Closing it hides it and
        // clears its touch listener; dragging and tapping are handled by TouchUtils.
        View firstView = LayoutInflater.from(context).inflate(R.layout.layout_news_first, null);
        midNewsView = firstView.findViewById(R.id.cl_mid_news);
        ImageView newsImg = firstView.findViewById(R.id.iv_news);
        ImageLoader.loadImage(ImageLoader.MODE_PLAIN, context, newsImg, bean.getFloatUrl());
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        params.bottomMargin =
                SizeUtils.dp2px(100f);
        View oldView = rootView.findViewById(R.id.cl_mid_news);
        if (oldView != null) {
            rootView.removeView(oldView);
        }
        rootView.addView(firstView, params);
        ImageView midNewsClose = rootView.findViewById(R.id.iv_news_close);
        midNewsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                midNewsView.setVisibility(View.GONE);
                midNewsView.setOnTouchListener(null);
            }
        });
        // A tap opens the pop-up's target page and records an ad click; the expose event below is
        // recorded once per card shown.
        TouchUtils.makeDraggable(midNewsView, v -> onFloatNewsClick(bean, v));
        TrackEvents.trackAdExpose(context, "", "悬浮窗", "首页新闻页", bean.getTitle());
    }

    private void onFloatNewsClick(PopDataBean bean, View v) {
        //跳转页面到具体的文章
        RouteNavigator.openPopData(context, bean);
        TrackEvents.trackAdClick(context, "", "悬浮窗", "首页新闻页", bean.getTitle());
    }

    public void showClMidNews() {
        // Pausing then resuming the animator continues it, so it runs its reverse half back to
        // translation 0.
        midNewsShown = true;
        if (floatAnimator != null) {
            floatAnimator.pause();
            floatAnimator.resume();
        }
    }

    public void showLiveAlert(List<CountDownRes> list) {
        if (list == null) {
            return;
        }
        // A null or empty list, or a banner closed earlier, leaves the screen unchanged.
        if (!liveAlertEnabled || list.size() == 0) {
            return;
        }
        liveAlertShown = true;
        View firstView = LayoutInflater.from(context).inflate(R.layout.layout_live_alert, null);
        liveRootView = firstView.findViewById(R.id.rl_live_root);
        liveRootView.setVisibility(View.VISIBLE);
        liveBanner = firstView.findViewById(R.id.live_banner);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);

        params.bottomMargin =
                SizeUtils.dp2px(20);
        params.rightMargin =
                SizeUtils.dp2px(10);
        params.leftMargin =
                SizeUtils.dp2px(10);
        // The banner is sized to a 355:42 ratio and sits at the bottom with 10dp side margins and
        // a 20dp bottom margin.
        ImageLoader.getInstance().setViewRatio(context, liveBanner, 1, "355:42", 0.0f);
        // Any earlier live view found by this id is removed before the new one is added.
        View oldView = rootView.findViewById(R.id.rl_live_root);
        if (oldView != null) {
            rootView.removeView(oldView);
        }
        rootView.addView(firstView, params);
        liveRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveRootView.setVisibility(View.GONE);
            }
        });
        ImageView midNewsClose = rootView.findViewById(R.id.iv_live_close);
        midNewsClose.setOnClickListener(this::onLiveCloseClick);
        LiveBannerAdapter liveBannerAdapter = new LiveBannerAdapter(list);
        TrackEvents.trackAdExpose(context, "", "首页直播条", "首页", !list.isEmpty() ? list.get(0).name : "");
        // Indicator dots are 2dp doubled, so 4dp wide and tall, stacked for a vertically scrolling
        // banner.
        int width = (int) DensityUtils.dp2px(getContext(), 2.0f);
        liveBanner.setAdapter(liveBannerAdapter)
            .setIndicator(new CircleIndicator(context))
            .setIndicatorWidth(width * 2, width * 2)
            .setOrientation(Banner.VERTICAL)
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setUserInputEnabled(true)
            .setIndicatorNormalColor(Color.parseColor("#50ffffff"))
            .setIndicatorSelectedColor(Color.WHITE);
    }

    private void onLiveCloseClick(View v) {
        // Besides hiding the banner, clearing liveAlertEnabled makes later showLiveAlert calls
        // return early.
        liveRootView.setVisibility(View.GONE);
        liveRootView.setOnTouchListener(null);
        liveAlertEnabled = false;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view in the activity has focus, since its window
        // token is needed.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The tip starts 260dp wide. 200 ms later it widens to ScreenUtils.getScreenWidth() over 500 ms, and at 1250 ms it
     * is hidden, about 550 ms after reaching full width. The animator is built once, so its target
     * width and layoutParams come from the first call.
     */
    public void showTips(String text) {
        mTipsText.setVisibility(View.VISIBLE);
        mTipsText.setText(text);
        ViewGroup.LayoutParams layoutParams = mTipsText.getLayoutParams();
        int startWidth = (int) DensityUtils.toPx(context, 260f);
        layoutParams.width = startWidth;
        mTipsText.setLayoutParams(layoutParams);

        if (tipsAnimator == null) {
            tipsAnimator = ValueAnimator.ofInt(startWidth, ScreenUtils.getScreenWidth());
            tipsAnimator.addUpdateListener(animation -> {
                int value = (int) tipsAnimator.getAnimatedValue();
                layoutParams.width = value;
                mTipsText.setLayoutParams(layoutParams);
            });
            tipsAnimator.setDuration(500);
            tipsAnimator.setInterpolator(new DecelerateInterpolator());
        }

        // Both delayed actions are posted on every call without cancelling earlier ones, so a
        // second call within 1250 ms may hide the tip from the first call's timer.
        mTipsText.postDelayed(() -> startTipsAnimator(), 200);
        mTipsText.postDelayed(() -> hideTips(), 1250);
    }

    private void startTipsAnimator() {
        tipsAnimator.start();
    }

    private void hideTips() {
        mTipsText.setVisibility(View.GONE);
    }
}
