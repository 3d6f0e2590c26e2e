/*
 * Shows a swipeable row of news channels with a title strip above a pager. initData reads the
 * theme and channel config, and initPager wires up the adapter and the indicator, then starts an
 * asynchronous channel load. The loaded result and edits from the channel-edit screen both go
 * through applyChannelList. It reorders the channels and refills the shared lists channelBeans,
 * channelNames, fragments and tabInfos in the same order, so that one index addresses one tab in
 * each. Every selection path ends in the pager's setCurrentItem, and pageChangeListener records
 * currentIndex and updates the parent HomeFragment.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapter.ChannelFragmentAdapter;

import app.analytics.Analytics;

import butterknife.BindView;

import app.channel.ChannelUtil;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeChannelNameEvent;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;
import com.dravator.basic.main.widget.MainViewPager;

import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import app.news.list.ActivityLauncher;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.ThreadMode;

import app.util.ChannelRouter;
import app.util.RouteNavigator;

import app.tracking.Module;

import app.util2.DensityUtil;
import app.util2.DensityUtils;
import app.util2.SpUtils;
import app.util2.ViewUtils;

public class HomeDiscoverFragment extends BasePresenterFragment implements MainNewsFragmentWrapper.View {

    @BindView(R.id.view_divider)
    public View view_divider;
    @BindView(R.id.ll_tab_content)
    public LinearLayout llTabContent;
    @BindView(R.id.magic_indicator_content)
    public MagicIndicator magicIndicator;
    @BindView(R.id.iv_add_channel)
    public ImageView ivAddChannel;
    @BindView(R.id.view_pager)
    public MainViewPager viewPager;
    @BindView(R.id.empty_view)
    public EmptyLayout emptyLayout;
    public ChannelFragmentAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();//所有栏目对应的界面集合
    /**
     * Tracking modules, one per tab at the same index as fragments, handed to the pager adapter.
     */
    public List<Module> tabInfos = new ArrayList<>();
    public List<ChannelBean> channelBeans = new ArrayList<>();//所有的栏目
    public ArrayList<String> channelNames = new ArrayList<>();//所有栏目名称的集合
    /**
     * Selected tab position, written by pageChangeListener and applyChannelList and used as an
     * index into channelBeans and channelNames.
     */
    public int currentIndex;
    /**
     * Alias that applyChannelList should select next; it is cleared once a tab matches, and an
     * empty value makes applyChannelList take its first-load path.
     */
    public String selectedAlias;//历史Alias
    /**
     * Created once by getTitleAdapter and reused by every navigator that setupMagicIndicator
     * builds, so notifyDataSetChanged on it reaches the strip currently shown.
     */
    public CommonNavigatorAdapter titleAdapter;
    public FootListBean footListBean;
    public AppTheme appTheme;
    public ChannelJson channelJson;
    public MainNewsFragmentWrapper.Presenter presenter;

    /**
     * Saves the new position, enables the parent's refresh layout only when the selected channel's
     * alias is tuijian4native, and reports the channel name to analytics; position indexes
     * channelBeans and channelNames, so both must match the adapter's pages.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).setRefreshLayoutEnableByChild(
                        "tuijian4native".equals(channelBeans.get(position).getAlias())
                );
            }
            Analytics.getInstance().trackChannelSwitchOther(channelNames.get(position));

        }
    };
    /**
     * Last non-empty load result; its list holds every channel, including ones that never become
     * tabs, and onChannelListChangeEvent edits it in place.
     */
    public ChannelListResult channelListResult;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    @Override
    public void initData() {
        // Uses the first footer entry, whose tool type is stamped into every tab's Module.
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        footListBean = appTheme.getFootList().get(0);

        // Takes the second channel config entry, so the config list must hold at least two items;
        // its id, code and jsonPath drive the channel request.
        channelJson = AppThemeInstance.getInstance().getChannelsJson().get(1);

        // initPager ends by calling loadChannels, so the bound views must exist before initData
        // runs.
        initPager();
        ivAddChannel.setOnClickListener(this::onAddChannelClick);
    }

    /**
     * Opens the channel-edit screen with the full channel list, the current tab index and the
     * parent channel id, and registers ChannelSwitchCallback for its result; nothing happens until
     * a non-empty list has loaded.
     */
    private void onAddChannelClick(View view) {
        if (channelListResult == null || channelListResult.getList().isEmpty()) {
            return;
        }

        // With no tabs built yet it indexes the raw list instead; the pager's current item is
        // assumed to be inside whichever list is used.
        List<ChannelBean> shownChannels = channelBeans.isEmpty() ? channelListResult.getList() : channelBeans;
        // Remembered so that the next applyChannelList selects this same channel again.
        selectedAlias = shownChannels.get(viewPager.getCurrentItem()).getAlias();
        final Bundle bundle = new Bundle();
        bundle.putInt("selectIndex", viewPager.getCurrentItem());//选中栏目的index
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        bundle.putParcelableArrayList("channelList", new ArrayList<>(channelListResult.getList()));//所有栏目
        bundle.putString("channelId", channelJson.getId());//栏目id
        // The route is resolved to its destination class and launched with a plain Intent, so the
        // bundle travels as Intent extras.
        RouteMeta pc = RouteNavigator.getPostcard("/news/changeChannel");
        Intent intent = new Intent(context, pc.getDestination());
        intent.putExtras(bundle);
        ActivityLauncher.startForResult(this,
                intent, new ChannelSwitchCallback(this));
    }

    /**
     * Shows the loading state, creates a presenter if setPresenter supplied none, and requests the
     * channels under this config's id with cache and local sort on; the reply arrives in
     * handleChannelResult through onChannelListrResult.
     */
    public final void loadChannels() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        ChannelListParams params = new ChannelListParams();
        params.setPid(channelJson.getId());
        params.setUseCache(true);
        params.setUseLocalSort(true);
        params.setCode(channelJson.getCode());
        params.setJsonPath(channelJson.getJsonPath());
        ChannelUtil.loadChannelList(context, params,
                this::onChannelListrResult);

    }

    private void onChannelListrResult(ChannelListResult result) {
        handleChannelResult(result);
    }


    /**
     * Jumps without animation; does nothing when the pager isn't bound.
     */
    public void selectPage(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Styles the tab strip: shows the add-channel button, makes the strip 4dp shorter, then
     * chooses the strip background and the icon's look from the theme.
     */
    public void showMagicIndicatorContent() {
        ivAddChannel.setVisibility(View.VISIBLE);
        if (AppThemeInstance.getInstance().isRedModeEnabled()) {
            ivAddChannel.setColorFilter(Color.WHITE);
        }
        ivAddChannel.setImageResource(R.drawable.ic_title_channel_nthh);


        ViewGroup.LayoutParams layoutParams = llTabContent.getLayoutParams();
        // Subtracts from the current height, so each call shortens the strip by another 4dp; a
        // fixed pixel height from the layout is expected here.
        layoutParams.height -= SizeUtils.dp2px(4);
        llTabContent.setLayoutParams(layoutParams);
        if (AppThemeInstance.getInstance().isModeTwo()) {
            llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
            ivAddChannel.setColorFilter(Color.WHITE);
        } else {
            //背景是否有值
            int backgroundColor = AppThemeInstance.getInstance().getHomeTitleChannelBackgroundColor();
            // Zero means no colour is configured, and white is handled the same way, so both keep
            // the default strip.
            if (backgroundColor != 0 && backgroundColor != Color.WHITE) {
                llTabContent.setBackgroundColor(backgroundColor);
                // Style 1 keeps the channel icon tinted white; any other style replaces it with a
                // white down-arrow icon.
                if (AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1) {
                    ivAddChannel.setColorFilter(Color.WHITE);
                } else {
                    ivAddChannel.setImageResource(R.drawable.ic_arrow_down_channel_white);
                }
            }
        }
    }

    /**
     * Attaches the adapter, which is kept if it already exists, to the shared lists while they are
     * still empty. It then styles the strip, builds the indicator and starts loading.
     */
    public void initPager() {

        if (pagerAdapter == null) {
            pagerAdapter = new ChannelFragmentAdapter(getChildFragmentManager());
        }
        // These same list objects are later cleared and refilled by applyChannelList, which calls
        // setFragments again to refresh the pages.
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setModules(tabInfos);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to ten pages on each side of the current one alive, so moving between nearby
        // channels doesn't recreate their fragments.
        viewPager.setOffscreenPageLimit(10);


        showMagicIndicatorContent();

        setupMagicIndicator();

        loadChannels();

    }

    /**
     * Creates the title adapter on first use and returns the same instance after that.
     */
    public CommonNavigatorAdapter getTitleAdapter() {
        if (titleAdapter != null) {
            return titleAdapter;
        }
        titleAdapter = createTitleAdapter();
        return titleAdapter;
    }

    /**
     * Builds a new navigator around the shared title adapter and binds it to the pager; it runs
     * again after a channel edit so the strip picks up the new tab count.
     */
    public void setupMagicIndicator() {

        if (magicIndicator == null) {
            return;
        }
        final CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(getTitleAdapter());
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Posted so that selecting the current item and refreshing the titles happen on a later
        // main-thread turn, after the navigator has been attached.
        magicIndicator.post(new Runnable() {
            @Override
            public void run() {
                navigator.onPageSelected(viewPager.getCurrentItem());
                navigator.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * No underline when there is just one channel, or in mode two with style 1, -1 or -2;
     * otherwise a line coloured white in red mode or in the primary colour.
     */
    public IPagerIndicator createIndicator() {
        if (channelNames.size() == 1) {
            return null;
        }
        if (AppThemeInstance.getInstance().isModeTwo() &&
                (AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1 ||
                        AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -1 || AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -2)
        ) {
            return null;
        }
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        indicator.setColors(AppThemeInstance.getInstance().isRedModeEnabled() ? Color.WHITE : AppThemeInstance.getInstance().getPrimaryColorValue());
        return indicator;
    }

    /**
     * Count and titles read channelNames and channelBeans when asked, so notifyDataSetChanged
     * after applyChannelList builds the tabs from the refilled lists.
     */
    public CommonNavigatorAdapter createTitleAdapter() {
        CommonNavigatorAdapter iPagerNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return channelNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                ConstraintLayout constraintLayout = new ConstraintLayout(context);

                final Main2ChannelTitleView main2ChannelTitleView = new Main2ChannelTitleView(context);
                ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                constraintLayoutParams.topToTop = ConstraintSet.PARENT_ID;
                constraintLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
                constraintLayoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                constraintLayoutParams.rightToRight = ConstraintSet.PARENT_ID;


                ImageView imageView = new ImageView(context);
                imageView.setId(R.id.iv_img);

                // A channel whose name contains -img is shown as its thumb image instead of text.
                if (channelNames.get(index).contains("-img")) {
                    constraintLayout.addView(imageView, constraintLayoutParams);
                } else {
                    constraintLayout.addView(main2ChannelTitleView, constraintLayoutParams);
                }


                if (channelNames.get(index).contains("-img")) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Font-size setting 1, 2, 3 or 4 gives a scale of 0.9, 1.0, 1.1 or 1.2, and
                    // any other value gives 1.0; for example, setting 3 makes the image 55 by 22
                    // dp.
                    int fontSize = SpUtils.getInt(context, "KEY_FONT_SIZE", 2);
                    float scale = 1.0f;
                    switch (fontSize) {
                        case 1:
                            scale = 0.9f;
                            break;
                        case 3:
                            scale = 1.1f;
                            break;
                        case 4:
                            scale = 1.2f;
                            break;
                        case 2:
                        default:
                            break;
                    }
                    layoutParams.width = DensityUtil.dp2px(50 * scale);
                    layoutParams.height = DensityUtil.dp2px(20 * scale);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(layoutParams);
                    ViewUtils.setMargins(imageView, DensityUtil.dp2px(11), 0, DensityUtil.dp2px(11), 0);
                    // The thumb comes from channelBeans at the same index, which relies on
                    // channelNames and channelBeans being in the same order.
                    Glide.with(context).load(channelBeans.get(index).getThumb()).into(imageView);
                }

                simplePagerTitleView.setContentView(constraintLayout);

                boolean isRedMode = AppThemeInstance.getInstance().isRedModeEnabled();
                // Style 1 draws dividers between tabs; styles -1 and -2 drive the circle view in
                // the listener below.
                final boolean isdivider = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == 1;

                boolean isLunboStyle2 = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -1;
                boolean isPinStyle2 = AppThemeInstance.getInstance().getHomeTitleChannelStyle2() == -2;
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
                if (channelNames.get(index).contains("-img")) {
                    layoutParams.topToTop = R.id.iv_img;
                    layoutParams.rightToRight = 0;
                    layoutParams.rightMargin = SizeUtils.dp2px(2);
                    imageView.setId(R.id.iv_img);
                } else {
                    layoutParams.rightToRight = R.id.channelNameTv;
                    layoutParams.topToTop = R.id.channelNameTv;//与标题相切
                    layoutParams.rightMargin = SizeUtils.dp2px(2);
                    main2ChannelTitleView.setId(R.id.channelNameTv);
                }


                // Red mode uses white for both the selected and the normal title colour.
                int selectedColor = getResources().getColor(R.color.color_1a);
                int normalColor = getResources().getColor(R.color.color_80);
                if (isRedMode) {
                    selectedColor = Color.WHITE;
                    normalColor = Color.WHITE;
                }

                main2ChannelTitleView.setNormalColor(normalColor);
                main2ChannelTitleView.setSelectedColor(selectedColor);


                // In style 1, each tab except the last gets a divider on its right after an 11dp
                // gap. Every tab has 11dp of left padding and only the last has 11dp on the right,
                // so each divider has 11dp of space on both sides.
                if (isdivider) {
                    boolean isLastChannel = index == (channelNames.size() - 1);
                    //非最后一个栏目时画分隔线
                    if (!isLastChannel) {
                        Drawable drawable = null;
                        if (isRedMode) {
                            drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_white_10_1);
                        } else {
                            drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_gray_10_1);
                        }
                        if (drawable != null) {
                            // setCompoundDrawables draws with the bounds as given, so they are set
                            // to the drawable's minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            main2ChannelTitleView.setCompoundDrawablePadding((int) DensityUtils.dp2px(context, 11));
                            main2ChannelTitleView.setCompoundDrawables(null, null, drawable, null);
                        }
                    }

                    int right = isLastChannel ? (int) DensityUtils.dp2px(context, 11) : 0;
                    int left = (int) DensityUtils.dp2px(context, 11);
                    main2ChannelTitleView.setPadding(left, 0, right, 0);

                }


                // The channel with alias local_eerduosi gets a location icon on the right of its
                // title.
                if (channelBeans != null && channelBeans.size() > 0 && "local_eerduosi".equals(channelBeans.get(index).getAlias())) {
                    main2ChannelTitleView.setDrawableRight(R.drawable.ic_qiqu_location);
                }
                main2ChannelTitleView.setText(channelNames.get(index));
                main2ChannelTitleView.setNeedBold(true);

                main2ChannelTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches pages without animation; ViewPagerHelper.bind
                        // makes the strip follow the pager.
                        viewPager.setCurrentItem(index, false);
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index, false);
                    }
                });

                // Forwards swipe progress and selection to the text view so its appearance follows
                // the pager.
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        main2ChannelTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        main2ChannelTitleView.onDeselected(index, totalCount);
                        // In styles -1 and -2 the view with id circle is shown while the tab is
                        // selected and hidden again when deselected. The null check covers tiles
                        // without one.
                        if (isLunboStyle2 || isPinStyle2) {
                            View view = constraintLayout.findViewById(R.id.circle);
                            if (view != null) {
                                view.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        main2ChannelTitleView.onSelected(index, totalCount);
                        if (isLunboStyle2 || isPinStyle2) {
                            View view = constraintLayout.findViewById(R.id.circle);
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        main2ChannelTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
                    }
                });

                return simplePagerTitleView;
            }
        };
        return iPagerNavigatorAdapter;
    }


    /**
     * Opts into EventBus delivery, which onChannelChangeByName depends on.
     */
    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Selects the first tab whose alias, not its display name, equals the event's channel name,
     * and does nothing when no tab matches; it runs on the main thread because it moves the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelChangeByName(ChangeChannelNameEvent event) {
        String channelName = event.getChannelName();
        if (channelBeans != null) {
            for (int i = 0; i < channelBeans.size(); i++) {
                if (channelName.equals(channelBeans.get(i).getAlias())) {
                    selectChannelIndex(i);
                    return;
                }
            }
        }
    }

    /**
     * Moves the pager and also tells the navigator directly, so the strip updates at once; the
     * index isn't range-checked.
     */
    public void selectChannelIndex(int index) {
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(index, false);
        if (magicIndicator.getNavigator() != null) {
            magicIndicator.getNavigator().onPageSelected(index);
        }
    }

    /**
     * Handles the edit screen's result. It first remembers the chosen alias. If the list changed,
     * it replaces the stored list, caches it and rebuilds the tabs. Otherwise it only selects the
     * chosen channel among the current tabs.
     */
    public void onChannelListChangeEvent(ChannelListChangeEvent event) {
        if (event.getSelectChannel() != null) {
            selectedAlias = event.getSelectChannel().getAlias();
        }
        if (event.isChangeChannel) {
            List<ChannelBean> channelList = event.getChannelList();
            // A missing or empty list is ignored, and the current tabs stay as they are.
            if (channelList == null || channelList.isEmpty()) {
                return;
            }
            //在原列表上更新channelListResult
            List<ChannelBean> data = channelListResult.getList();
            // Clearing and refilling the same list object leaves channelListResult holding the
            // edited list, which is then cached through the presenter under the parent id with
            // local sort on.
            data.clear();
            data.addAll(channelList);

            ChannelListParams params = new ChannelListParams(channelJson.getId());
            params.setUseLocalSort(true);
            presenter.cacheChannelResult(params, channelListResult);

            // applyChannelList selects the alias stored above, and setupMagicIndicator then
            // rebuilds the navigator for the new set of tabs.
            applyChannelList(channelList);
            setupMagicIndicator();
        } else if (event.getSelectChannel() != null) {
            // indexOf relies on ChannelBean equality; -1 means the channel isn't a current tab,
            // and the event is then dropped.
            int index = channelBeans.indexOf(event.getSelectChannel());
            if (index >= 0) {
                selectChannelIndex(index);
            }
        }
    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        // The loading view is hidden first, whatever the result.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // Only a result with a non-empty list replaces channelListResult; otherwise the pager is
        // hidden and the empty state is shown.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            channelListResult = result;
            applyChannelList(result.getList());
        } else {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            //没有栏目
        }
    }

    /**
     * Errors are left unhandled, and the views stay as they are.
     */
    @Override
    public void handleError(boolean isLoadMore, String code, int flag, String message) {

    }

    /**
     * An injected presenter stops loadChannels from creating its own.
     */
    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
    }


    /**
     * Scans the nav entries that have a tool type and returns the channel type of the last one
     * whose tool type is channel. It returns null when there is no such entry or its channel type
     * is empty.
     */
    public final NavListBean.ChannelType findChannelType(List<NavListBean> navList) {
        String channelType = null;
        if (navList != null && !navList.isEmpty()) {
            for (NavListBean navListBean : navList) {
                if (navListBean == null || TextUtils.isEmpty(navListBean.getToolType())) {
                    continue;
                }
                // valueOf throws IllegalArgumentException for a tool type string that has no
                // matching enum constant, and so does the ChannelType lookup below.
                if (AppTheme.ToolType.valueOf(navListBean.getToolType()) == AppTheme.ToolType.channel) {
                    channelType = navListBean.getChannelType();
                }
            }
        }
        if (!TextUtils.isEmpty(channelType)) {
            return NavListBean.ChannelType.valueOf(channelType);
        }
        return null;
    }

    /**
     * Rebuilds all tab state from a channel list: it orders the list, keeps only fixed or
     * subscribed channels as tabs, works out which tab to select, makes one fragment and one
     * module per tab, and refreshes the pager.
     */
    public void applyChannelList(List<ChannelBean> channelList) {
        channelBeans.clear();
        channelNames.clear();
        fragments.clear();
        tabInfos.clear();
        //将所有的栏目重新排序
        List<ChannelBean> ordered = new ArrayList<>(), others = new ArrayList<>();
        // fix counts the fixed channels placed so far, so each fixed one goes right after the
        // previous fixed one. For example, [A subscribed, B fixed, C neither, D fixed] becomes [B,
        // D, A, C].
        int fix = 0;
        for (ChannelBean c : channelList) {
            if (c == null) {
                continue;
            }
            if (c.getIsFixed() == 1) {
                ordered.add(fix++, c);
            } else {
                if (c.getIsDefaultSub() != 1) {
                    others.add(c);
                } else {
                    ordered.add(c);
                }
            }
        }
        ordered.addAll(others);

        //记录历史栏目
        boolean first = TextUtils.isEmpty(selectedAlias);
        String homeChannelAlias = ChannelUtil.getHomeChannelAlias();
        for (int i = 0; i < ordered.size(); i++) {
            ChannelBean channelBean = ordered.get(i);
            // Channels that are neither fixed nor subscribed never become tabs; since they all sit
            // after the rest in ordered, i equals the channel's position in channelBeans.
            if (channelBean == null || (channelBean.getIsDefaultSub() != 1 && channelBean.getIsFixed() != 1)) {
                continue;
            }
            channelBean.setIndex(i);//设置当前栏目的index
            //默认置顶栏目
            if (TextUtils.equals(channelBean.getAlias(), homeChannelAlias)) {
                // The home channel's index is forced to 0, and when no alias is pending it becomes
                // the channel to select.
                channelBean.setIndex(0);
                if (first) {
                    /*若还未选中任何栏目,此时又不能从历史记录里读取,此时使用默认展示的栏目*/
                    selectedAlias = channelBean.getAlias();
                }
            }
            channelBeans.add(channelBean);
            if (!TextUtils.isEmpty(selectedAlias)) {
                // The first tab matching the pending alias becomes current and the alias is
                // cleared, so no later tab can match. If nothing matches, currentIndex keeps its
                // old value and the alias stays pending.
                if (selectedAlias.equals(channelBean.getAlias()) && (channelBean.getIsDefaultSub() == 1 || channelBean.getIsFixed() == 1)) {
                    //更新索引
                    this.currentIndex = i;
                    selectedAlias = null;
                }
            }

        }

        //首次加载且选中的不是第一个栏目时，置顶第一个栏目
        if (first && currentIndex > 0 && !channelBeans.isEmpty()) {
            channelBeans.get(0).setIndex(-1);
        }

        // Name, fragment and module are appended in tab order, so all four lists share indexes.
        final int channelLenth = channelBeans.size();
        for (int i = 0; i < channelLenth; i++) {
            ChannelBean channelBean = channelBeans.get(i);
            if (channelBean == null) continue;
            channelNames.add(channelBean.getName());
            Fragment channelFragment = ChannelRouter.createChannelFragment(context, channelBean);

            fragments.add(channelFragment);
            tabInfos.add(new Module(footListBean.getToolType(), channelBean.getName(), channelBean.getId()));
        }
        // First-load path: sets the pager position through MainViewPager, refreshes the fragments,
        // selects the page and redraws the titles. The navigator is told directly only when the
        // selected tab isn't the first.
        if (first) {
            syncViewPagerItem(currentIndex);
        }
        pagerAdapter.setFragments(fragments);
        if (first) {
            selectPage(currentIndex);
            getTitleAdapter().notifyDataSetChanged();
            if (currentIndex != 0) {
                if (magicIndicator.getNavigator() != null) {
                    magicIndicator.getNavigator().onPageSelected(currentIndex);
                }
            }
        } else {
            // Otherwise the pager moves straight to the resolved tab without animation.
            viewPager.setCurrentItem(currentIndex, false);
        }
        Fragment parentFragment = getParentFragment();
        // The size check keeps an empty tab list from being indexed.
        if (parentFragment instanceof HomeFragment && currentIndex < channelBeans.size()) {
            ((HomeFragment) parentFragment).setRefreshLayoutEnableByChild(
                    "tuijian4native".equals(channelBeans.get(currentIndex).getAlias())
            );
        }
    }

    public ChannelBean getCurrentChannel() {
        // Null until a list has loaded, or when currentIndex is past the last tab.
        if (channelListResult != null && channelListResult.getList() != null && currentIndex < channelBeans.size()) {
            return channelBeans.get(currentIndex);
        }
        return null;
    }

    /**
     * Replaces the pager's pages with just the channel at selectedIndex, and only if that channel
     * has a source type; otherwise the pager gets an empty list. channelBeans and channelNames are
     * not touched.
     */
    public final void addSingleChannel(List<ChannelBean> channelList, int selectedIndex) {
        tabInfos.clear();
        fragments.clear();
        ChannelBean channelBean = channelList.get(selectedIndex);
        if (!TextUtils.isEmpty(channelBean.getSourceType())) {
            Fragment channelFragment = ChannelRouter.createChannelFragment(context, channelBean);
            tabInfos.add(new Module(footListBean.getToolType(), channelBean.getName(), channelBean.getId()));
            fragments.add(channelFragment);
        }

        pagerAdapter.setFragments(fragments);
    }

    public final void syncViewPagerItem(int size) {
        // Passes the page position on to MainViewPager's own setter.
        viewPager.setViewPaperCurrentItem(size);
    }

    // 小视频栏目、模式二或设置了背景色时返回true
    public boolean isLightBackground() {
        // Returns false when there are no tabs, before anything is indexed; otherwise it checks
        // the channel under the pager's current item.
        if (channelBeans.isEmpty()) {
            return false;
        }
        boolean smallVideo = TextUtils.equals(channelBeans.get(viewPager.getCurrentItem()).getAlias(), "smallvideo_fullscreen");
        int backgroundColor = AppThemeInstance.getInstance().getHomeTitleChannelBackgroundColor();
        // A background counts only when it is non-zero and not white, the same test
        // showMagicIndicatorContent uses.
        return smallVideo || AppThemeInstance.getInstance().isModeTwo() || (backgroundColor != 0 && backgroundColor != Color.WHITE);
    }


}
