/*
 * Binds the activity_person_home layout to public view fields. Each inflate overload inflates that
 * layout and passes the root to bind, which looks up 35 children by id, one after another, and
 * only then builds an instance through the private constructor. Because bind is the sole caller of
 * that constructor and rejects any null lookup, every field of a returned instance is set. A
 * missing child stops binding with a NullPointerException that names the resource of the first
 * child not found.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.core.widget.comment.ShrinkHtmlTextView;
import com.dravator.basic.me.R;

/**
 * Holds direct references to the views so callers need no repeated lookups; every field is final
 * and set once in the constructor.
 */
public final class ActivityPersonHomeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to that class; getRoot returns it
   * with that type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final LinearLayout llMediaType;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llUid;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuth;

  /**
   * Declared with the custom ShrinkHtmlTextView type rather than TextView, so the view under
   * tv_desc must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ShrinkHtmlTextView tvDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvFollowedLabel;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollowingLabel;

  @NonNull
  public final TextView tvModify1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * These three are plain View, so any view class under the tv_tab_view ids is accepted, unlike
   * the TextView-typed fields that share the tv prefix.
   */
  @NonNull
  public final View tvTabView1;

  @NonNull
  public final View tvTabView2;

  @NonNull
  public final View tvTabView3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUpdateBg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind; the argument order matches both the field order and
   * the order in which bind checks the ids.
   */
  private ActivityPersonHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBack1,
      @NonNull ImageView ivBg, @NonNull ImageView ivReport, @NonNull ImageView ivTitleBg,
      @NonNull LinearLayout llMediaType, @NonNull LinearLayout llTab1,
      @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3, @NonNull LinearLayout llUid,
      @NonNull RelativeLayout rlContainer, @NonNull Toolbar toolbar, @NonNull TextView tvAuth,
      @NonNull ShrinkHtmlTextView tvDesc, @NonNull TextView tvFollow, @NonNull TextView tvFollowed,
      @NonNull TextView tvFollowedLabel, @NonNull TextView tvFollowing,
      @NonNull TextView tvFollowingLabel, @NonNull TextView tvModify1, @NonNull TextView tvName,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull View tvTabView1, @NonNull View tvTabView2, @NonNull View tvTabView3,
      @NonNull TextView tvTitle, @NonNull TextView tvUid, @NonNull TextView tvUpdateBg,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivBg = ivBg;
    this.ivReport = ivReport;
    this.ivTitleBg = ivTitleBg;
    this.llMediaType = llMediaType;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llUid = llUid;
    this.rlContainer = rlContainer;
    this.toolbar = toolbar;
    this.tvAuth = tvAuth;
    this.tvDesc = tvDesc;
    this.tvFollow = tvFollow;
    this.tvFollowed = tvFollowed;
    this.tvFollowedLabel = tvFollowedLabel;
    this.tvFollowing = tvFollowing;
    this.tvFollowingLabel = tvFollowingLabel;
    this.tvModify1 = tvModify1;
    this.tvName = tvName;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTabView1 = tvTabView1;
    this.tvTabView2 = tvTabView2;
    this.tvTabView3 = tvTabView3;
    this.tvTitle = tvTitle;
    this.tvUid = tvUid;
    this.tvUpdateBg = tvUpdateBg;
    this.viewPager = viewPager;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityPersonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment false lets the parent supply layout params, while the
    // inflater still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_person_home, parent, false);
    // Attaching by hand keeps bind working on the layout root; a null parent with attachToParent
    // true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a RelativeLayout and it
   * contains every required id.
   */
  @NonNull
  public static ActivityPersonHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names exactly
    // the view that was not found. Success returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Checks run in field order, so with appbar and viewPager both absent, the exception reports
      // appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ll_media_type;
      LinearLayout llMediaType = ViewBindings.findChildViewById(rootView, id);
      if (llMediaType == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_uid;
      LinearLayout llUid = ViewBindings.findChildViewById(rootView, id);
      if (llUid == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // would not satisfy the declared type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // The lookup is generic, so its type comes from the declared variable; a view under tv_desc
      // that is not a ShrinkHtmlTextView throws ClassCastException here instead of reaching the
      // null check.
      ShrinkHtmlTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      TextView tvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_followed_label;
      TextView tvFollowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowedLabel == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_following_label;
      TextView tvFollowingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingLabel == null) {
        break missingId;
      }

      id = R.id.tv_modify1;
      TextView tvModify1 = ViewBindings.findChildViewById(rootView, id);
      if (tvModify1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_view_1;
      // Declared as View, this check only requires that some view carries the id.
      View tvTabView1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabView1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_view_2;
      View tvTabView2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabView2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_view_3;
      View tvTabView3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabView3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_update_bg;
      TextView tvUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is the final check; control reaches the return below only when it is found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, the same type that getRoot
      // declares.
      return new ActivityPersonHomeBinding((RelativeLayout) rootView, appbar, collapsingLayout,
          ivAdd, ivAvatar, ivBack, ivBack1, ivBg, ivReport, ivTitleBg, llMediaType, llTab1, llTab2,
          llTab3, llUid, rlContainer, toolbar, tvAuth, tvDesc, tvFollow, tvFollowed,
          tvFollowedLabel, tvFollowing, tvFollowingLabel, tvModify1, tvName, tvTab1, tvTab2, tvTab3,
          tvTabView1, tvTabView2, tvTabView3, tvTitle, tvUid, tvUpdateBg, viewPager);
    }
    // getResourceName turns the numeric id back into its package:type/entry resource string for
    // the message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
