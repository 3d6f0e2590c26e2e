/*
 * Connects MediaDetailActivity's view fields and click handling to an inflated view tree, and
 * later disconnects them. The second constructor looks up each field by id with a required-type
 * check. It then wires seven clickable views to target.onClick through debouncing listeners and
 * keeps those views in view1 to view7. unbind nulls every field the constructor set and clears
 * those seven listeners. A binding is used once: after unbind the target is gone, and a second
 * call throws.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.comment.ShrinkHtmlTextView;
import com.dravator.basic.subscribe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views and click handlers of MediaDetailActivity. unbind() releases them again.
 */
public class MediaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads it first to detect a repeated call.
   */
  public MediaDetailActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, even for a view with no
   * field on the target, such as ic_black_back.
   */
  public View view1;
  public View view2;
  public View view3;
  public View view4;
  public View view5;
  public View view6;
  public View view7;

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    // Without a given root, the window's decor view is searched. The activity's content must
    // therefore be set before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailActivity_ViewBinding(final MediaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is not found under source or the view is
    // not of the given class. The quoted text names the field in that message.
    target.mEmptyLayoutContainer = Utils.findRequiredViewAsType(source, R.id.mEmptyLayoutContainer, "field 'mEmptyLayoutContainer'", LinearLayout.class);
    target.rl_head_container = Utils.findRequiredViewAsType(source, R.id.rl_head_container, "field 'rl_head_container'", RelativeLayout.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    // Field names need not match ids: personalHeadImg is found under media_head_img and
    // personalName under media_name.
    target.personalHeadImg = Utils.findRequiredViewAsType(source, R.id.media_head_img, "field 'personalHeadImg'", ImageView.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.media_name, "field 'personalName'", TextView.class);
    target.personalRank = Utils.findRequiredViewAsType(source, R.id.media_rank, "field 'personalRank'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandableText, "field 'expandableText'", ShrinkHtmlTextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.subscribe_service_viewpager, "field 'mViewPager'", ViewPager.class);
    target.empty_view_no_service = Utils.findRequiredViewAsType(source, R.id.empty_view_no_service, "field 'empty_view_no_service'", EmptyLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.userIntroduction = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'userIntroduction'", NestedScrollView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rlViewPager, "field 'rlViewPager'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
    target.tvPersonalSign = Utils.findRequiredViewAsType(source, R.id.tvPersonalSign, "field 'tvPersonalSign'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tvFansCount, "field 'tvFansCount'", TextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.flNonPublic = Utils.findRequiredViewAsType(source, R.id.fl_non_public, "field 'flNonPublic'", FrameLayout.class);
    // A view that is both a field and a click target is found once as View and then cast with the
    // same checks, so the field and the listener refer to one instance.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a reset
    // posted to the main thread has run. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ic_black_back only gets the click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ic_black_back, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_focus_icon, "field 'mediaFocusIcon' and method 'onClick'");
    target.mediaFocusIcon = Utils.castView(view, R.id.media_focus_icon, "field 'mediaFocusIcon'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_personal_question, "field 'personaQuestionBtn' and method 'onClick'");
    target.personaQuestionBtn = Utils.castView(view, R.id.qa_personal_question, "field 'personaQuestionBtn'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty layout itself is clickable and reaches the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_share_icon, "field 'mediaShareIcon' and method 'onClick'");
    target.mediaShareIcon = Utils.castView(view, R.id.media_share_icon, "field 'mediaShareIcon'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other six, this view routes to target.onClick, so onClick receives clicks from
    // seven different views.
    view = Utils.findRequiredView(source, R.id.qa_personal_letters, "field 'personalLetters' and method 'onClick'");
    target.personalLetters = Utils.castView(view, R.id.qa_personal_letters, "field 'personalLetters'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before anything else. A second unbind then fails at once instead
    // of working on a half-cleared object.
    MediaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views of a torn-down tree. This list matches
    // the fields set in the constructor, including those found through castView.
    target.mEmptyLayoutContainer = null;
    target.rl_head_container = null;
    target.icBack = null;
    target.ivHeadBg = null;
    target.personalHeadImg = null;
    target.personalName = null;
    target.personalRank = null;
    target.mediaFocusIcon = null;
    target.mediaShareIcon = null;
    target.mIndicator = null;
    target.expandableText = null;
    target.mViewPager = null;
    target.mEmptyLayout = null;
    target.empty_view_no_service = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.userIntroduction = null;
    target.ctl = null;
    target.ll_title_container = null;
    target.detailTitle = null;
    target.rlViewPager = null;
    target.personaQuestionBtn = null;
    target.personalLetters = null;
    target.nestedScrollView = null;
    target.tvEmptyTitle = null;
    target.tvPersonalSign = null;
    target.tvFansCount = null;
    target.vipImg = null;
    target.flNonPublic = null;

    // Clearing each listener drops the view's reference to an anonymous listener that captures the
    // target. view1 to view7 are all non-null here, because the constructor either set them or
    // threw.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
