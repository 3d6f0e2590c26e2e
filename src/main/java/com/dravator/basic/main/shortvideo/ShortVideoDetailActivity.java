/*
 * Hosts a ShortVideoListFragment, built from the launching intent's extras, inside the fragment
 * container. It draws under a transparent status bar, with a black navigation bar and light
 * navigation icons. Each time the screen pauses, it asks the fragment to record the watch duration
 * for the page its ViewPager2 currently shows.
 */
package com.dravator.basic.main.shortvideo;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.databinding.ActivityShortVideoDetailBinding;
import com.dravator.basic.main.R;

import java.util.Timer;

@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends
        BaseViewBindingActivity<ActivityShortVideoDetailBinding> {
    public ShortVideoListFragment listFragment;
    public Timer timer;

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent's extras go to the fragment factory as they are, so whatever launched this
        // screen configures the list; getExtras returns null when no extras were put.
        listFragment = ShortVideoListFragment.newInstance(getIntent().getExtras());
        showFragment(R.id.fragmentContainer, listFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The navigation bar color is applied before super.onCreate, and the icon style is applied
        // after it.
        StatusBarUtils.setNavigationBarColor(this, Color.BLACK);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setNavigationIconsLight(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 离开页面时对当前视频做一次时长统计
        int currentItem = listFragment.viewPager2.getCurrentItem();
        // Relies on initData having set listFragment and on the fragment's view being bound, so
        // that viewPager2 is non-null; false is the second argument given to statisticDuration.
        listFragment.statisticDuration(currentItem, false);
    }

}
