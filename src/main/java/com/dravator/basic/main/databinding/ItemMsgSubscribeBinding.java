/*
 * Wraps the item_msg_subscribe layout in an object that holds its root LinearLayout and seven
 * required child views. Callers get an instance from either inflate method, which inflates and
 * then binds, or from bind on an existing view. bind searches for each child in a fixed order and
 * throws an exception naming the first one it cannot find. Otherwise it passes every view to the
 * private constructor.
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

public final class ItemMsgSubscribeBinding implements ViewBinding {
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
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgSubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RCImageView ivBg, @NonNull View readView, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.readView = readView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which leaves the root's XML layout parameters unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the parent only supplies layout parameters. The explicit
    // addView below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by its resource name.
    int id;
    // Only the first missing child is reported, since each failed check breaks out at once. For
    // example, with tv_sub_title absent, id is ResourceIds.tv_sub_title and tv_title is never
    // looked up.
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

      id = ResourceIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ResourceIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after seven successful lookups; it throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemMsgSubscribeBinding((LinearLayout) rootView, ivAvatar, ivBg, readView,
          tvContent, tvDate, tvSubTitle, tvTitle);
    }
    // Turns the failing id into its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
