/*
 * Connects MediaNewsDetailActivity to its layout. It binds toolbar buttons, scroll and refresh
 * containers, the comment list, the reward and appreciation views, a banner and a search row. Five
 * of these views get a debouncing click listener, and every one of them calls the single
 * onViewClicked method. The binding keeps its own reference to each clickable view. unbind clears
 * all twenty-two activity fields and then uses those kept references to remove the listeners.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.subscribe.R;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaNewsDetailActivity_ViewBinding implements Unbinder {
    public MediaNewsDetailActivity target;

    public View leftBtnView;

    public View rightBtnView;

    public View icAudioView;

    public View tvRewardView;

    public View llSearchView;

    /**
     * This constructor searches from the decor view, so setContentView must already have run, or
     * the first required lookup throws.
     */
    @UiThread
    public MediaNewsDetailActivity_ViewBinding(MediaNewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaNewsDetailActivity_ViewBinding(final MediaNewsDetailActivity target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view. This lets the same view be cast
        // into the activity field and then receive a listener.
        View view;
        // This throws if left_btn is missing from the layout, with a message naming the field and
        // onViewClicked. The castView call below also throws if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        leftBtnView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks. A quick double tap
        // therefore reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right button and the audio icon use the same pattern as the left button. Every click
        // goes to onViewClicked, which receives the clicked view and so can tell the sources
        // apart.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_audio, "field 'icAudio' and method 'onViewClicked'");
        target.icAudio = Utils.castView(view, R.id.ic_audio, "field 'icAudio'", ImageButton.class);
        icAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step. Each one is required, so a
        // missing id or a view of another type makes construction throw.
        target.linkFrameLayout = Utils.findRequiredViewAsType(source, R.id.link_frame_layout, "field 'linkFrameLayout'", FrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        target.rl_news_container = Utils.findRequiredViewAsType(source, R.id.rl_news_container, "field 'rl_news_container'", RelativeLayout.class);
        target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentLayout'", LinearLayout.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
        target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);
        // tv_reward comes between the plain lookups but also needs a listener. It therefore goes
        // through the two-step find-and-cast path so that the view stays in the local variable.
        view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onViewClicked'");
        target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
        tvRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.base_appreciates_layout = Utils.findRequiredViewAsType(source, R.id.base_appreciates_layout, "field 'base_appreciates_layout'", LinearLayout.class);
        target.appreciates_layout = Utils.findRequiredViewAsType(source, R.id.appreciates_layout, "field 'appreciates_layout'", AppreciatesLayout.class);
        target.appreciates_tv = Utils.findRequiredViewAsType(source, R.id.appreciates_tv, "field 'appreciates_tv'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
        // ll_search is stored as a plain View with no cast, so a view of any type with this id is
        // accepted.
        target.ll_search = view;
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaNewsDetailActivity target = this.target;
        // Clearing target first means a repeated unbind fails fast rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's fields are nulled here. The five clickable views are reached
        // afterwards through the binding's own fields, which are still set.
        target.left_btn = null;
        target.rightBtn = null;
        target.icAudio = null;
        target.linkFrameLayout = null;
        target.scrollView = null;
        target.frameLayout = null;
        target.mBottomBar = null;
        target.lottieAnimationView = null;
        target.emptyLayout = null;
        target.rl_news_container = null;
        target.appbar_layout = null;
        target.mRefreshLayout = null;
        target.rlCommentLayout = null;
        target.tvNoComment = null;
        target.recyclerViewComment = null;
        target.rl_reward = null;
        target.tv_reward = null;
        target.base_appreciates_layout = null;
        target.appreciates_layout = null;
        target.appreciates_tv = null;
        target.banner = null;
        target.ll_search = null;

        // Each listener is removed before its reference is dropped. Otherwise the views would keep
        // holding listeners that still point at the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        icAudioView.setOnClickListener(null);
        icAudioView = null;
        tvRewardView.setOnClickListener(null);
        tvRewardView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
