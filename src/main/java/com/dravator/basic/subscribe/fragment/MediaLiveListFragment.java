package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import pn.MediaFragmentFactory;

/**
 * The live broadcasts of a media account (its LIVE service tab), a page at a time; one opens the live
 * page.
 */
@Route(path = "/subscribe/MediaLiveNewsListFragment")
public class MediaLiveListFragment extends MediaFragmentFactory {

    /** Content type of a live broadcast. */
    public static final String CONTENT_TYPE_LIVE = "3";

    public static MediaLiveListFragment newInstance(int isFollowed, String mediaId, String serviceId, int from) {
        Bundle args = new Bundle();
        args.putInt("isFollowed", isFollowed);
        args.putString("mediaId", mediaId);
        args.putString("serviceId", serviceId);
        args.putInt("from", from);
        MediaLiveListFragment fragment = new MediaLiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String contentTypes() {
        return CONTENT_TYPE_LIVE;
    }
}
