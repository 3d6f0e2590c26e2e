package com.dravator.basic.me.shot;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The video list of a lighthouse channel (/me/videoListFragment, its "channel"): the news part's
 * video list page, which lists a channel's contents when it is handed one.
 */
@Route(path = "/me/videoListFragment")
public class VideoListFragment extends com.dravator.basic.news.video.VideoListFragment {
}
