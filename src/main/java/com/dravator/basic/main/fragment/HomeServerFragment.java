/*
 * Builds the home service tab: a refreshable page with a top menu, an ad banner, a rotating header
 * fed by three news feeds, a pager of service entries, a grid of image channels and a tabbed
 * channel pager. Lazy resume loads the service list, banner ads, image channels and main config,
 * and pull-to-refresh reloads the service list and news and rechecks ad mode. Channel data flows
 * from loadChannelList through handleChannelResult into bindChannels, which rebuilds the
 * index-aligned channels, channelNames, contentFragments and tabItems lists read by the title and
 * content adapters. EventBus events recolor the menu or reload the service list.
 */
package com.dravator.basic.main.fragment;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.api.AdApi;
import app.news.adapter.AdBannerAdapter;
import adapter.ChannelFragmentAdapter;
import app.news.adapter.ChannelHeaderAdapter;
import app.analytics.Analytics;
import app.analytics.EventCodes;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import app.channel.ChannelUtil;
import app.channel.LifecycleBinder;
import app.channel.NewsResultParser;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.network.HttpManager;
import newsapi.ChannelListApi;
import app.adapter.ChannelImageAdapter;
import app.util2.DensityUtil;
import app.util2.DensityUtils;
import app.util2.SpUtils;
import app.util2.ViewUtils;
import app.tracking.Module;
import app.tracking.TrackEvents;
import ui.dialog.FragmentListStatePagerAdapter;
import app.user.UserManager;
import app.util.ChannelRouter;
import app.util2.ImageLoader;
import util.MessageHelper;
import app.util.PagerIndicatorBinder;
import app.util.RouteNavigator;
import app.bridge.WebNavigator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.quick.qt.analytics.QtTrackAgent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RedModeEvent;
import com.dravator.basic.dao.model.events.ServerRefreshEvent;
import com.dravator.basic.dao.model.events.ThemeEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.ad.AdConstantsValue;
import com.dravator.basic.dao.model.response.ad.AdItem;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.server.ServerItem;
import com.dravator.basic.dao.model.response.server.ServerList;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;
import com.dravator.basic.main.widget.ServerContentViewPager;
import com.dravator.basic.main.widget.ServerHeaderView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-服务
 */

public class HomeServerFragment extends BasePresenterFragment implements MainNewsFragmentWrapper.View {


    /**
     * Created lazily in loadChannelList when setPresenter has not supplied one.
     */
    public MainNewsFragmentWrapper.Presenter presenter;

    /**
     * Pages of the service pager, rebuilt by showServerList and measured one by one by
     * FragmentHeightListener.
     */
    public List<Fragment> navigationFragments = new ArrayList<>();
    /**
     * Created on the first showServerList and reused afterwards with the new fragment list.
     */
    public FragmentListStatePagerAdapter pagerAdapter;
    @BindView(14598)
    public View view_top_bg;
    @BindView(13730)
    public View root_content;
    @BindView(12731)
    public MagicIndicator indicator;
    /**
     * Replaced on every showServerList so its circle count matches the current number of pages.
     */
    public CircleNavigator circleNavigator;
    @BindView(12102)
    public Banner banner;

    /**
     * Kept across refreshes so later loads update its data instead of creating a new fragment.
     */
    public ServerNavigationFragment1 navigationFragment1;
    public ServerNavigationFragment2 navigationFragment2;
    /**
     * Gets its per-page heights and initial height from FragmentHeightListener after each service
     * list load.
     */
    @BindView(14590)
    public ServerContentViewPager viewPager;

    @BindView(13278)
    public MagicIndicator magicIndicator;
    @BindView(14591)
    public ViewPager viewPagerContent;
    @BindView(12789)
    public ImageView iv_ad;
    @BindView(13229)
    public LinearLayout llTopNews;
    @BindView(13748)
    public RecyclerView rvOnBanner;
    @BindView(13211)
    public LinearLayout ll_server_alert;//弹窗切换显示服务页

    @BindView(12419)
    public EmptyLayout emptyLayout;
    @BindView(13862)
    public SmartRefreshLayout refreshLayout;
    @BindView(13241)
    public ViewGroup ll_view_pager_parent;

    @BindView(12821)
    public ImageView iv_center1;
    @BindView(12822)
    public ImageView iv_center2;
    @BindView(13596)
    public RecyclerView recyclerFukg;
    @BindView(13230)
    public View ll_top_content;
    @BindView(13231)
    public View ll_top_content_color;
    @BindView(13232)
    public View ll_top_menu;
    @BindView(13151)
    public View ll_center;
    /**
     * Created once in initContentPager; bindChannels later swaps in the rebuilt fragment list.
     */
    public ChannelFragmentAdapter contentPagerAdapter;
    /**
     * Replaced by a new instance each time updateNewsLists finds at least one header item.
     */
    public ChannelHeaderAdapter aboveBannerHeaderListAdapter;
    public boolean serverAdMode; // 超级广告模式

