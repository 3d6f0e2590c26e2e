/*
 * Binds a comment list item rooted in a LinearLayout. It gives access to two RCImageViews, a user
 * ImageView, a content LinearLayout and five TextViews for comment, date, nickname, public name
 * and title. The inflate overloads create the tree from item_action_comment and hand the root to
 * bind, which resolves all nine children one after another. Any missing child stops the whole bind
 * with a NullPointerException naming that id, so a caller never receives a partly filled binding.
 * No state is shared across instances, so each call produces references tied to its own root view.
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
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemActionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final RCImageView ivImgBig;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublicName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references. Checking already happened in bind, which is its single caller.
   */
  private ItemActionCommentBinding(@NonNull LinearLayout rootView, @NonNull RCImageView ivImg,
      @NonNull RCImageView ivImgBig, @NonNull ImageView ivUser, @NonNull LinearLayout llContent,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvNickName,
      @NonNull TextView tvPublicName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgBig = ivImgBig;
    this.ivUser = ivUser;
    this.llContent = llContent;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
    this.tvPublicName = tvPublicName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach builds layout params for that parent
    // without adding the view. Adding happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_action_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionCommentBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the fixed order below and stop at the first failure. For example, a
    // root lacking both iv_user and tv_date throws naming iv_user, and tv_date is never checked.
    missingId: {
      id = R.ViewIds.iv_img;
      // The lookup is generic, so the found view is cast to RCImageView on assignment. A view with
      // this id of another class fails with ClassCastException here instead of returning null.
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_img_big;
      RCImageView ivImgBig = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBig == null) {
        break missingId;
      }

      id = R.ViewIds.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.ViewIds.ll_content;
      // Looked up below the root, so llContent is a different view from rootView even though both
      // are LinearLayouts.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Matching is by exact id, so the layout must declare tv_nickName with this casing.
      id = R.ViewIds.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_public_name;
      TextView tvPublicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemActionCommentBinding((LinearLayout) rootView, ivImg, ivImgBig, ivUser,
          llContent, tvComment, tvDate, tvNickName, tvPublicName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
