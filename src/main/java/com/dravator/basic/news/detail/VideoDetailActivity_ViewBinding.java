/*
 * Wires the video detail screen into the activity. This covers the scroll view and refresh layout,
 * the player, the lists of related items, comments, rewards and reporters, the subscription block,
 * the bottom bar, the advert view and a set of text views. Every view is found by id under a root
 * view and cast to the field's type, so the constructor fails at once on a missing id or a wrong
 * widget type. Taps on the back button, the share icon and the follow button all go to the
 * activity's onViewClicked(View), which tells them apart by the view it receives. unbind() may run
 * only once; it nulls all twenty-seven fields and detaches the three listeners.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.DetailAvertView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers of VideoDetailActivity. unbind() releases them again.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
    public VideoDetailActivity target;

    /**
     * These hold the three clickable views for unbind(): view1 is the back button, view2 the share
     * icon and view3 the follow button.
     */
    public View view1;
    public View view2;
    public View view3;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        // Searches the whole window from its decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        // Both lists share the LRecyclerView type, so the type check cannot catch their two ids
        // being swapped; only the id tells them apart.
        target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerView_about, "field 'recyclerviewAbout'", LRecyclerView.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewComment, "field 'recyclerViewComment'", LRecyclerView.class);
        target.noComment = Utils.findRequiredViewAsType(source, R.id.noComment, "field 'noComment'", TextView.class);
        target.mRewardRecycler = Utils.findRequiredViewAsType(source, R.id.mRewardRecycler, "field 'mRewardRecycler'", RecyclerView.class);
        target.ll_subscribe_info = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_info_layout, "field 'll_subscribe_info'", LinearLayout.class);
        target.iv_subscribe_logo = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo'", ImageView.class);
        target.tv_subscribe_name = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'tv_subscribe_name'", TextView.class);
        // The id (tv_sign) differs from the field name, so it is the id, not the field name, that
        // must exist in the layout.
        target.tv_subscribe_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_subscribe_sign'", TextView.class);
        target.tvOriginalTag = Utils.findRequiredViewAsType(source, R.id.tv_original_tag, "field 'tvOriginalTag'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoPlayer'", XYVideoPlayer.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.mBottomBar, "field 'mBottomBar'", BottomBar.class);
        target.viewAdvert = Utils.findRequiredViewAsType(source, R.id.viewAdvert, "field 'viewAdvert'", DetailAvertView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FolderTextView.class);
        target.rvReporters = Utils.findRequiredViewAsType(source, R.id.rv_reporters, "field 'rvReporters'", RecyclerView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.rlReportersContainer = Utils.findRequiredViewAsType(source, R.id.rlReportersContainer, "field 'rlReportersContainer'", RelativeLayout.class);
        // The cast checks the field's type, LinearLayout, so the widget under this id must be a
        // LinearLayout or a subclass of it.
        target.tvRelatedContent = Utils.findRequiredViewAsType(source, R.id.tvRelatedContent, "field 'tvRelatedContent'", LinearLayout.class);
        target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.llCommentContainer, "field 'llCommentContainer'", LinearLayout.class);
        // The description names both the field and the method, so a failed lookup reports that the
        // click binding is broken as well as the field.
        view1 = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
        target.left_btn = Utils.castView(view1, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        // All three listeners call the same onViewClicked with the tapped view. The debouncing
        // base class drops a second tap that arrives before it re-enables itself.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
        target.iv_audio_detail_share = Utils.castView(view2, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.follow_btn, "field 'follow_btn' and method 'onViewClicked'");
        // The view is cast to FollowButton here, so the follow_btn id must hold that widget or a
        // subclass of it.
        target.follow_btn = Utils.castView(view3, R.id.follow_btn, "field 'follow_btn'", FollowButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind() fails at the check above rather
        // than nulling the fields twice.
        this.target = null;

        target.scrollView = null;
        target.recyclerviewAbout = null;
        target.recyclerViewComment = null;
        target.noComment = null;
        target.mRewardRecycler = null;
        target.ll_subscribe_info = null;
        target.iv_subscribe_logo = null;
        target.tv_subscribe_name = null;
        target.tv_subscribe_sign = null;
        target.follow_btn = null;
        target.tvOriginalTag = null;
        target.iv_audio_detail_share = null;
        target.lottieAnimationView = null;
        target.videoPlayer = null;
        target.left_btn = null;
        target.emptyView = null;
        target.mRefreshLayout = null;
        target.mBottomBar = null;
        target.viewAdvert = null;
        target.tvTime = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.rvReporters = null;
        target.tvAuthor = null;
        target.rlReportersContainer = null;
        target.tvRelatedContent = null;
        target.llCommentContainer = null;
        // Detaching each listener stops the views from keeping the activity reachable through the
        // anonymous classes after unbinding; view1 to view3 are then dropped as well.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
