/*
 * Wraps the item_msg_like layout in an object that holds its root LinearLayout and six required
 * child views, one of them an RCImageView. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id, stops with a named error at the first absent one,
 * and otherwise calls the private constructor. Every call yields a separate instance over its own
 * view tree.
 */
package com.dravator.basic.main.databinding;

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

import com.dravator.basic.main.R;
import com.dravator.basic.main.R.ResourceIds;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemMsgLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RCImageView ivBg;

  @NonNull
  public final View readView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RCImageView ivBg, @NonNull View readView, @NonNull TextView tvContent,
      @NonNull TextView tvMessageDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.readView = readView;
    this.tvContent = tvContent;
    this.tvMessageDate = tvMessageDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, and attaching happens below only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgLikeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by its resource name.
    int id;
    // Only the first missing view is reported, because every null check leaves the block at once.
    // For example, if tv_message_date is absent, id equals ResourceIds.tv_message_date when
    // control reaches the resource-name lookup.
    missingId: {
      id = ResourceIds.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_bg;
      RCImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ResourceIds.read_view;
      View readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_message_date;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemMsgLikeBinding((LinearLayout) rootView, ivAvatar, ivBg, readView, tvContent,
          tvMessageDate, tvTitle);
    }
    // Maps the failing id to its package:type/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
