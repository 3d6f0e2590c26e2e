package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.shortvideo.ShortVideoListFragment;

/**
 * A vertical-video channel of the channel strip: the channel's short videos as a full-screen
 * vertical feed, loaded when the page opens.
 */
@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends ShortVideoListFragment {
    public ChannelBean channel;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = bundle.getParcelable("channel");
        if (channel != null) {
            channelId = channel.getId();
            channelName = channel.getName();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // No list is handed over: the channel's first page is asked for at once.
        if (adapter.getData().isEmpty()) {
            onRefresh(refreshLayout);
        }
    }
}
