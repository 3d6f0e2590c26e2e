/*
 * Pages through a media account's short videos vertically, with one VideoView per page. initView2
 * sets up the pager and asks the presenter for page 1 of the account's content, limited to
 * SHORT_VIDEO_TYPES. handleMediaNewsList fills the shared videos list and refreshes the pager, and
 * handleError shows the network error state. The one videos list backs both the pager adapter and
 * the share button, and the code follows each change to it with notifyDataSetChanged.
 */
package com.dravator.basic.subscribe.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.subscribe.MediaNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.dravator.basic.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.ShareDialogHelper;

/**
 * A media account's short videos ("mediaId"), one a page, swiped up and down; the page shown plays.
 * Share shares the video shown.
 */
@Route(path = "/subscribe/MediaShortVideoListActivity")
public class MediaShortVideoListActivity extends BaseActivity<MediaNewsListPresenter> implements MediaNewsListWrapper.View {

    /** Content types of short videos. */
    public static final String SHORT_VIDEO_TYPES = "13,14";

    public ViewPager2 viewPager2;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout empty_view;
    public FrameLayout flTop;
    /**
     * VideoPagesAdapter reads this list for its count and items, and onClick reads it for the page
     * on screen. A pager position is an index into it.
     */
    public final List<NewsItemBean> videos = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_media_short_video_list;
    }

    @Override
    public void initView2() {
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(new VideoPagesAdapter());
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        GetContentListByTypeParams params = new GetContentListByTypeParams();
        params.mediaId = getIntent().getStringExtra("mediaId");
        params.contentTypes = SHORT_VIDEO_TYPES;
        // Only page 1 is requested on this screen.
        params.pageNum = 1;
        presenter.requestMediaNewsList(params);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.share && !videos.isEmpty()) {
            // The current item is the page on screen. After two swipes up from the start it is 2,
            // the third video.
            NewsItemBean video = videos.get(viewPager2.getCurrentItem());
            ShareInfo info = new ShareInfo();
            info.setShareTitle(video.getTitle());
            info.setShareUrl(video.getUrl());
            info.setSharePic(video.getMCoverImg_s());
            ShareDialogHelper.getInstance().showShareSheetWithFlag(this, info, false);
        }
    }

    @Override
    public void handleMediaNewsList(NewsContentResult result) {
        // The list is replaced, not appended to, so a second response drops the earlier one. A
        // null result or null list leaves it empty and shows NO_CONTENT.
        videos.clear();
        if (result != null && result.getList() != null) {
            videos.addAll(result.getList());
        }
        empty_view.setErrorType(videos.isEmpty() ? EmptyLayout.NO_CONTENT : EmptyLayout.HIDE_LAYOUT);
        viewPager2.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void handleLiveList(NewsContentResult result) {
    }

    @Override
    public void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult result) {
    }

    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        // The cast assumes the presenter passed in is a MediaNewsListPresenter, the type the base
        // class is parameterised with.
        this.presenter = (MediaNewsListPresenter) presenter;
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Every error shows the same network error state, whether or not it came from the backend
        // and whatever its code. Videos already loaded stay in the list.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /** One page a video: it plays when its page is attached, and stops when the page leaves. */
    public class VideoPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_short_video, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the page.
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NewsItemBean video = videos.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_video_title)).setText(video.getTitle());
            VideoView player = holder.itemView.findViewById(R.id.vv_short_video);
            // A page with a play URL loads it and starts playing once the player reports it is
            // prepared.
            if (!TextUtils.isEmpty(video.getPlayUrl())) {
                player.setVideoURI(Uri.parse(video.getPlayUrl()));
                player.setOnPreparedListener(mp -> player.start());
            } else {
                // Holders are recycled, so a page that showed a video before must be stopped and
                // lose its listener and URI. Otherwise the old clip could keep playing under an
                // item without a URL.
                player.stopPlayback();
                player.setOnPreparedListener(null);
                player.setVideoURI(null);
            }
        }

        /**
         * Stops playback when the page leaves the window.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            ((VideoView) holder.itemView.findViewById(R.id.vv_short_video)).stopPlayback();
        }

        @Override
        public int getItemCount() {
            // The count follows videos directly, so that list must change only together with
            // notifyDataSetChanged.
            return videos.size();
        }
    }
}
