/*
 * Shows a logged-in user's creation area as a tab pager whose pages depend on the server's media
 * profile, or a login prompt when nobody is logged in. loadMediaHome runs on each lazy resume and
 * on every LoginSuccessEvent: it switches to the loading state, fetches a MediaHomeBean, and on
 * success setupTabs rebuilds the page lists, pager adapter, indicator and page listener before the
 * content is shown. The fragments and tabTitles lists are shared by setTabText, the tv_tab menu,
 * the navigator adapter and the isShow/setPublishAdd queries, so they must stay the same length
 * and order. EventBus delivery lasts from onStart to onDestroy.
 */
package com.dravator.basic.me.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.appService.MediaHomeBean;
import com.dravator.basic.me.R;

import app.api.AppApi;

import app.mynews.CreationSeeFragment;
import app.mynews.ReportFragment;

import app.util.RouteNavigator;

import event.PublishVisibleEvent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.dialog.FragmentListStatePagerAdapter;

import dialog.GovTypeDialog;

import app.user.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 创作
 */
public class CreationFragment extends BaseFragment {
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.ll_content)
    public LinearLayout llContent;
    @BindView(R2.id.view_login)
    public View view_login;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @BindView(R2.id.tv_tab)
    public TextView tv_tab;

    /**
     * Pages and their tab labels, filled together by setupTabs so that index i of one matches
     * index i of the other; both are empty until the first successful load.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    /**
     * References to the pages built in setupTabs, used to read their sub-tab titles; seeFragment
     * stays null until the first load, which getSeeFragmentIndex checks.
     */
    public PersonMediaFragment mediaFragment;
    public ReportFragment reportFragment;
    public CreationSeeFragment seeFragment;

    /**
     * Kept so setupTabs can remove the previous listener before adding a new one; without that
     * each reload would stack another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_creation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The login button sits inside the view_login layout, so it is looked up there and opens
        // the login route.
        view_login.findViewById(R.id.ll_login).setOnClickListener(this::onLoginClick);
    }

    private void onLoginClick(View v) {
        RouteNavigator.gotoLogin(context);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Rebuilds the tabs from fresh server data every time the page becomes visible.
        loadMediaHome();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while the fragment lives; the check stops a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means login events still arrive while the fragment is stopped
        // but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts the current page's first sub-tab title on tv_tab, visible only when that page has two
     * or more sub-tabs: one title leaves it hidden, three titles show titles[0]. Any other page
     * type, such as the report page, leaves it hidden with empty text. It reads seeFragment and
     * mediaFragment, which are the same objects setupTabs placed in fragments.
     */
    public void setTabText() {
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        tv_tab.setVisibility(View.GONE);
        String title = "";
        if (fragment instanceof CreationSeeFragment) {//看见
            List<String> tabTitles = seeFragment.getTabTitles();
            if (tabTitles.size() > 0) {
                title = tabTitles.get(0);
                tv_tab.setVisibility(View.VISIBLE);
                if (tabTitles.size() == 1) {
                    tv_tab.setVisibility(View.GONE);
                }
            }

        } else if (fragment instanceof PersonMediaFragment) {
            List<String> tabTitles = mediaFragment.titles;
            if (tabTitles.size() > 0) {
                title = tabTitles.get(0);
                tv_tab.setVisibility(View.VISIBLE);
                if (tabTitles.size() == 1) {
                    tv_tab.setVisibility(View.GONE);
                }
            }
        }
        tv_tab.setText(title);
    }

    /**
     * Returns the see page's current sub-tab, or 0 before setupTabs has created that page.
     */
    public int getSeeFragmentIndex() {
        if (seeFragment == null) {
            return 0;
        }
        return seeFragment.getCurrentTab();
    }

    /**
     * Delivered on the main thread, so loadMediaHome can touch views directly after a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        loadMediaHome();
    }

    @OnClick({R2.id.tv_tab})
    public void onclick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tab) {
            // Opens a menu of the current page's sub-tab titles; any other page type does nothing.
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = fragments.get(currentItem);
            if (fragment instanceof CreationSeeFragment) {//看见
                showTabMenu(seeFragment.getTabTitles(), fragment);
            } else if (fragment instanceof PersonMediaFragment) {
                showTabMenu(mediaFragment.titles, fragment);
            }

        }

    }

    /**
     * Builds one dialog item per sub-tab title in the same order and appends a final 取消 item, so a
     * picked position equals the sub-tab index: titles [A, B] give items [A, B, 取消], and position
     * 2 is the cancel entry.
     */
    public final void showTabMenu(List<String> tabTitles, Fragment fragment) {
        List<GovTypeDialog.GovTypeItem> tabItems = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            String govType = tabTitles.get(i);
            tabItems.add(new GovTypeDialog.GovTypeItem(govType));
        }
        tabItems.add(new GovTypeDialog.GovTypeItem("取消"));
        GovTypeDialog.GovTypeDialogBuilder builder = new GovTypeDialog.GovTypeDialogBuilder(
                requireActivity()).setCancelable(true).setCanceledOnTouchOutside(true)
                .setItems(tabItems);
        builder.setOnItemClickListener((adapter, view, position) -> onTabItemSelected(fragment, adapter, view, position));
        builder.build().show();
    }

    /**
     * Ignores the 取消 item; any other position updates tv_tab at once and tells the page to switch
     * its own inner pager to that same index.
     */
    private void onTabItemSelected(Fragment fragment, BaseQuickAdapter adapter, View view, int position) {
        GovTypeDialog.GovTypeItem item = (GovTypeDialog.GovTypeItem) adapter.getItem(position);
        if (!"取消".equals(item.getName())) {
            tv_tab.setText(item.getName());
            if (fragment instanceof CreationSeeFragment) {
                ((CreationSeeFragment) fragment).changeViewPager(position);
            } else if (fragment instanceof PersonMediaFragment) {
                ((PersonMediaFragment) fragment).changeViewPager(position);
            }
        }
    }

    public final void loadMediaHome() {
        // Logged-out users get the login view and no request is sent.
        if (UserManager.getInstance().isLoggedIn()) {
            // The loading state lasts until onSuccess swaps in the content; only onSuccess is
            // overridden here, so this code changes the state only on success.
            showState(1);
            HttpManager.getInstance().createService(AppApi.class)
                    .getMediaInfo("", "")
                    .compose(ResponseTransformers.handleBaseResponse())
                    .subscribe(new BaseObserver<MediaHomeBean>() {

                        @Override
                        public void onSuccess(MediaHomeBean mediaHomeBean) {
                            setupTabs(mediaHomeBean);
                            showState(2);
                        }
                    });
        } else {
            showState(0);
        }
    }

    /**
     * Rebuilds the pager from scratch on each call. Pages follow a fixed order: the report page
     * when isReporter is 1, the media page when mediaId is non-empty, then the see page. For
     * example isReporter 1 with an empty mediaId gives titles [记者报道, 看见] and fragments
     * [ReportFragment, CreationSeeFragment]; the fragment blocks repeat the title conditions so
     * the two lists line up.
     */
    public final void setupTabs(MediaHomeBean mediaHomeBean) {
        fragments.clear();
        tabTitles.clear();
        if (mediaHomeBean.isReporter == 1) {
            tabTitles.add("记者报道");
        }
        if (!TextUtils.isEmpty(mediaHomeBean.mediaId)) {
            tabTitles.add("融合号");
        }
        tabTitles.add("看见");

        if (mediaHomeBean.isReporter == 1) {
            reportFragment = new ReportFragment().newInstance("");
            fragments.add(reportFragment);
        }

        if (!TextUtils.isEmpty(mediaHomeBean.mediaId)) {
            mediaFragment = PersonMediaFragment.newInstance("", mediaHomeBean.mediaId, false);
            fragments.add(mediaFragment);
        }


        seeFragment = new CreationSeeFragment().newInstance("");
        fragments.add(seeFragment);

        // A new adapter replaces the old page set, and an offscreen limit equal to the page count
        // keeps every page created while switching tabs.
        viewPager.setAdapter(new FragmentListStatePagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        // A fresh navigator rereads getCount and the titles from the rebuilt lists;
        // ViewPagerHelper then forwards pager scrolls to the indicator.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, refreshing tv_tab and broadcasting
                // PublishVisibleEvent.
                setTabText();
                EventBus.getDefault().post(new PublishVisibleEvent());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Forwards to the see page only when it is the visible page; any other page returns false.
     */
    public boolean setPublishAdd() {
        if (fragments.get(viewPager.getCurrentItem()) instanceof CreationSeeFragment) {
            return ((CreationSeeFragment) fragments.get(viewPager.getCurrentItem())).setPublishAdd();
        }
        return false;
    }

    public boolean isShowSeeFragment() {
        // Before the first successful load the list is empty, and indexing it with the pager's
        // current item would throw.
        if(fragments.isEmpty()){
            return false;
        }
        return fragments.get(viewPager.getCurrentItem()) instanceof CreationSeeFragment;
    }

    public boolean isShowReportFragment() {
        // Same empty-list guard as isShowSeeFragment.
        if(fragments.isEmpty()){
            return false;
        }
        return fragments.get(viewPager.getCurrentItem()) instanceof ReportFragment;
    }


    /**
     * Supplies one tab per page to each CommonNavigator; it reads fragments and tabTitles at call
     * time, so it follows the latest rebuild.
     */
    public final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returning null leaves the navigator with no indicator drawn; the current tab is
            // marked only through its title view's selected state.
            return null;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            // Each tab inflates its own layout; getCount comes from fragments but the text comes
            // from tabTitles, which is why the two lists must match in length.
            View customLayout = LayoutInflater.from(context).inflate(R.layout.navigator_media_page, null);
            commonPagerTitleView.setContentView(customLayout, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            final TextView titleView = customLayout.findViewById(R.id.title_view);
            titleView.setText(tabTitles.get(index));
            commonPagerTitleView.setPadding(0, 0, 0, 0);
            commonPagerTitleView.setOnClickListener(view -> onTitleClick(index, view));
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    // Toggling selected lets any state-based styling in navigator_media_page mark
                    // the current tab.
                    titleView.setSelected(true);
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    titleView.setSelected(false);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                }
            });
            return commonPagerTitleView;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        private void onTitleClick(int index, View view) {
            // Jumps straight to the tapped tab without a smooth scroll.
            viewPager.setCurrentItem(index, false);
        }
    };

    /**
     * 进行显示空数据，
     *
     * @param state 0: 展示未登录
     *              1：数据加载中
     *              2：进行正常
     */
    public final void showState(int state) {
        // Every call first hides all three areas so no earlier state lingers; 0 then shows the
        // login view, 1 gives the empty layout its loading type, and every other value, not only
        // 2, shows the content.
        emptyLayout.setVisibility(View.GONE);
        view_login.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        switch (state) {
            //展示未登录
            case 0:
                view_login.setVisibility(View.VISIBLE);
                break;
            //加载数据
            case 1:
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                break;
            default:
                llContent.setVisibility(View.VISIBLE);
                break;
        }
    }
}
