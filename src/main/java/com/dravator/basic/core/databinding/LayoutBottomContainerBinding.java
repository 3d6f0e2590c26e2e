/*
 * Binds the layout_bottom_container layout to typed references: the root LinearLayout, also held
 * as llBottom, one ImageView, a nested LinearLayout and six TextViews. inflate creates the root
 * and hands it to bind. bind resolves the children in field order and throws at the first missing
 * one, so a binding it returns has all nine public fields set.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class LayoutBottomContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a TextView, as is ivBottomShare, so callers get TextView methods on
   * both.
   */
  @NonNull
  public final TextView ivBottomCollection;

  @NonNull
  public final TextView ivBottomShare;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * The same object as the root returned by getRoot; it is never looked up by ID.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvBottomCommentNum;

  @NonNull
  public final TextView tvBottomPraiseNum;

  @NonNull
  public final TextView tvUserName;

  private LayoutBottomContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBottomCollection, @NonNull TextView ivBottomShare,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvBottomComment,
      @NonNull TextView tvBottomCommentNum, @NonNull TextView tvBottomPraiseNum,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBottomCollection = ivBottomCollection;
    this.ivBottomShare = ivBottomShare;
    this.ivUserAvatar = ivUserAvatar;
    this.llBottom = llBottom;
    this.llUserInfo = llUserInfo;
    this.tvBottomComment = tvBottomComment;
    this.tvBottomCommentNum = tvBottomCommentNum;
    this.tvBottomPraiseNum = tvBottomPraiseNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true requires a non-null parent because addView
    // is called on it, and a non-null parent also lends layout params to the root.
    View root = inflater.inflate(R.layout.layout_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomContainerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Order matters for the error: if iv_user_avatar and tv_user_name are both absent, only
    // iv_user_avatar is named, because the first break skips every later lookup.
    missingId: {
      id = R.id.iv_bottom_collection;
      TextView ivBottomCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCollection == null) {
        break missingId;
      }

      id = R.id.iv_bottom_share;
      TextView ivBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShare == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The cast runs after the first three lookups succeed and before ll_user_info is searched,
      // so a root that is not a LinearLayout throws ClassCastException here and no missing-view
      // message is produced for later children.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_comment;
      TextView tvBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomComment == null) {
        break missingId;
      }

      id = R.id.tv_bottom_comment_num;
      TextView tvBottomCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_bottom_praise_num;
      TextView tvBottomPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as llBottom.
      return new LayoutBottomContainerBinding((LinearLayout) rootView, ivBottomCollection,
          ivBottomShare, ivUserAvatar, llBottom, llUserInfo, tvBottomComment, tvBottomCommentNum,
          tvBottomPraiseNum, tvUserName);
    }
    // id is the last value set before the break, naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
