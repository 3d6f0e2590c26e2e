/*
 * Shows a two-tab activity list screen, reachable through the router path on the class. initView2
 * first builds the two fragments through the router and puts them in a pager adapter with the
 * titles, then builds the tab strip. The tab strip is a CommonNavigator whose adapter makes one
 * title view per title. ViewPagerHelper binds it to the pager so swipes move the indicator and
 * tapping a tab switches pages. The back button closes the activity.
 */
package com.dravator.basic.civilization.activity;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.R2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CustomLinePageIndicator;

import app.news.adapter.FragmentPagerAdapterImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.router.RouterHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 活动列表
 */
@Route(path = "/civilization/actionListActivity")
public class ActionListActivity extends BaseActivity {

    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    /**
     * The titles are matched to fragments by position, so their order and length must match the
     * fragments added in initFragments.
     */
    public String[]                        titles          = {"实践活动", "活动show"};
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapterImpl        pagerAdapter;

    @Override
    public void initView2() {
        // The fragments go first because the indicator is bound to a pager that must already have
        // its adapter.
        initFragments();
        initIndicator();
    }

    public final void initFragments() {
        // Each page comes from a router path, and the result is cast to Fragment, so the route
        // must resolve to a Fragment.
        Fragment practiceFragment = (Fragment) RouterHelper.getInstance().build("/civilization/ActionPracticeFragment").navigation();
        fragments.add(practiceFragment);
        Fragment showFragment = (Fragment) RouterHelper.getInstance().build("/civilization/ACTION_SHOW_FRAGMENT").navigation();
        fragments.add(showFragment);
        pagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(pagerAdapter);
    }

    public final void initIndicator() {
        // The indicator is set up only when the binding has filled magicIndicator.
        if (null != magicIndicator) {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
    }


    /**
     * This adapter is created as a field initializer, so it already exists when initIndicator
     * attaches it.
     */
    public CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            // The tab count comes from titles, not fragments, so adding a title without a fragment
            // gives a tab with no page.
            int count = titles.length;
            return count;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
            colorTransitionPagerTitleView.setTextSize(15);
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ActionListActivity.this, R.color.common_title));
            // The normal and selected colours are the same, so the text never changes on
            // selection; the line indicator alone marks the current tab.
            colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(ActionListActivity.this, R.color.common_title));
            colorTransitionPagerTitleView.setText(titles[position]);
            colorTransitionPagerTitleView.setOnClickListener(v -> selectPage(position, v));
            return colorTransitionPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            CustomLinePageIndicator linePagerIndicator = new CustomLinePageIndicator(context);
            return linePagerIndicator;
        }

        private void selectPage(int index, View v) {
            // Passing false jumps straight to the page with no scroll animation.
            viewPager.setCurrentItem(index, false);
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_action_list;

    }

    @OnClick({R2.id.iv_back})
    public void onViewClicked(View view) {
        // The click binding uses the R2 id, but the runtime check compares with R.id.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
