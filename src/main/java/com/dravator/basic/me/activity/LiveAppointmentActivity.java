/*
 * Reservation list screen: a ViewPager filled by LiveAppointmentPagerAdapter, a TabLayout that
 * mirrors its pages, and a back button that closes the screen.
 */
package com.dravator.basic.me.activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.google.android.material.tabs.TabLayout;

import app.me.LiveAppointmentPagerAdapter;

/**
 * 我的预约: the user's live reservations under two tabs, lives not started and started (the
 * live-appointment pager's pages).
 */
@Route(path = "/me/activity/LiveAppointmentActivity")
public class LiveAppointmentActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_live_appointment;
    }

    @Override
    public void initView2() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new LiveAppointmentPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
        // It must come after setAdapter, or there are no pages to mirror.
        tabLayout.setupWithViewPager(viewPager);
    }
}
