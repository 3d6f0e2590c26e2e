/*
 * Binds a wallet menu row that holds a ViewPager of three fragment pages and keeps a reference to
 * the row's top image. Each bind creates new fragment instances and a new pager adapter on the
 * fragment manager exposed by the owning WalletMultiAdapter. An EventBus handler shows a toast
 * with the event value; it fires only while this object is registered with an event bus.
 */
package com.dravator.basic.me.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.ItemFragment1;
import com.dravator.basic.me.fragment.ItemFragment2;

import app.me.WalletMultiAdapter;

import app.event.ChannelPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.comment.BaseItemHolder;

import org.greenrobot.eventbus.Subscribe;

import app.wallet.WalletMenuBean;

public class WalletMenuAdapter extends BaseItemHolder<WalletMultiAdapter, XYBaseViewHolder, WalletMenuBean> {

    /**
     * Assigned on each bind. setTranslationY dereferences it, so calling that before the first
     * bind throws NullPointerException.
     */
    private ImageView imgTop;

    public WalletMenuAdapter(WalletMultiAdapter adapter) {
        super(adapter);
    }

    /**
     * 设置顶部图片的Y轴偏移
     */
    private void setTranslationY(float y) {
        imgTop.setTranslationY(y);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentEvent(ChannelPrefs event) {
        // Runs on the main thread, as the annotation requests, which showing a toast needs.
        ToastUtils.showLong("event=====" + event.value);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, WalletMenuBean item, int position) {
        imgTop = holder.getView(R.id.img_top);

        ViewPager viewPager = holder.getView(R.id.view_pager);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ItemFragment1());
        fragments.add(new ItemFragment2());
        fragments.add(new ItemFragment2());

        WalletFragmentPagerAdapter adapter = new WalletFragmentPagerAdapter(getAdapter().getFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // 40dp padding on each side with clipping off lets neighbouring pages show at the edges,
        // separated by a 10dp page margin.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(SizeUtils.dp2px(40.0F), 0, SizeUtils.dp2px(40.0F), 0);
        viewPager.setPageMargin(SizeUtils.dp2px(10.0F));

    }
    public class WalletFragmentPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments;

        public WalletFragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

}
