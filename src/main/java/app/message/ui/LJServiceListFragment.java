/*
 * Loads a service list from a fixed JSON address when the fragment lazily resumes, and turns each
 * group that has a child list into one pager page and one tab in the top indicator. Control runs
 * from onLazyLoadResume to loadData, then the presenter, then handleServiceListResultJson, then
 * showServiceList, which calls setupIndicator, updateBackground and the pager adapter. The groups
 * field is shared by showServiceList, navigatorAdapter and updateBackground, and it must be
 * refilled before setupIndicator so the tab count matches the pages. Selecting the "xwmLink" page
 * opens a web page after a delay and then moves the pager to page 1.
 */
package app.message.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentLjServiceListBinding;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.ArrayList;
import java.util.List;

import app.news.list.BaseLoadFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.adapter.FragmentPageAdapter;

import app.util2.ToastUtils2;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import app.router.RouterHelper;

@Route(path = "/main/LJServiceListFragment")
public class LJServiceListFragment extends BaseLoadFragment<FragmentLjServiceListBinding>
        implements ServiceListWrapper.View {
    /**
     * Pages handed to pagerAdapter; each showServiceList clears and refills this list, so page i
     * matches groups index i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public ServiceListWrapper.Presenter presenter;
    public ServiceParams serviceParams;
    public FragmentPageAdapter pagerAdapter;
    /**
     * Source of the tab count, the tab titles and the header style; navigatorAdapter reads this
     * field each time it is called, so replacing the list object is still picked up.
     */
    public List<ServiceGroupBean> groups = new ArrayList<>();
    /**
     * Holds the child list of the group handled most recently; each page gets the list that was
     * current when it was created.
     */
    public ArrayList<ServiceGroupBean> childGroups = new ArrayList<>();
    @Autowired
    public String fromPage;
    @Autowired
    public String channelAlias;

    @Override
    public void handleServiceListResult(AppServiceResult appServiceResult) {

    }

    @Override
    public void handleServiceListResultJson(AppServiceResult appServiceResult) {
        // HIDE_LAYOUT is set before the null check. A null result switches the empty view to NO_CONTENT
        // and leaves the current pages as they were.
        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (appServiceResult != null) {
            showServiceList(appServiceResult.getList());
        } else {
            viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult) {

    }

    @Override
    public void handleError(boolean l, String s, int type, String msg) {
        ToastUtils2.show(msg);
        // Shows the message as a toast and puts the empty view in NETWORK_ERROR. Tapping it calls
        // loadData again through the listener set in onLazyLoadResume.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }


    /**
     * Rebuilds the tabs and pages from groupList. After this call, groups holds only the groups
     * that got a page, so the tab strip matches the pages.
     */
    public final void showServiceList(List<ServiceGroupBean> groupList) {
        childGroups.clear();
        fragments.clear();
        groups.clear();
        // The field gets a new list object here; the indicator and updateBackground read the
        // field, not a saved reference, so they see the new list.
        groups = new ArrayList<>();
        for (ServiceGroupBean serviceGroupBean : groupList) {
            // Only a group whose child list is non-null gets a page, and only such a group is
            // kept in groups, so tabs and pages match.
            if (serviceGroupBean.getChildGroupList() != null) {
                groups.add(serviceGroupBean);
                // The child list must be an ArrayList at runtime, or this cast throws
                // ClassCastException.
                childGroups = (ArrayList<ServiceGroupBean>) serviceGroupBean.getChildGroupList();
                // A null group code throws NullPointerException here. For example, codes [theme,
                // xwmLink, other] give pages ServiceThemeFragment, ServiceOtherLinkFragment and
                // ServiceRecommendFragment, in that order.
                if (serviceGroupBean.getGroupcode().equals("theme")) {
                    fragments.add(ServiceThemeFragment.newInstance(childGroups));
                } else if (serviceGroupBean.getGroupcode().equals("xwmLink")) {
                    fragments.add(ServiceOtherLinkFragment.getInstance());
                } else {
                    fragments.add(ServiceRecommendFragment.newInstance(childGroups));
                }
            }
        }
        // Runs after groups is refilled so getCount and the titles reflect the new data; it also
        // clears the pager's page listeners before binding the new indicator.
        setupIndicator();
        // Applies the header style of the first page; if the first group is "xwmLink", this
        // already opens the web page.
        updateBackground(0);
        // The adapter is created once and reused, so later refreshes only swap its fragment list.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPageAdapter(getChildFragmentManager());
        }
        pagerAdapter.setFragments(fragments);
        viewBinding.serviceViewpager.setAdapter(pagerAdapter);
        // setupIndicator cleared all page listeners just before this, so repeated calls keep a
        // single listener of this kind instead of stacking them.
        viewBinding.serviceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header color, drawable and image in step with the page that is shown.
                updateBackground(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        // Runs while groups is still empty, so an empty tab strip is bound before any data
        // arrives.
        setupIndicator();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Fills the @Autowired fields from the route arguments.
        RouterHelper.getInstance().inject(this);
    }

    public void loadData() {
        // The presenter is created on the first call and then reused by retries from the empty
        // view.
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        if (serviceParams == null) {
            serviceParams = new ServiceParams();
        }
        presenter.requestServiceListResultJson("https://cdn.example/upload/citycard/json/service/subject/subject.json");
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Shows NETWORK_LOADING while loading. Tapping the empty view calls loadData again, so a failed
        // load can be retried.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadData();
        viewBinding.emptyView.setOnLayoutClickListener(v -> loadData());
    }

    /**
     * tab的点击事件
     */
    private void onTabClicked(int index, View tabView) {
        // Changing the page fires onPageSelected, which updates the header for that page.
        viewBinding.serviceViewpager.setCurrentItem(index);
    }

    //指示器
    public final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        /**
         * @return 指示器数量
         */
        @Override
        public int getCount() {
            return groups.size();
        }

        /**
         * 返回指示器
         */
        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setLineWidth(80);
            linePagerIndicator.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(16.0F), 0);
            // MODE_EXACTLY draws the line at the fixed width set by setLineWidth instead of
            // matching the title width.
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_3999FB));
            linePagerIndicator.setRoundRadius(SizeUtils.dp2px(2.0F));
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            MainChannelTitleView titleView = new MainChannelTitleView(context);
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.black_80));
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_3999FB));
            titleView.setTextSize(16);
            titleView.setPadding(SizeUtils.dp2px(16.0F), 0, SizeUtils.dp2px(16.0F), 0);
            // A null group gets a tab with no text but still takes a slot, so the indexes stay
            // aligned with the pages.
            if (groups.get(index) != null) {
                titleView.setText(groups.get(index).getGroupname());
            }
            titleView.setNeedBold(true);
            // The listener captures this tab's index, so a click opens the page at the same
            // position.
            titleView.setOnClickListener(v -> {
                onTabClicked(index, v);
            });
            return titleView;
        }
    };

    /**
     * 设置指示器
     */
    public final void setupIndicator() {
        viewBinding.serviceMagicIndicator.setVisibility(View.VISIBLE);
        // A new navigator is built on every call, so tab views from an earlier list are dropped.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setLeftPadding(22);
        commonNavigator.setAdapter(navigatorAdapter);
        // With more than 3 groups the tabs keep their natural width and the strip scrolls; with 3
        // or fewer they share the full width, e.g. 4 groups scroll and 3 fill the bar.
        if (groups.size() > 3) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        viewBinding.serviceMagicIndicator.setNavigator(commonNavigator);
        // Clearing first stops the listeners from an earlier binding or from an earlier
        // showServiceList call from reacting to this pager.
        viewBinding.serviceViewpager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(viewBinding.serviceMagicIndicator, viewBinding.serviceViewpager);
    }

    /**
     * 更新tab栏下部背景
     */
    public final void updateBackground(int position) {
        // Guards the first call from initWidget-time state and from showServiceList with no pages,
        // where size 0 makes index 0 out of range.
        if (position < 0 || position >= groups.size()) {
            return;
        }
        if (groups.get(position) != null) {
            if ("theme".equals(groups.get(position).getGroupcode())) {
                viewBinding.ctConst.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
                viewBinding.viewTop.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_service_header_corner));
            } else if ("xwmLink".equals(groups.get(position).getGroupcode())) {
                // Returns early, so the header background and image stay as they were for the
                // previous page.
                openWebPage();
                return;
            } else {
                viewBinding.ctConst.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5));
                viewBinding.viewTop.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_service_header_f5_corner));

            }
        }
        if (groups.get(position) != null) {
            // The placeholder drawable is shown until the group's top image has loaded.
            Glide.with(context).load(groups.get(position).getTopBackUrl()).placeholder(R.drawable.ic_service_recommend_bg).into(viewBinding.ivTitleBg);
        }
    }

    public final void openWebPage() {
        // Navigation to the web route starts 500 ms after the page is selected.
        viewBinding.serviceViewpager.postDelayed(() -> {
            RouterHelper.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "", "http://portal.example/statics/h5-civilization/index.html#/?appId=110&showOutlinkMenu=0&showStatusBar=1&hideTopView=1&backType=1"))
                    .withBoolean("getHtmlTitle", true).navigation(getActivity(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // Runs once the web route has been reached, so the pager moves while the web
                    // page covers it.
                    scrollToChildPage();
                }
            });
        }, 500);
    }

    public final void scrollToChildPage() {
        viewBinding.serviceViewpager.postDelayed(() -> {
            // Jumps to index 1 without animation whatever position the link tab has; ViewPager
            // clamps the index when there are fewer pages, and onPageSelected then updates the
            // header.
            viewBinding.serviceViewpager.setCurrentItem(1, false);
        }, 500);
    }

}
