/*
 * Builds a tabbed pager of programme lists for one channel taken from the fragment arguments.
 * onCreateView reads the channel and type, turns the channel into a list of stations, creates one
 * RftVodListFragment per station with that station's id and the type, and hands the pages and
 * their titles to a pager adapter tied to the tab strip. The titles and fragments lists are filled
 * in the same order, so index i of each describes the same page.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.rft.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.FragmentPagerAdapterImpl;
import app.news.list.SubscribeBaseFragment;

/**
 * A radio and TV channel (sourceType rft; "type" 1 TV, 2 radio): one tab per station of the channel
 * (its sub-channels; the channel itself when it has none), each the station's programmes.
 */
@Route(path = "/rft/rftFragment")
public class RFTFragment extends SubscribeBaseFragment {

    /**
     * Null when there are no arguments or they hold no "channel"; then no pages are built.
     */
    public ChannelBean channel;
    public int type = 1;
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft, container, false);
        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
            type = getArguments().getInt("type", 1);
        }
        List<ChannelBean> stations = new ArrayList<>();
        if (channel != null && channel.getSubChannelList() != null && !channel.getSubChannelList().isEmpty()) {
            stations.addAll(channel.getSubChannelList());
        } else if (channel != null) {
            stations.add(channel);
        }
        // The lists are cleared before filling because the fragment instance, and with it these
        // lists, can outlive its view. A second onCreateView would otherwise append duplicate
        // tabs.
        titles.clear();
        fragments.clear();
        for (ChannelBean station : stations) {
            titles.add(station.getName());
            fragments.add(RftVodListFragment.newInstance(station.getId(), type));
        }
        ViewPager viewPager = view.findViewById(R.id.vp_rft);
        viewPager.setAdapter(new FragmentPagerAdapterImpl(getChildFragmentManager(), fragments, titles));
        TabLayout tabLayout = view.findViewById(R.id.tl_rft);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs show only with two or more stations. A channel with three sub-channels shows three
        // tabs. One without sub-channels gets a single page and a hidden strip. A null channel
        // leaves the pager empty with the strip hidden.
        tabLayout.setVisibility(stations.size() > 1 ? View.VISIBLE : View.GONE);
        return view;
    }
}
