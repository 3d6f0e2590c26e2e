/*
 * Hosts a two-page ViewPager: SubscribeFragment first, then SubscribeNewsFragment. Above it sits a
 * MagicIndicator tab bar built from the same titles list. The titles and fragments lists are
 * shared by the pager adapter and the tab adapter. Their entries must stay in the same order,
 * because tab i selects page i. Everything is rebuilt in onCreateView.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.news.list.SubscribeBaseFragment;
import subscribe.ui.MediaPagerAdapter;
import subscribe.ui.TabNavigatorAdapter;

/**
 * The media-account channel (sourceType mp): the accounts by group to follow (订阅号) and the contents
 * of the followed ones (关注, with the count of new ones on its tab).
 */
@Route(path = "/subscribe/mediaFragment")
public class MediaFragment extends SubscribeBaseFragment {

    public ViewPager viewPager;
    public MediaPagerAdapter pagerAdapter;
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        // onCreateView can run again on the same fragment instance. Without clearing, each new
        // view would add a second copy of both tabs and both pages.
        titles.clear();
        fragments.clear();
        // The order here must match the order in which the fragments are added below.
        titles.addAll(Arrays.asList(getString(R.string.subscribe_tab_media), getString(R.string.subscribe_tab_followed)));
        fragments.add(new SubscribeFragment());
        fragments.add(new SubscribeNewsFragment());
        // A child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager());
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        MagicIndicator indicator = view.findViewById(R.id.magic_indicator);
        CommonNavigator navigator = new CommonNavigator(getContext());
        // The tab adapter receives the same titles list and the pager, so tapping a tab can switch
        // pages.
        navigator.setAdapter(new TabNavigatorAdapter(titles, viewPager));
        indicator.setNavigator(navigator);
        // Binding keeps the indicator in step with the pager when the user swipes.
        ViewPagerHelper.bind(indicator, viewPager);
        return view;
    }
}
