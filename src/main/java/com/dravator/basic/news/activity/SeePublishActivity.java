/*
 * Shows two publish pages in a view pager under a tab indicator titled 曝光 and 分享. Both pages are
 * ExposurePublishFragment, built with the arguments 3 and 1. The titles and fragments lists are
 * kept in the same order. The indicator's adapter counts titles while the pager shows fragments,
 * and the binder keeps the two in step. The "shareType" extra picks the starting page. The close
 * icon finishes the activity, and the alert icon opens a PublishDialog.
 */
package com.dravator.basic.news.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivitySeePublishBinding;

import dialog.PublishDialog;

import app.util2.DensityUtils;

import news.fragment.ExposurePublishFragment;

import indicator.IndicatorViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import pager.MsgFragmentAdapter;

@Route(path = "/news/KanjianPublishActivity")
public class SeePublishActivity extends BaseViewBindingActivity<ActivitySeePublishBinding> {
    /**
     * Pager pages, in the same order as titles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. Index i labels fragments.get(i), so both lists need one entry per tab.
     */
    public List<String> titles = new ArrayList<>();
    public int shareType;
    public String shopId;
    public String shopTitle;
    public CommonNavigator navigator;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initView2();
        // Used directly as the starting page index: the default 0 opens the first tab and 1 opens
        // the second.
        shareType = getIntent().getIntExtra("shareType", 0);
        shopId = getIntent().getStringExtra("shopId");
        shopTitle = getIntent().getStringExtra("shopTitle");
        titles.add("曝光");
        titles.add("分享");
        binding.ivClose.setOnClickListener(this::onBackClick);
        // The first tab gets argument 3 and the second gets argument 1, matching the order of the
        // titles.
        fragments.add(ExposurePublishFragment.newInstance(3));
        fragments.add(ExposurePublishFragment.newInstance(1));
        // The indicator is built before the pager adapter is set. The binder call at the end of
        // initIndicator links the indicator to this pager.
        initIndicator();
        binding.viewPager.setAdapter(new MsgFragmentAdapter(this, fragments));
        binding.viewPager.setCurrentItem(shareType);
        findViewById(R.id.iv_alert).setOnClickListener(this::onAlertClick);

    }

    private void onBackClick(View v) {
        finish();
    }
    private void onAlertClick(View v) {
        new PublishDialog(this).show();
    }
    public final void initIndicator() {
        navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not fragments, so the two lists must stay the
                // same length.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_theme_blue));
                // MODE_EXACTLY gives the line the fixed width set below, 22 dp wide and 3 dp high,
                // rather than the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtils.dpToPx(context, 22.0));
                indicator.setLineHeight(DensityUtils.dpToPx(context, 3.0));

                return indicator;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setText(titles.get(index));
                view.setNormalColor(ContextCompat.getColor(context, R.color.theme_black));
                // A theme flag of 0 selects color_33, and any other value selects color_80.
                view.setSelectedColor(ContextCompat.getColor(context, AppThemeInstance.getInstance().getNonBlueThemeFlag() == 0 ? R.color.color_33 : R.color.color_80));
                view.setTextSize(18);
                // index is captured per title, so each tab's click moves the pager to its own
                // page.
                view.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return view;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Keeps the indicator following the pager as the user swipes.
        IndicatorViewPagerBinder.bind(binding.magicIndicator,binding.viewPager);
    }

}