    @Override
    public void initData() {
        // Takes the third entry of the app's channel configuration as this tab's source; it must
        // be set before initContentPager, which ends in loadChannelList and reads channelJson.
        channelJson = (ChannelJson) AppThemeInstance.getInstance().getChannelsJson().get(2);
        initContentPager();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registration is what lets the @Subscribe handlers below receive theme, red-mode and
        // login events on the main thread.
        EventBus.getDefault().register(this);
        // Only pull-down refresh is used; onRefresh reloads all sections and showServerList ends
        // the refresh animation.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setRefreshHeader(new ServerHeaderView(context));
        refreshLayout.setHeaderHeight(60.0F);
        applyTopMenuColor();
        // Calling getShowServerAlert also records the show time when it returns true, so the alert
        // appears at most once per prompt interval.
        ll_server_alert.setVisibility(getShowServerAlert(context) ? View.VISIBLE : View.GONE);
        banner.setIntercept(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_server;
    }

    /**
     * Reloads the service list, whose callback finishes the refresh, posts ServerRefreshEvent for
     * other listeners, refetches the three news feeds and requests main config so ad mode is
     * applied again.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadServerList();
        EventBus.getDefault().post(new ServerRefreshEvent());
        fetchNewsLists();
        // 获取主界面配置 判断是否是超级广告模式
        MessageHelper.MessageReader.requestMainConfig(this::onAdModeEvent);
    }

    /**
     * Index-aligned with channels and tabItems; filled by bindChannels.
     */
    public List<Fragment> contentFragments = new ArrayList<>();

    /**
     * One Module per tab, built from the channel name; the page listener reads its module code for
     * tracking.
     */
    public List<Module> tabItems = new ArrayList<>();

    /**
     * content viewPager adapter
     */
    public void initContentPager() {
        // The adapter is built once; repeated calls reuse it and reattach the same shared lists.
        if (contentPagerAdapter == null) {
            contentPagerAdapter = new ChannelFragmentAdapter(getChildFragmentManager());
        }
        contentPagerAdapter.setFragments(contentFragments);
        contentPagerAdapter.setModules(tabItems);
        viewPagerContent.setAdapter(contentPagerAdapter);
        // Keeps up to ten pages on each side alive, so switching tabs does not recreate their
        // fragments.
        viewPagerContent.setOffscreenPageLimit(10);
        viewPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // bindChannels reads currentIndex to restore the selected tab after rebinding.
                currentIndex = position;
                // The first selection event is not tracked; every later one reports the selected
                // tab's module code.
                if (!firstSelect) {
                    String title = tabItems.get(currentIndex).getModuleCode();
                    TrackEvents.trackHomeServiceChannelClick(context, title);
                }
                firstSelect = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The title navigator must exist before channels arrive so bindChannels can notify its
        // adapter and move its selection.
        initMagicIndicator();
        loadChannelList();
    }

    public void initMagicIndicator() {
        if (magicIndicator != null) {
            CommonNavigator navigator = new CommonNavigator(context);
            navigator.setAdapter(getTitleAdapter());
            magicIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(magicIndicator, viewPagerContent);
            // Deferred to the next message loop pass so the navigator marks the pager's current
            // page and then redraws its titles.
            magicIndicator.post(new Runnable() {
                @Override
                public void run() {
                    navigator.onPageSelected(viewPagerContent.getCurrentItem());
                    navigator.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }


    public CommonNavigatorAdapter titleAdapter;

    /**
     * Created once and cached, so bindChannels and themeEvent notify the same adapter the
     * navigator holds.
     */
    public CommonNavigatorAdapter getTitleAdapter() {
        if (titleAdapter != null) {
            return titleAdapter;
        }
        titleAdapter = createTitleAdapter();
        return titleAdapter;
    }

    public IPagerIndicator createLineIndicator() {
        // No underline when there is a single channel, or in theme mode two with title style 1, -1
        // or -2; otherwise a themed line set 5 dp on the Y offset.
        if (channelNames.size() == 1 || (AppThemeInstance.getInstance().isModeTwo()
                && (AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -2))) {
            return null;
        }
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        float yOffset = SizeUtils.dp2px(5f);
        indicator.setYOffset(yOffset);
        indicator.setColors(AppThemeInstance.getInstance().getThemeColorInt());
        return indicator;
    }

    public CommonNavigatorAdapter createTitleAdapter() {
        // Reads channelNames live, so the count and titles follow bindChannels once
        // notifyDataSetChanged is called.
        return new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return channelNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createLineIndicator();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a ConstraintLayout holding either an image or a text view,
                // centered by constraining all four sides to the parent.
                CommonPagerTitleView iconPagerTitleView = new CommonPagerTitleView(context);
                ConstraintLayout container = new ConstraintLayout(context);
                Main2ChannelTitleView titleView = new Main2ChannelTitleView(context);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

                ImageView imageView = new ImageView(context);
                imageView.setId(R.id.iv_img);

                // A name containing "-img" shows the channel's thumb picture instead of text; the
                // unused view is still created and gets a click listener.
                container.addView(channelNames.get(index).contains("-img") ? imageView : titleView, layoutParams);
                if (channelNames.get(index).contains("-img")) {
                    ViewGroup.LayoutParams imgLayoutParams = imageView.getLayoutParams();
                    float fontScale = 1;
                    // The image scales with the stored font size setting: 1 gives 0.9, 2 (the
                    // default) gives 1, 3 gives 1.1, 4 gives 1.2, and any other value keeps 1.
                    // With setting 3 the image is 55 by 22 dp.
                    int fontSize = SpUtils.getInt(context, "KEY_FONT_SIZE", 2);
                    switch (fontSize) {
                        case 1:
                            fontScale = 0.9f;
                            break;
                        case 2:
                            fontScale = 1f;
                            break;
                        case 3:
                            fontScale = 1.1f;
                            break;
                        case 4:
                            fontScale = 1.2f;
                            break;

                    }
                    imgLayoutParams.width = DensityUtil.dp2px(50 * fontScale);
                    imgLayoutParams.height = DensityUtil.dp2px(20 * fontScale);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(imgLayoutParams);
                    ViewUtils.setMargins(imageView, DensityUtil.dp2px(11), 0, DensityUtil.dp2px(11), 0);
                    // Reads channels at the same index as channelNames, so the two lists must stay
                    // aligned.
                    Glide.with(context).load(channels.get(index).getThumb()).into(imageView);
                }
                iconPagerTitleView.setContentView(container);
                // Style 1 adds dividers between text titles; styles -1 and -2 toggle a circle view
                // on selection.
                boolean redMode = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1;
                boolean simpleRed = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -1;
                boolean simpleLight = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -2;
                ConstraintLayout.LayoutParams circleParams = new ConstraintLayout.LayoutParams(
                        SizeUtils.dp2px(8),
                        SizeUtils.dp2px(8)
                );
                if (channelNames.get(index).contains("-img")) {
                    circleParams.topToTop = R.id.iv_img;
                    circleParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    circleParams.rightMargin = SizeUtils.dp2px(2F);
                    imageView.setId(R.id.iv_img);
                } else {
                    circleParams.rightToRight = R.id.channelNameTv;
                    circleParams.topToTop = R.id.channelNameTv;
                    circleParams.rightMargin = SizeUtils.dp2px(2F);
                    titleView.setId(R.id.channelNameTv);
                }

                // Unselected and selected text colors come from color resources, not from the
                // theme color.
                int normalColor = getResources().getColor(R.color.color_80);
                int selectedColor = getResources().getColor(R.color.color_1a);

                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);

                if (redMode) {

                    // Every text title except the last gets a gray divider drawable on its right
                    // with 11 dp gap; the last gets 11 dp right padding instead, and all get 11 dp
                    // left padding.
                    boolean isLast = index == channelNames.size() - 1;
                    if (!isLast) {
                        Drawable dr = ContextCompat.getDrawable(context, R.drawable.shape_divider_gray_10_1);
                        if (dr != null) {
                            // Compound drawables need explicit bounds; the drawable's own minimum
                            // size is used.
                            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                            titleView.setCompoundDrawablePadding((int) DensityUtils.dp2px(context, 11));
                            titleView.setCompoundDrawables(null, null, dr, null);
                        }
                    }

                    titleView.setPadding((int) DensityUtils.dp2px(context, 11), 0, isLast ? (int) DensityUtils.dp2px(context, 11) : 0, 0);
                }
                titleView.setText(channelNames.get(index));
                titleView.setNeedBold(true);
                // Tapping either the text or the image jumps straight to that page without a
                // scroll animation.
                titleView.setOnClickListener(v -> {
                    viewPagerContent.setCurrentItem(index, false);
                });
                imageView.setOnClickListener(v -> {
                    viewPagerContent.setCurrentItem(index, false);
                });
                // Forwards the navigator's selection and scroll callbacks to the text view so it
                // can switch and blend its colors.
                iconPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        titleView.onLeave(index, totalCount, enterPercent, leftToRight);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleView.onDeselected(index, totalCount);
                        // For styles -1 and -2 a view with id circle inside the container is
                        // hidden on deselect and shown on select, when one is present.
                        if (simpleRed || simpleLight) {
                            View circle = container.findViewById(R.id.circle);
                            if (circle != null) {
                                circle.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleView.onSelected(index, totalCount);
                        if (simpleRed || simpleLight) {
                            View circle = container.findViewById(R.id.circle);
                            if (circle != null) {
                                circle.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        titleView.onEnter(index, totalCount, leavePercent, leftToRight);
                    }
                });
                return iconPagerTitleView;
            }

        };
    }

    /**
     * Tabs shown in the content pager, in display order; index-aligned with channelNames,
     * contentFragments and tabItems.
     */
    public List<ChannelBean> channels = new ArrayList<>();

    public ArrayList<String> channelNames = new ArrayList<>();

    public ChannelJson channelJson;

    /**
     * An alias waiting to be selected; empty marks the next bind as initial, and bindChannels
     * clears it once its tab is found.
     */
    public String selectedAlias;

    /**
     * 绑定
     */
    public void bindChannels(List<ChannelBean> channelBeans) {
        // Clears the four shared lists, orders channels as fixed first in input order, then
        // default-subscribed, then others, and keeps only fixed or default-subscribed ones as
        // tabs. Example: input [A other, B fixed, C default, D fixed] orders to [B, D, C, A] and
        // yields tabs B, D, C.
        channels.clear();
        channelNames.clear();
        contentFragments.clear();
        tabItems.clear();
        List<ChannelBean> others = new ArrayList<>();
        List<ChannelBean> finalChannels = new ArrayList<>();
        int index = 0;
        for (ChannelBean channelBean : channelBeans) {
            if (channelBean == null) {
                continue;
            }

            if (channelBean.getIsFixed() == 1) {
                // Inserting at a running index keeps fixed channels ahead of default ones while
                // preserving their own input order.
                finalChannels.add(index, channelBean);
                index++;
            } else if (channelBean.getIsDefaultSub() == 1) {
                finalChannels.add(channelBean);
            } else {
                others.add(channelBean);
            }
        }
        finalChannels.addAll(others);
        // True whenever no alias is pending; on such binds the default recommended alias becomes
        // the one to select.
        boolean isFromInit = TextUtils.isEmpty(selectedAlias);

        int i = 0;
        String defaultRecommendCh = ChannelUtil.getDefaultAlias();
        for (ChannelBean channelBean : finalChannels) {
            if (channelBean == null) {
                continue;
            }
            if (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1) {
                // The tab's position is stored on the bean; the default recommended channel is
                // given index 0 wherever it sits.
                channelBean.setIndex(i);
                if (TextUtils.equals(channelBean.getAlias(), defaultRecommendCh)) {
                    channelBean.setIndex(0);
                    if (isFromInit) {
                        selectedAlias = channelBean.getAlias();
                    }
                }
                channels.add(channelBean);
                // The pending alias sets currentIndex and is then cleared, so only the first
                // matching tab counts.
                if (!TextUtils.isEmpty(selectedAlias)) {
                    if (selectedAlias.equals(channelBean.getAlias()) && (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1)) {
                        currentIndex = i;
                        selectedAlias = null;
                    }
                }
                i++;
            }
        }
        // On an initial bind whose selected tab is not first, the first channel's stored index
        // becomes -1.
        if (isFromInit && currentIndex > 0 && !channels.isEmpty()) {
            channels.get(0).setIndex(-1);
        }
        // Names, fragments and modules are built in tab order, which keeps all four lists aligned
        // by index.
        for (int k = 0, t = channels.size(); k < t; k++) {
            ChannelBean channel = channels.get(k);
            if (channel == null) {
                continue;
            }
            channelNames.add(channel.getName());
            contentFragments.add(ChannelRouter.createChannelFragment(context, channel));
            Module module = new Module(channel.getName());
            tabItems.add(module);
        }
        if (isFromInit) {
            preparePage(currentIndex);
        }
        // The adapter gets the freshly built fragment list before any page is selected.
        contentPagerAdapter.setFragments(contentFragments);
        // An initial bind selects the page, refreshes the titles and moves the navigator when the
        // page is not the first; later binds only move the pager.
        if (isFromInit) {
            selectPage(currentIndex);
            getTitleAdapter().notifyDataSetChanged();
            if (currentIndex != 0 && magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(currentIndex);
            }
        } else {
            viewPagerContent.setCurrentItem(currentIndex, false);
        }
        Fragment fragment = getParentFragment();
        // A HomeFragment parent enables its own pull refresh only while the selected channel's
        // alias is tuijian4native; the bounds check covers an empty tab list.
        if (fragment instanceof HomeFragment && currentIndex < channels.size()) {
            ((HomeFragment) fragment).setRefreshLayoutEnableByChild("tuijian4native".equals(channels.get(currentIndex).getAlias()));
        }

    }

    public ChannelListResult channelListResult;

    public final void loadChannelList() {

        // A presenter made here registers this fragment as its view.
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        // Requests this tab's channels with cache and local sorting enabled, keyed by the
        // configuration's id, code and JSON path; a null result is dropped in onChannelListLoaded.
        ChannelListParams params = new ChannelListParams();
        params.setPid(channelJson.getId());
        params.setUseCache(true);
        params.setUseLocalSort(true);
        params.setCode(channelJson.getCode());
        params.setJsonPath(channelJson.getJsonPath());
        ChannelUtil.requestChannelList(context, params, this::onChannelListLoaded);

    }

    private void onChannelListLoaded(ChannelListResult result) {
        if (result != null) {
            handleChannelResult(result);
        }
    }

    public void selectPage(int currentIndex) {
        // Skips the move when the pager view is not bound.
        if (viewPagerContent != null) {
            viewPagerContent.setCurrentItem(currentIndex, false);
        }
    }

    public final void preparePage(int position) {
    }

    public final void loadFukgChannels() {
        // Requests channels with code fukg; each result rebuilds the image grid.
        ChannelListParams params = new ChannelListParams();
        params.setCode("fukg");
        ChannelUtil.requestChannelList(context, params, this::showFukgChannels);
    }

    private void onFukgItemClick(ChannelImageAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // Opens the tapped entry's link and records two click events with its name.
        List<ChannelBean> list = (List<ChannelBean>) adapter.getData();
        ChannelBean entity = list.get(position);
        // 跳转链接
        WebNavigator.openUrl(context, "", entity.getLinkUrl(), "", null);
        TrackEvents.trackServiceClick(context, entity.getName(), "服务页");
        TrackEvents.trackHsServiceClick(context, entity.getName());
    }

    private void showFukgChannels(ChannelListResult result) {
        // Returns quietly when the fragment has lost its context or the response has no list.
        if (context == null || result == null || result.getList() == null) {
            return;
        }
        // All items sit in one row with a column each; Math.max keeps the span count at 1 for an
        // empty list, since GridLayoutManager rejects a span count below 1.
        recyclerFukg.setLayoutManager(new GridLayoutManager(context, Math.max(1, result.getList().size())));
        ChannelImageAdapter adapter = new ChannelImageAdapter();
        recyclerFukg.setAdapter(adapter);
        adapter.setList(result.getList());
        // The listener captures the outer adapter so the click handler reads the list it shows.
        adapter.setOnItemClickListener((adapter1, view, position) -> onFukgItemClick(adapter, adapter1, view, position));
    }

    private void showServerList(ServerList serverList) {

        // Rebuilds the service pager with a single page holding the top list, shows the content
        // and hides any empty state.
        navigationFragments.clear();
        root_content.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<ServerItem> topList = serverList.topList;
        if (navigationFragment1 == null) {
            navigationFragment1 = ServerNavigationFragment1.newInstance(topList, new ArrayList<>());
        } else {
            navigationFragment1.updateData(topList, new ArrayList<>());
        }
        navigationFragments.add(navigationFragment1);
        // The dots navigator is rebuilt below, but the indicator stays hidden.
        indicator.setVisibility(View.GONE);

        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListStatePagerAdapter(getChildFragmentManager(), navigationFragments);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(navigationFragments);
            // A reused adapter returns the pager to its first page.
            viewPager.setCurrentItem(0, true);
        }
        // Keeps every page alive so FragmentHeightListener can measure each one.
        viewPager.setOffscreenPageLimit(navigationFragments.size());
        // 更新导航栏
        circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleCount(navigationFragments.size());
        circleNavigator.setRadius((int) DensityUtils.dp2px(getContext(), 2));
        circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColorInt());
        circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
        indicator.setNavigator(circleNavigator);
        PagerIndicatorBinder.bindViewPager(indicator, viewPager);
        // A fresh listener per load; it removes itself after its first layout pass, so listeners
        // don't pile up across refreshes.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new FragmentHeightListener(this));
        // Ends the pull-to-refresh started by onRefresh.
        refreshLayout.finishRefresh();

    }

    public List<NewsItemBean> newsList = new ArrayList<>();
    public List<NewsItemBean> activityNewsList1 = new ArrayList<>();
    public List<NewsItemBean> activityNewsList2 = new ArrayList<>();
    /**
     * At most one item per non-empty feed, in feed order; replaceHeaderNews swaps slots in place.
     */
    public List<NewsItemBean> headerNewsList = new ArrayList<>();

    public void fetchNewsLists() {
        // Each of the three feeds runs on the IO scheduler, is bound to this fragment's lifecycle
        // and falls back to an empty result on error, so one failing feed does not block the zip.
        Observable<NewsContentResult> observable1 = HttpManager.getInstance().createService(ChannelListApi.class).getNewsList("https://media.portal.example/json/channel/xjpnews/list.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(LifecycleBinder.bind(this)).onErrorResumeNext(Observable.just(new NewsContentResult()));

        Observable<NewsContentResult> observable2 = HttpManager.getInstance().createService(ChannelListApi.class).getNewsList("https://media.portal.example/json/channel/server_activity1/list.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(LifecycleBinder.bind(this)).onErrorResumeNext(Observable.just(new NewsContentResult()));

        Observable<NewsContentResult> observable3 = HttpManager.getInstance().createService(ChannelListApi.class).getNewsList("https://media.portal.example/json/channel/server_activity2/list.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(LifecycleBinder.bind(this)).onErrorResumeNext(Observable.just(new NewsContentResult()));

        // The zip waits for all three feeds and keeps them in feed order: main news, activity one,
        // activity two, which updateNewsLists reads by position.
        Observable.zip(observable1, observable2, observable3, (t1, t2, t3) -> {
                    List<NewsContentResult> results = new ArrayList<>();
                    if (t1 == null) {
                        t1 = new NewsContentResult();
                    }
                    if (t2 == null) {
                        t2 = new NewsContentResult();
                    }
                    if (t3 == null) {
                        t3 = new NewsContentResult();
                    }
                    results.add(t1);
                    results.add(t2);
                    results.add(t3);
                    return results;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(LifecycleBinder.bind(this))
                .subscribe(new Observer<List<NewsContentResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<NewsContentResult> newsContentResults) {
                        updateNewsLists(newsContentResults);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void updateNewsLists(List<NewsContentResult> newsContentResults) {
        // Replaces the three feed lists, marks every item with isHomeServer 11 and takes each
        // non-empty feed's first item as a header slot. With feeds of sizes 3, 0 and 2 the header
        // has two slots: news item 0 and activity-two item 0.
        headerNewsList.clear();
        newsList = newsContentResults.get(0).getList();
        activityNewsList1 = newsContentResults.get(1).getList();
        activityNewsList2 = newsContentResults.get(2).getList();
        if (newsList != null && !newsList.isEmpty()) {
            for (NewsItemBean l : newsList) {
                // banner下方头条
                l.isHomeServer = 11;
            }
            headerNewsList.add(newsList.get(0));
        }
        if (activityNewsList1 != null && !activityNewsList1.isEmpty()) {
            for (NewsItemBean l : activityNewsList1) {
                // banner下方头条
                l.isHomeServer = 11;
            }
            headerNewsList.add(activityNewsList1.get(0));
        }
        if (activityNewsList2 != null && !activityNewsList2.isEmpty()) {
            for (NewsItemBean l : activityNewsList2) {
                // banner下方头条
                l.isHomeServer = 11;
            }
            headerNewsList.add(activityNewsList2.get(0));
        }
        // The header is hidden when no source supplied an item.
        if (headerNewsList.isEmpty()) {
            rvOnBanner.setVisibility(View.GONE);
            llTopNews.setVisibility(View.GONE);
        } else {
            rvOnBanner.setVisibility(View.VISIBLE);
            llTopNews.setVisibility(View.VISIBLE);
            // A new adapter each update, so the header starts from the first item of each feed.
            aboveBannerHeaderListAdapter = new ChannelHeaderAdapter(context);
            ChannelHeaderData headerData = new ChannelHeaderData(20009, headerNewsList);
            // In ad mode the header data carries the home-server flag for its styling.
            if (serverAdMode) {
                // 超级广告样式
                headerData.isHomeServer = true;
            }
            aboveBannerHeaderListAdapter.selectHeader(headerData);
            rvOnBanner.setAdapter(aboveBannerHeaderListAdapter);
            // The adapter calls back with a slot and its shown item to rotate that slot.
            aboveBannerHeaderListAdapter.setListener(this::replaceHeaderNews);
        }
    }

    private void replaceHeaderNews(int pos, NewsItemBean item) {
        // Advances the slot to the next item of the feed holding the shown item, wrapping after
        // the last. In a feed of 3, index 2 becomes index 0 and index 0 becomes index 1. Feeds are
        // checked in order, so an item in several feeds advances in the first; any exception is
        // caught and ignored.
        try {
            if (newsList != null && newsList.contains(item)) {
                int i = newsList.indexOf(item);
                if (i >= newsList.size() - 1) {
                    headerNewsList.set(pos, newsList.get(0));
                } else {
                    headerNewsList.set(pos, newsList.get(i + 1));
                }
            } else if (activityNewsList1 != null && activityNewsList1.contains(item)) {
                int i = activityNewsList1.indexOf(item);
                if (i >= activityNewsList1.size() - 1) {
                    headerNewsList.set(pos, activityNewsList1.get(0));
                } else {
                    headerNewsList.set(pos, activityNewsList1.get(i + 1));
                }
            } else if (activityNewsList2.contains(item)) {
                int i = activityNewsList2.indexOf(item);
                if (i >= activityNewsList2.size() - 1) {
                    headerNewsList.set(pos, activityNewsList2.get(0));
                } else {
                    headerNewsList.set(pos, activityNewsList2.get(i + 1));
                }
            }
            aboveBannerHeaderListAdapter.updateStyle5Data(headerNewsList, pos);
        } catch (Exception e) {
        }
    }

    public static boolean getShowAiChannelAlert(Context context) {
        // Shows the AI channel prompt only to a logged-in user whose home page name is not AI:
        // true on the first check and again once promptDay days (default 2) have passed, recording
        // the time each time it returns true.
        if (!UserManager.getInstance().isLogin()) {
            return false;
        }
        if ("AI".equals(SpUtils.getString(context, "home_page_name", ""))) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("AiAlert", Context.MODE_PRIVATE);
        long lastTime = sharedPreferences.getLong("lastAiShowTime" + UserManager.getInstance().getUserId(), 0L);
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        if (lastTime == 0L) {
            saveShowTime(sharedPreferences, "lastAiShowTime", timeInMillis);
            return true;
        }
        // The day count times 86,400 is int arithmetic; the final 1000L turns it into long
        // milliseconds. With promptDay 2 the gap is 172,800,000 ms.
        if (timeInMillis - lastTime >= SpUtils.getInt(context, "promptDay", 2) * 24 * 60 * 60 * 1000L) {
            saveShowTime(sharedPreferences, "lastAiShowTime", timeInMillis);
            return true;
        }
        return false;
    }

    public static boolean getShowServerAlert(Context context) {
        // Same rules as the AI prompt, using its own preference file and key and skipping users
        // whose home page is already the service tab.
        if (!UserManager.getInstance().isLogin()) {
            return false;
        }
        if ("服务".equals(SpUtils.getString(context, "home_page_name", ""))) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("ServerAlert", Context.MODE_PRIVATE);
        long lastTime = sharedPreferences.getLong("lastServerShowTime" + UserManager.getInstance().getUserId(), 0L);
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        if (lastTime == 0L) {
            saveShowTime(sharedPreferences, "lastServerShowTime", timeInMillis);
            return true;
        }
        if (timeInMillis - lastTime >= SpUtils.getInt(context, "promptDay", 2) * 24 * 60 * 60 * 1000L) {
            saveShowTime(sharedPreferences, "lastServerShowTime", timeInMillis);
            return true;
        }
        return false;
    }

    // 按用户保存上次提示时间
    public static void saveShowTime(SharedPreferences preferences, String key, long time) {
        // The user id is appended to the key, matching how the checks read it, so each account
        // keeps its own last time; apply writes in the background.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key + UserManager.getInstance().getUserId(), time);
        editor.apply();
    }

    /**
     * Any of the three clicks sends a logged-out user to login first; a logged-in user gets
     * channel settings, closes the alert or opens the ad link.
     */
    @OnClick({14156, 12823, 12789})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.toLogin(activity);
            return;
        }
        if (id == R.id.tv_channel_setting) {
            // channel setting
            RouteNavigator.toChannelSetting();
        } else if (id == R.id.iv_channel_close) {
            ll_server_alert.setVisibility(View.GONE);
        } else if (id == R.id.iv_ad) {
            // 超级广告模式
            String url = AdConstantsValue.ServerAdLinkUrl;
            WebNavigator.openUrl(context, "", url, "", null);
        }
    }

    /**
     * Suppresses tracking of the first page selection, which comes from the initial setup rather
     * than the user.
     */
    public boolean firstSelect = true;

    /**
     * Selected content tab; written by the page listener and bindChannels and used to restore the
     * selection after rebinding.
     */
    public int currentIndex = 0;

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The main config callback also refetches news before applying ad mode.
        MessageHelper.MessageReader.requestMainConfig(this::onAdModeChangedLazy);
        loadServerList();
        loadServiceAds();
        loadFukgChannels();
    }

    public final void loadServiceAds() {
        // Requests ads for the ServicePage position; the banner hides when the response, its data
        // or the first group's ad list is empty, and otherwise shows that group at a 7:1 ratio
        // with white dots 4 dp wide.
        HttpManager.getInstance().createService(AdApi.class).getStreamAdByPosition("ServicePage")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<List<AdListRes>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<List<AdListRes>> adListRes) {
                        if (adListRes == null || adListRes.data == null || adListRes.data.size() <= 0 || adListRes.data.get(0).adList.size() <= 0) {
                            banner.setVisibility(View.GONE);
                        } else {
                            DensityUtil.setViewRatio(context, banner, 1, "7:1", 16);
                            List<AdItem> adList = adListRes.data.get(0).adList;
                            AdBannerAdapter adapter = new AdBannerAdapter(adList, 0);
                            int indiSize = (int) DensityUtils.dp2px(getContext(), 2);
                            banner.setVisibility(View.VISIBLE);
                            banner.setAdapter(adapter).setIndicator(new CircleIndicator(context)).setIndicatorWidth(indiSize * 2, indiSize * 2)
                                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER).setIndicatorNormalColor(Color.parseColor("#50ffffff"))
                                    .setIndicatorSelectedColor(Color.WHITE);
                            banner.addOnPageChangeListener(new OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Each selected page inside the ad list reports an exposure
                                    // with its position and ad name.
                                    if (adList.size() > position) {

                                        TrackEvents.trackAdExpose(context, (position + ""), "服务页Banner", "首页服务页", adList.get(position).name);
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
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
     * 获取主界面整体配置 判断显示哪个模式
     */
    private void onAdModeEvent(Integer mainActivityData) {
        // The config value is not used; ad mode is read from the theme instance.
        changeServerAdMode();
    }

    private void onAdModeChangedLazy(Integer mainActivityData) {
        // 下面banner顶条
        fetchNewsLists();
        changeServerAdMode();
    }

    /**
     * 切换超级广告模式
     */
    public void changeServerAdMode() {
        // Applies ad styling when the theme flag is set: tinted top, transparent menu, 3:1 ad
        // image and an exposure event; otherwise it clears them and gives the menu a red or green
        // shape. A HomeFragment parent is told which state is active.
        if (AppThemeInstance.getInstance().isServerAdMode()) {
            serverAdMode = AppThemeInstance.getInstance().isServerAdMode();
            ll_top_content.setBackgroundResource(R.drawable.shape_server_top_ad_content);
            ll_top_content_color.setBackgroundColor(Color.parseColor(AdConstantsValue.ServerAdBgColor));
            ll_top_menu.setBackgroundColor(Color.TRANSPARENT);
            ImageLoader.getInstance().setRatio(context, iv_ad, 1, "3:1", 0);
            Glide.with(context).load(AdConstantsValue.ServerAdImgUrl).into(iv_ad);
            iv_ad.setVisibility(View.VISIBLE);
            if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).changeServerAdMode(true);
            }
            TrackEvents.trackAdExpose(context, "", "服务页超级广告", "首页服务页", "服务页超级广告");
        } else {
            // 清空広告样式
            ll_top_content.setBackground(null);
            ll_top_content_color.setBackground(null);
            iv_ad.setVisibility(View.GONE);
            if (AppThemeInstance.getInstance().isRedMode()) {
                ll_top_menu.setBackgroundResource(R.drawable.shape_server_top_red);
            } else {
                ll_top_menu.setBackgroundResource(R.drawable.shape_server_top_green);
            }
            if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).changeServerAdMode(false);
            }
        }
    }


    public void loadServerList() {


        // A new LayoutTransition so child changes within the pager's parent animate when the
        // service list is shown.
        LayoutTransition transition = new LayoutTransition();
        ll_view_pager_parent.setLayoutTransition(transition);
        try {
            // The callback runs showServerList; if the request throws, the content is shown and
            // the empty state hidden without data.
            MessageHelper.MessageReader.requestServerList(this::showServerList);
        } catch (Exception e) {
            root_content.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

    }

    /**
     * 服务项点击跳转
     */
    public void onServerItemClick(ServerItem serverItem) {
        // The canteen and access-control links open native screens with favorite state and service
        // id taken from URL parameters (defaults false and empty); every other link opens in the
        // web navigator. Every click is tracked and recorded by item id.
        String name = serverItem.getName();
        String toUrl = serverItem.getUrl();
        if (toUrl.contains("http://smart.portal.example/smart-dining")) {
            Map<String, String> params = WebNavigator.getUrlParams(toUrl);
            String isFavStr = "false";
            if (params != null && params.containsKey("isFavorite")) {
                isFavStr = params.get("isFavorite");
            }
            String sid = "";
            if (params != null && params.containsKey("serviceId")) {
                sid = params.get("serviceId");
            }
            ARouter.getInstance().build("/me/activity/SmartCanteenActivity")
                    .withBoolean("isShowFavorite", true)
                    .withBoolean("isFavorite", "true".equals(isFavStr))
                    .withString("serverId", sid)
                    .navigation();
        } else if (toUrl.contains("http://smart.portal.example/multi-H5/accessControlHome.html")) {
            Map<String, String> params = WebNavigator.getUrlParams(toUrl);
            String isFavStr = "false";
            if (params != null && params.containsKey("isFavorite")) {
                isFavStr = params.get("isFavorite");
            }
            String sid = "";
            if (params != null && params.containsKey("serviceId")) {
                sid = params.get("serviceId");
            }
            ARouter.getInstance().build("/me/activity/AccessControlActivity")
                    .withBoolean("isShowFavorite", true)
                    .withBoolean("isFavorite", "true".equals(isFavStr))
                    .withString("serverId", sid)
                    .navigation();
        } else {

            WebNavigator.openUrl(context, "", toUrl, "", null);
        }
        TrackEvents.trackServiceClick(context, name, "服务页");
        MessageHelper.MessageReader.addServerRecord(serverItem.getId());
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Starts page timing for both the service page and the home page, tagging the home
            // page with this channel type, and starts the duration timer that onPause stops;
            // tracking exceptions are ignored so the lifecycle call still completes.
            QtTrackAgent.onPageStart("home_service_page");
            Map<String, Object> webProperty = new HashMap<>();
            QtTrackAgent.setPageProperty(context, "home_service_page", webProperty);
            QtTrackAgent.onPageStart("home_page");
            Map<String, Object> property = new HashMap<>();
            property.put("home_channeltype", "服务");
            QtTrackAgent.setPageProperty(context, "home_page", property);
            Analytics.getInstance().trackDuration(true, EventCodes.CODE_SERVICE_DURATION);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Ends the same two pages and stops the duration timer started in onResume.
            QtTrackAgent.onPageEnd("home_service_page");
            QtTrackAgent.onPageEnd("home_page");
            Analytics.getInstance().trackDuration(false, EventCodes.CODE_SERVICE_DURATION);
        } catch (Exception e) {

        }
    }

    public final void applyTopMenuColor() {
        // Tints only a GradientDrawable background; any other background type is left unchanged.
        if (ll_top_menu.getBackground() instanceof GradientDrawable) {
            GradientDrawable dr = (GradientDrawable) ll_top_menu.getBackground();
            dr.setColor(AppThemeInstance.getInstance().getThemeColorInt());
            ll_top_menu.setBackground(dr);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redModeEvent(RedModeEvent redModeEvent) {
        // A red-mode switch changes the theme color, so the menu is tinted again.
        applyTopMenuColor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void themeEvent(ThemeEvent themeEvent) {
        // Also redraws the header items and channel titles so they pick up the new theme colors.
        applyTopMenuColor();
        if (aboveBannerHeaderListAdapter != null) {
            aboveBannerHeaderListAdapter.notifyDataSetChanged();
        }
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInf(LoginSuccessEvent loginSuccessEvent) {
        // A new login reloads the service list, whose content can depend on the user.
        loadServerList();
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        // Replaces any presenter created in loadChannelList.
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isNetworkActive, String msg, int code, String address) {

    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        // Only a non-empty list is stored and bound, so an empty or failed response keeps the
        // current tabs.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            channelListResult = result;
            bindChannels(result.getList());
        }
    }

}
