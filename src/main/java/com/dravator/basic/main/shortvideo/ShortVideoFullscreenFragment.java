/*
 * Adds a sub-channel picker on top of the vertical feed. initWidget copies the channel's
 * sub-channels into children and hides the grid. With no sub-channels it also hides the navigation
 * bar; otherwise it shows the bar titled with the current channel name. Tapping the bar toggles a
 * three-column grid. Picking an item moves channelId and channelName to that child, closes the
 * grid and refreshes the feed.
 */
package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.VerticalShortVideoFragment;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.ChannelNameAdapter;

/**
 * A short-video channel as a full-screen vertical feed (as VerticalShortVideoFragment). Where the channel has sub-channels, the navigation button opens them as a grid
 * and a tap there switches the feed to that sub-channel.
 */
@Route(path = "/main/ShortVideoFullscreenFragment")
public class ShortVideoFullscreenFragment extends VerticalShortVideoFragment {
    public MotionLayout motionLayout;
    public TextView tvNavigation;
    public ImageView ivNavigation;
    public LinearLayout llNavigation;
    public RecyclerView rvChildChannel;

    /**
     * Emptied and refilled on each initWidget; the grid adapter and the item click both index into
     * this same list.
     */
    public final List<ChannelBean> children = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_fullscreen;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        children.clear();
        if (channel != null && channel.getSubChannelList() != null) {
            children.addAll(channel.getSubChannelList());
        }
        // The grid always starts closed, so the first toggle opens it.
        rvChildChannel.setVisibility(View.GONE);
        if (children.isEmpty()) {
            llNavigation.setVisibility(View.GONE);
            return;
        }
        llNavigation.setVisibility(View.VISIBLE);
        tvNavigation.setText(channelName);
        rvChildChannel.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ChannelNameAdapter adapter = new ChannelNameAdapter(getContext(), children);
        adapter.setOnItemClickListener((app.news.adapter.MultiTypeBaseAdapter.OnItemClickListener2<ChannelBean>) (position, item, view) -> {
            // The position indexes children directly because the adapter was built over this list.
            ChannelBean child = children.get(position);
            channelId = child.getId();
            channelName = child.getName();
            tvNavigation.setText(channelName);
            toggleNavigation();
            // The refresh reloads the feed from its first page using the channelId just set.
            onRefresh(refreshLayout);
        });
        rvChildChannel.setAdapter(adapter);
        llNavigation.setOnClickListener(v -> toggleNavigation());
    }

    private void toggleNavigation() {
        // The grid opens when it isn't showing. A first tap shows it and turns the arrow to 180
        // degrees; a second tap hides it and puts the arrow back at 0.
        boolean open = rvChildChannel.getVisibility() != View.VISIBLE;
        rvChildChannel.setVisibility(open ? View.VISIBLE : View.GONE);
        ivNavigation.setRotation(open ? 180f : 0f);
    }
}
