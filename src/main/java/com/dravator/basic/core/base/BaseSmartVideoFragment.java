/*
 * Ties a shared video player to a refreshable list fragment, so that scrolling, refreshing and
 * lifecycle changes stop or resume the video. Each hook first compares the player's play tag with
 * getVideoPlayerTag, so it only acts on playback that was started under this fragment's tag. If
 * the playing row scrolls out of view, the video is released unless the activity is in full
 * screen. onPause records whether the player was playing and then pauses it, and onResume resumes
 * only if that flag is set. Refresh and destroy both release the video. resumePlayback is the
 * state that onPause and onResume share.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.dao.presenter.BasePresenter;

import player.VideoPlayerManager;

public abstract class BaseSmartVideoFragment<P extends BasePresenter> extends BaseSmartRefreshFragment<P> {
    /**
     * Written on every onPause from whether the shared player was playing, and read by onResume;
     * it is not cleared after resuming.
     */
    public boolean resumePlayback = false;

    /**
     * The default tag is the simple class name, so two instances of the same class share one tag
     * unless a subclass overrides this.
     */
    public String getVideoPlayerTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void initScrollListener() {
        super.initScrollListener();
        // Added after the superclass listener, so both listeners run on every scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Visible positions are only read through a LinearLayoutManager or one of its
                // subclasses; any other layout skips the check.
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                // A negative play position means nothing from a list is playing. Otherwise the
                // data index is shifted by the header count: index 3 with two headers becomes
                // adapter position 5, and if only positions 0 to 4 are visible it counts as
                // scrolled away.
                if (VideoPlayerManager.instance().getPlayPosition() >= 0) {
                    // 当前播放的position
                    int position = VideoPlayerManager.instance().getPlayPosition() + listAdapter.getHeaderLayoutCount();
                    // The video is only released when the play tag matches this fragment, so
                    // scrolling here leaves a video started under another tag alone.
                    if (TextUtils.equals(VideoPlayerManager.instance().getPlayTag(), getVideoPlayerTag())) {
                        //对应的播放列表TAG
                        if ((position < firstVisiblePosition || position > lastVisiblePosition)
                                && !VideoPlayerManager.isFullState((Activity) activity)) {
                            //如果滑动了，要释放 当不是全屏才行
                            VideoPlayerManager.releaseAllVideos();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // 播放器处理了返回则拦截，否则执行原有返回操作
        if (VideoPlayerManager.backFromWindowFull(activity)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video is released only when the current play tag matches, which leaves another
        // screen's playback running.
        if (VideoPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager player = VideoPlayerManager.instance();
        // Recorded before pausing and even when the tag belongs to another screen; onResume checks
        // the tag again before it acts.
        resumePlayback = player.isPlaying();
        if (resumePlayback && player.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.onPause();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        GSYVideoManager player = VideoPlayerManager.instance();
        // Refreshing releases this fragment's video outright instead of pausing it.
        if (player.isPlaying() && player.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.releaseAllVideos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the last onPause found the player playing and the play tag still
        // matches this fragment.
        if (resumePlayback) {
            if (VideoPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
                VideoPlayerManager.onResume();
            }
        }
    }
}
