/*
 * Builds the coupon screen. initData finds the pager and the two tab labels, fills the pager with
 * the two coupon lists, and keeps index and the tabs' selected state matched to the page shown. A
 * tab tap (through changeIndex) and a swipe (through the page listener) both update index and call
 * updateTabs. changeIndex may run before initData; in that case it only records index, and
 * initData applies it at its end.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.List;

import app.me.CouponUseFragment;
import app.me.CouponUseFragment2;
import ui.dialog.FragmentListPagerAdapter;

/**
 * The wallet's coupon tab: the coupons that can be used (index 0) and those used or expired
 * (index 1), one page each under two tabs.
 */
public class WalletCouponFragment extends BaseFragment {

    public ViewPager viewPager;
    public TextView usableTab;
    public TextView invalidTab;
    /** The page shown; kept until the pager exists when changeIndex comes first. */
    public int index;

    public static WalletCouponFragment getInstance() {
        return new WalletCouponFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.view_pager);
        usableTab = findViewById(R.id.tv_usable);
        invalidTab = findViewById(R.id.tv_invalid);
        List<Fragment> pages = new ArrayList<>();
        pages.add(new CouponUseFragment2());
        pages.add(new CouponUseFragment());
        viewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), pages));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe reaches here without going through changeIndex, so index is set
                // directly. setCurrentItem in changeIndex can also lead here when the page
                // changes, setting the same value again.
                index = position;
                updateTabs();
            }
        });
        usableTab.setOnClickListener(v -> changeIndex(0));
        invalidTab.setOnClickListener(v -> changeIndex(1));
        // Applies an index set by an earlier changeIndex call. If there was none, index is 0,
        // which is the usable list.
        changeIndex(index);
    }

    public void changeIndex(int index) {
        this.index = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
            updateTabs();
        }
    }

    public final void updateTabs() {
        // Only indexes 0 and 1 have a tab, so any other value leaves both tabs unselected.
        usableTab.setSelected(index == 0);
        invalidTab.setSelected(index == 1);
    }
}
