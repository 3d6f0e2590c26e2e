/*
 * Hosts the home news channel pager: per-channel fragments in a ViewPager, a MagicIndicator tab
 * strip fed by ChannelTitleAdapter, and an add-channel button. initWidget reads the theme and
 * calls initViewPager, which wires the pager and strip and then calls loadChannels. The list
 * arrives in handleChannelResult, and bindChannels fills channels, titles, fragments and modules,
 * which the adapter, page listener and tracking all index by the same position. selectedAlias and
 * selectPosition carry the wanted selection across rebinds, while isClickSwitch and isDragging
 * tell the page listener how a switch happened. EventBus events, the channel-editing screen and a
 * location prompt can rebind or reselect channels.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.BusinessApi;
import app.util.ChannelRouter;
import app.util.RouteNavigator;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.quick.qt.analytics.QtTrackAgent;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannelNameEvent;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.events.HomeAppbarEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.appService.AppConfigBean;
import com.dravator.basic.dao.model.response.appService.LocationPromptBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.widget.ChannelUpNewDialog;
import com.dravator.basic.main.widget.MainViewPager;

import kotlin.Unit;

import adapter.ChannelFragmentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.news.list.ActivityLauncher;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.tracking.Module;
import app.tracking.TrackEvents;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.Analytics;

import app.util2.EventTracker;

import app.api.AppConstants;

import app.channel.ChannelUtil;

public class HomeNewsFragment extends BasePresenterFragment implements MainNewsFragmentWrapper.View {

    public AppBarStateChangeListener.State appBarStats;
    public MainNewsFragmentWrapper.Presenter presenter;
    public ChannelListResult channelListResult;
    public List<Fragment> fragments = new ArrayList<>();
    public ChannelFragmentAdapter pagerAdapter;
    public List<Module> modules = new ArrayList<>();
    public List<ChannelBean> channels = new ArrayList<>();
    /**
     * Alias to select at the next bindChannels, which clears it once matched. When it is empty,
     * the default channel code decides the selection instead.
     */
    public String selectedAlias;
    /**
     * Index of the selected page, written by the page listener and by bindChannels. It is not
     * reset between binds, so an alias that matches nothing leaves the previous position in place.
     */
    public int selectPosition;
    public ChannelUpNewDialog channelUpNewDialog;
    public AppTheme appTheme;
    public ChannelJson channelJson;
    public FootListBean footListBean;
    /**
     * isDragging is set when a drag starts and isClickSwitch by tab clicks; the page listener
     * reads and clears both to label a switch.
     */
    public boolean isDragging;
    public boolean isClickSwitch;
    /**
     * Parallel to channels, fragments and modules: position i in each refers to the same channel.
     */
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Last shortcut written by TitleChangeListener.onSelected; the tab click handlers compare it
     * with the tapped channel's alias.
     */
    public AppConfigBean.Shortcut shortcut;
    /**
     * Cached by getNavigatorAdapter so that every navigator built by setupNavigator reuses one
     * adapter.
     */
    public CommonNavigatorAdapter navigatorAdapter;

    @BindView(R2.id.barlayout)
    public AppBarLayout barlayout;
    @BindView(R2.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.view_pager)
    public MainViewPager viewPager;
    @BindView(R2.id.iv_add_channel)
    public ImageView ivAddChannel;
    @BindView(R2.id.view_divider)
    public View view_divider;
    @BindView(R2.id.ll_tab_content)
    public LinearLayout llTabContent;

    /**
     * Opens the channel-editing screen with the full list, the current page index and the first
     * channel config's id. It stores the current page's alias in selectedAlias so the same channel
     * is reselected when the list is rebound. The alias is read from the full list while channels
     * is still empty. Nothing happens until a non-empty list has loaded.
     */
    private void onAddChannelClick(View v) {
        ChannelListResult result = channelListResult;
        if (result != null && !result.getList().isEmpty()) {
            List<ChannelBean> shownChannels = channels.isEmpty() ? result.getList() : channels;
            selectedAlias = shownChannels.get(viewPager.getCurrentItem()).getAlias();
            Bundle bundle = new Bundle();
            bundle.putInt("selectIndex", viewPager.getCurrentItem());
            bundle.putParcelableArrayList("channelList", new ArrayList<>(result.getList()));
            bundle.putString("channelId", channelJson.getId());
            Intent intent = new Intent(context, RouteNavigator.getDestinationClass("/news/changeChannel"));
            intent.putExtras(bundle);
            ActivityLauncher.launchForResult(this, intent, activityResult -> handleActivityResult(activityResult));
        }
    }

    private Unit handleActivityResult(ActivityResult result) {
        // On RESULT_OK, the change event stored in ChannelUtil is applied and then cleared so it
        // cannot be applied a second time.
        if (result.getResultCode() == Activity.RESULT_OK) {
            onChannelListChangeEvent(ChannelUtil.getChannelListChangeEvent());
            ChannelUtil.setChannelChangeEvent(null);
        }
        return null;
    }

    private void handleLocationPrompt(LocationPromptBean bean) {
        // The prompt's location is 1-based while tab indexes start at 0, so location 3 targets tab
        // 2.
        if (bean.getHaveLocation() == 1) {
            scheduleChannelUpTips(bean.getLocation() - 1, bean.getTitle());
        }
    }

    /**
     * Centers the tip horizontally just below the tab. Example: a tab at x = 100 px that is 80 px
     * wide, with a tip measured at 120 px, gives 100 − 60 + 40 = 80 px. An index with no tab shows
     * nothing.
     */
    private void showChannelUpTips(int index, String title) {
        CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
        View titleView = commonNavigator.getTitleContainer().getChildAt(index);
        if (titleView == null) return;
        if (titleView instanceof CommonPagerTitleView) {
            ((CommonPagerTitleView) titleView).getContentBottom();
        }
        int[] position = new int[2];
        titleView.getLocationOnScreen(position);
        int x = position[0];
        int y = position[1];
        channelUpNewDialog.setTitleText(title);
        // The content is measured unconstrained first, so its width is known before the popup is
        // placed.
        channelUpNewDialog.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = channelUpNewDialog.getContentView().getMeasuredWidth();
        channelUpNewDialog.showPopupWindow(x - w / 2 + titleView.getWidth() / 2, y + titleView.getHeight());
    }

    //取导航列表中频道类工具的频道类型
    public final NavListBean.ChannelType getChannelType(List<NavListBean> list) {
        // When several entries have the channel tool type, the last one's channel type wins. A
        // null or empty list, or no usable match, gives null.
        String channelType = null;
        if (list != null && !list.isEmpty()) {
            for (NavListBean bean : list) {
                if (bean != null && !TextUtils.isEmpty(bean.getToolType())
                        && AppTheme.ToolType.valueOf(bean.getToolType()) == AppTheme.ToolType.channel) {
                    channelType = bean.getChannelType();
                }
            }
        }
        if (!TextUtils.isEmpty(channelType)) {
            return NavListBean.ChannelType.valueOf(channelType);
        }
        return null;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    @Override
    public void initWidget() {
        // Only the first foot-list entry and the first channels config are used, so both lists
        // must be non-empty.
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        footListBean = appTheme.getFootList().get(0);
        channelJson = AppThemeInstance.getInstance().getChannelsJson().get(0);

        channelUpNewDialog = new ChannelUpNewDialog(context, SizeUtils.dp2px(200), SizeUtils.dp2px(50));
        initViewPager();

        ivAddChannel.setOnClickListener(v -> onAddChannelClick(v));
    }

    //绑定多个频道
    public void bindChannels(List<ChannelBean> list) {
        // All four lists are cleared together so they stay index-aligned.
        channels.clear();
        titles.clear();
        fragments.clear();
        modules.clear();

        // Fixed channels go first in the order met, default-subscribed ones follow, and all others
        // go last. Example: [A sub, B fixed, C other, D fixed] becomes [B, D, A, C].
        List<ChannelBean> temporaryList = new ArrayList<>();
        List<ChannelBean> normalList = new ArrayList<>();
        int offsetIndex = 0;
        for (ChannelBean c : list) {
            if (c == null) {
                continue;
            }
            if (c.getIsFixed() == 1) {
                temporaryList.add(offsetIndex, c);
                offsetIndex++;
            } else if (c.getIsDefaultSub() != 1) {
                normalList.add(c);
            } else {
                temporaryList.add(c);
            }
        }
        temporaryList.addAll(normalList);

        // An empty selectedAlias means no selection was requested, so the default channel code
        // picks one and the pager is reset below.
        boolean isEmpty = TextUtils.isEmpty(selectedAlias);
        String defaultAlias = ChannelUtil.getDefaultChannelCode();
        for (int i = 0; i < temporaryList.size(); i++) {
            ChannelBean c = temporaryList.get(i);
            if (c == null) {
                continue;
            }
            // Only fixed or default-subscribed channels are shown. The others sit after them in
            // temporaryList, so i here also equals the channel's position in channels. The default
            // channel's index is forced to 0.
            if (c.getIsDefaultSub() == 1 || c.getIsFixed() == 1) {
                c.setIndex(i);
                if (TextUtils.equals(c.getAlias(), defaultAlias)) {
                    c.setIndex(0);
                    if (isEmpty) {
                        selectedAlias = c.getAlias();
                    }
                }
                channels.add(c);

                // A match stores the position and clears selectedAlias, so the next bind falls
                // back to the default again.
                if (!TextUtils.isEmpty(selectedAlias) && selectedAlias.equals(c.getAlias()) && (c.getIsDefaultSub() == 1 || c.getIsFixed() == 1)) {
                    selectPosition = i;
                    selectedAlias = null;
                }
            }
        }

        // When the default selection lands beyond the first tab, the first channel's index is set
        // to -1.
        if (isEmpty && selectPosition > 0 && !channels.isEmpty()) {
            channels.get(0).setIndex(-1);
        }
        // titles, fragments and modules are built from channels in one pass, and every bind
        // creates a new fragment for each channel.
        for (int i = 0, size = channels.size(); i < size; i++) {
            ChannelBean bean = channels.get(i);
            if (bean == null) {
                continue;
            }
            titles.add(bean.getName());
            fragments.add(ChannelRouter.createChannelFragment(context, bean));
            modules.add(new Module(footListBean.getToolType(), bean.getName(), bean.getId()));
        }

        // With no requested alias, the pager is reset both before and after the fragments are
        // swapped, and the strip is refreshed and told about a non-zero selection. A requested
        // alias only moves the pager.
        if (isEmpty) {
            selectViewPagerItem(selectPosition);
        }
        pagerAdapter.setFragments(fragments);

        if (isEmpty) {
            selectPage(selectPosition);
            getNavigatorAdapter().notifyDataSetChanged();
            if (selectPosition != 0 && magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(selectPosition);
            }
        } else {
            viewPager.setCurrentItem(selectPosition, false);
        }

        Fragment parentFragment = getParentFragment();
        // The parent's refresh layout is enabled only when the selected tab's title is "头条".
        if (parentFragment instanceof HomeFragment && selectPosition < titles.size()) {
            HomeFragment homeFragment = (HomeFragment) parentFragment;
            homeFragment.setRefreshLayoutEnableByChild("头条".equals(titles.get(selectPosition)));
        }
    }

    //绑定单个频道
    public final void bindSingleChannel(List<ChannelBean> list, int position) {
        // Replaces the pager content with just the channel at position, or with no pages when its
        // sourceType is empty. channels and titles are left unchanged.
        modules.clear();
        fragments.clear();

        ChannelBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.getSourceType())) {
            Fragment fragment = ChannelRouter.createChannelFragment(context, bean);
            modules.add(new Module(footListBean.getToolType(), bean.getName(), bean.getId()));
            fragments.add(fragment);
        }
        pagerAdapter.setFragments(fragments);
    }

    @Override
    public void handleError(boolean pullToRefreshing, String cacheDataKey, int errCode, String errMsg) {
    }

    public final void loadChannels() {
        // Creates the presenter lazily and requests the list described by the first channels
        // config, allowing cached data and local ordering. The answer comes back through
        // handleChannelResult.
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        ChannelJson channelJson = AppThemeInstance.getInstance().getChannelsJson().get(0);
        ChannelListParams params = new ChannelListParams();
        params.setPid(channelJson.getId());
        params.setUseCache(true);
        params.setUseLocalSort(true);
        params.setCode(channelJson.getCode());
        params.setJsonPath(channelJson.getJsonPath());
        presenter.requestChannelResult(params);
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    public void onChannelListChangeEvent(ChannelListChangeEvent event) {
        // A selected channel's alias is stored first, so a rebind restores that selection.
        if (event.getSelectChannel() != null) {
            selectedAlias = event.getSelectChannel().getAlias();
        }
        // A list change overwrites channelListResult's list in place, caches it with local
        // ordering, rebinds and rebuilds the strip, so channelListResult must already be set. An
        // empty list is ignored. Without a list change, only the selection moves, to the channel
        // found by equals in channels.
        if (event.isChangeChannel) {
            List<ChannelBean> channelList = event.getChannelList();
            if (channelList == null || channelList.isEmpty()) {
                return;
            }
            List<ChannelBean> list = channelListResult.getList();
            list.clear();
            list.addAll(channelList);
            ChannelListParams params = new ChannelListParams(channelJson.getId());
            params.setUseLocalSort(true);
            presenter.cacheChannelResult(params, channelListResult);
            bindChannels(channelList);
            setupNavigator();
        } else if (event.getSelectChannel() != null) {
            ChannelBean channel = event.getSelectChannel();
            int position = channels.indexOf(channel);
            if (position >= 0) {
                selectChannel(position);
            }
        }

    }

    public final void scheduleChannelUpTips(int index, String desc) {
        // The app bar is expanded first and the tip is posted a second later, so the tab's screen
        // position is read after the expansion.
        barlayout.setExpanded(true);
        new Handler().postDelayed(() -> showChannelUpTips(index, desc), 1000);

    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        BusinessApi.Companion.fetchLocationPrompt(this::handleLocationPrompt);
    }

    //按位置切换频道
    public void selectChannel(int position){
        if (viewPager != null) {
            // Neither isClickSwitch nor isDragging is set here, so the page listener tracks no
            // channel click for this switch.
            viewPager.setCurrentItem(position, false);
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(position);
            }
        }
    }

    //按alias匹配切换频道
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelChangeByName(ChangeChannelNameEvent event){
        // Selects the first channel whose alias equals the event's name; no match leaves the
        // selection unchanged.
        String channelName = event.getChannelName();
        if (null != channels) {
            for (int i = 0; i < channels.size(); i++) {
                if (channelName.equals(channels.get(i).getAlias())){
                    selectChannel(i);
                    return;
                }
            }
        }
    }

    public void changeChannelFromAlias(String channelName) {
        // Unlike onChannelChangeByName, the last matching alias wins and no match selects position
        // 0. It also expands the app bar and stops the parent HomeFragment from intercepting
        // touches.
        int pos = 0;
        if (null != viewPager && null != channels ) {
            for (int i = 0; i < channels.size(); i++) {
                if (channelName.equals(channels.get(i).getAlias())){
                    pos = i;
                }
            }
            viewPager.setCurrentItem(pos, false);
            if (magicIndicator.getNavigator() != null) {
                magicIndicator.getNavigator().onPageSelected(pos);
            }

            barlayout.setExpanded(true);
            ((HomeFragment) getParentFragment()).setShouldInterceptTouchEvent(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause.
        QtTrackAgent.onPageStart("home_page");
        Map<String,Object> map = new HashMap<>();
        map.put("home_channeltype","服务");
        QtTrackAgent.setPageProperty(context, "home_page", map);
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("home_page");
    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        // Any non-empty list replaces channelListResult and is bound. Otherwise the pager is
        // hidden and the empty layout shows its no-content state.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            this.channelListResult = result;
            bindChannels(result.getList());
        } else {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }



    public void initViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new ChannelFragmentAdapter(getChildFragmentManager());
        }

        pagerAdapter.setFragments(fragments);
        pagerAdapter.setModules(modules);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to 10 pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(10);

        showMagicIndicatorContent();
        setupNavigator();
        loadChannels();

        // A collapsed app bar lets the parent HomeFragment intercept touches and an expanded one
        // stops it; intermediate states leave the setting unchanged.
        barlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                appBarStats = state;
                if (appBarStats == AppBarStateChangeListener.State.COLLAPSED) {
                    if (getParentFragment() instanceof HomeFragment) {
                        HomeFragment parentFragment = (HomeFragment) getParentFragment();
                        parentFragment.setShouldInterceptTouchEvent(true);
                    }
                } else if (appBarStats == AppBarStateChangeListener.State.EXPANDED) {
                    if (getParentFragment() instanceof HomeFragment) {
                        HomeFragment parentFragment = (HomeFragment) getParentFragment();
                        parentFragment.setShouldInterceptTouchEvent(false);
                    }
                }
            }
        });
    }

    public boolean isFullscreenTab() {
        // Checked first because the current item is then used as an index into channels.
        if (channels.isEmpty()) {
            return false;
        }

        String channelAlias = channels.get(viewPager.getCurrentItem()).getAlias();
        int titleChannelBackgroundColor = AppThemeInstance.getInstance().getHomeTitleChannelBackgroundColor();
        // Uses the same background test as showMagicIndicatorContent: any color other than 0 and
        // -1 counts.
        return TextUtils.equals(channelAlias, "smallvideo_fullscreen") || AppThemeInstance.getInstance().isModeTwo() ||
                (titleChannelBackgroundColor != 0 && titleChannelBackgroundColor != -1);
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isDragging = true;
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectPosition = position;
            // modules must hold an entry for every page. headlineLabel follows the selected page's
            // group name.
            AppConstants.headlineLabel = modules.get(position).getGroupName();
            // A tab click is tracked as "click" and clears both flags. Otherwise a preceding drag
            // is tracked as "move". Switches with neither flag set are not tracked here.
            if (isClickSwitch) {
                isClickSwitch = false;
                isDragging = false;
                TrackEvents.trackChannelClick(context, "首页新闻页", modules.get(selectPosition).getGroupName(), "click");
            } else {
                if (isDragging) {
                    isDragging = false;
                    TrackEvents.trackChannelClick(context, "首页新闻页", modules.get(selectPosition).getGroupName(), "move");
                }
            }

            if (titles != null && !titles.isEmpty() && position < titles.size()) {
                Analytics.getInstance().trackChannelSwitch(titles.get(position));
                EventTracker.recordError(titles.get(position));
            }
        }
    };

    public final void setAppBarScrollFlags(AppBarLayout appBarLayout, boolean isScrollable) {

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        // Scroll, enter-always and snap let the app bar's first child scroll away and come back;
        // flags of 0 keep it fixed.
        if (isScrollable) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            params.setScrollFlags(0);
        }
        appBarLayout.getChildAt(0).setLayoutParams(params);

    }

    public final void selectViewPagerItem(int position) {
        // setViewPaperCurrentItem is MainViewPager's own method, separate from the setCurrentItem
        // used by selectPage.
        viewPager.setViewPaperCurrentItem(position);
    }

    public void selectPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHomeAppbarEvent(HomeAppbarEvent homeAppbarEvent) {
        // An appbarStatus of true expands the bar and false collapses it, both animated.
        barlayout.setExpanded(homeAppbarEvent.appbarStatus, true);
    }



    //--------------------channels

    public void setupNavigator() {
        // Each call builds a new CommonNavigator but reuses the cached adapter and rebinds it to
        // the pager. After the next layout pass it syncs the highlighted tab with the current page
        // and refreshes the titles.
        if (null != magicIndicator) {
            final CommonNavigator navigator = new CommonNavigator(context);
            navigator.setAdapter(getNavigatorAdapter());
            magicIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
            magicIndicator.post(new Runnable() {
                @Override
                public void run() {
                    navigator.onPageSelected(viewPager.getCurrentItem());
                    navigator.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }


    public IPagerIndicator createIndicator() {
        // One tab, or mode two with title style 1, -1 or -2, draws no underline.
        if (titles.size() == 1) {
            return null;
        }
        boolean modeTwo = AppThemeInstance.getInstance().isModeTwo();
        if (modeTwo && (AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -2)) {
            return null;
        }
        LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
        int mColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        // With red mode enabled, the line is white in red mode, otherwise the theme item's color,
        // or the primary color when no theme item is set.
        if (AppThemeInstance.getInstance().isRedModeEnabled()) {
            AppConfigBean.Themes item = AppConstants.themeItem;
            mColor = AppThemeInstance.getInstance().isRedMode() ? Color.WHITE : (item != null ? Color.parseColor(item.themeColor) : mColor);
        }
        linePagerIndicator.setColors(mColor);
        return linePagerIndicator;
    }

    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new ChannelTitleAdapter(this);
    }

    public CommonNavigatorAdapter getNavigatorAdapter() {
        if (navigatorAdapter != null) {
            return navigatorAdapter;
        }
        return navigatorAdapter = createNavigatorAdapter();
    }


    //红色模式下隐藏分隔线，并设置添加频道按钮的颜色
    public void refreshIndicatorTheme() {
        if (AppThemeInstance.getInstance().isRedModeEnabled()) {
            if (view_divider != null) {
                view_divider.setVisibility(View.GONE);
                if (AppThemeInstance.getInstance().isRedMode()) {
                    ivAddChannel.setColorFilter(Color.WHITE);
                } else {
                    ivAddChannel.setColorFilter(getResources().getColor(R.color.color_1a));
                }
            }
        }
    }

    public void changeMagicIndicator() {
        refreshIndicatorTheme();

        if (null != magicIndicator) {
            // The cast needs the CommonNavigator that setupNavigator installs.
            CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
            IPagerIndicator pagerIndicator = commonNavigator.getPagerIndicator();
            if (pagerIndicator instanceof LinePagerIndicator) {
                int mColor = AppThemeInstance.getInstance().getPrimaryColorValue();
                // Here the color is replaced whenever red mode is on or a theme item exists,
                // whether or not isRedModeEnabled is set, unlike in createIndicator.
                if (AppThemeInstance.getInstance().isRedMode() || AppConstants.themeItem != null) {
                    mColor = AppThemeInstance.getInstance().isRedMode() ? Color.WHITE : (AppConstants.themeItem != null ? Color.parseColor(AppConstants.themeItem.themeColor) : mColor);
                }
                ((LinePagerIndicator) pagerIndicator).setColors(mColor);

                //刷新Indicator
                if (magicIndicator != null && viewPager != null) {
                    // Reselecting the current page at a zero scroll offset makes the indicator
                    // redraw in the new color.
                    int currentItem = viewPager.getCurrentItem();
                    magicIndicator.onPageSelected(currentItem);
                    magicIndicator.onPageScrolled(currentItem, 0f, 0);
                }
            }
        }
    }

    public void showMagicIndicatorContent(){
        // Each call subtracts SizeUtils.dp2px(4) from the current row height again, so this runs once per
        // view setup, from initViewPager.
        ivAddChannel.setImageResource(R.drawable.ic_title_channel_nthh);
        ViewGroup.LayoutParams layoutParams = llTabContent.getLayoutParams();
        layoutParams.height = layoutParams.height - SizeUtils.dp2px(4);
        llTabContent.setLayoutParams(layoutParams);
        // Mode two uses a background drawable and a white add button. Otherwise a custom color
        // other than 0 or -1 fills the row, with a white tint on the button for style 1 or a white
        // arrow image for other styles.
        if (AppThemeInstance.getInstance().isModeTwo()){
            llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
            ivAddChannel.setColorFilter(Color.WHITE);
        }else{
            int titleChannelBackgroundColor = AppThemeInstance.getInstance().getHomeTitleChannelBackgroundColor();
            if (titleChannelBackgroundColor != 0 && titleChannelBackgroundColor != -1){
                llTabContent.setBackgroundColor(titleChannelBackgroundColor);
                if (AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1){
                    ivAddChannel.setColorFilter(Color.WHITE);
                }else {
                    ivAddChannel.setImageResource(R.drawable.ic_arrow_down_channel_white);
                }
            }
        }

        // Runs last so that red-mode tinting of the add button overrides any tint set above.
        refreshIndicatorTheme();
    }

    //当前选中的频道
    public ChannelBean getCurrentChannel() {
        // Returns null until a channel list has loaded and while no channel is shown.
        if (null != channelListResult && channelListResult.getList() != null && selectPosition < channels.size()) {
            return channels.get(selectPosition);
        }
        return null;
    }

}
