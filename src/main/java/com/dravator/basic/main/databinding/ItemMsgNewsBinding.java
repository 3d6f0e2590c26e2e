/*
 * Wraps the item_msg_news layout in an object that holds its root LinearLayout, an RCImageView, a
 * nested LinearLayout and four more required views. Both inflate methods inflate the layout and
 * route the root through bind. bind checks the children one by one and throws an exception naming
 * the first one missing. When every child is present, it builds the object through the private
 * constructor.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.basic.main.R.ResourceIds;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemMsgNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final LinearLayout llSee;

  @NonNull
  public final View readView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMsgNewsBinding(@NonNull LinearLayout rootView, @NonNull RCImageView ivImg,
      @NonNull LinearLayout llSee, @NonNull View readView, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llSee = llSee;
    this.readView = readView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's XML layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The optional addView below does the attaching and fails
    // on a null parent.
    View root = inflater.inflate(R.layout.item_msg_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgNewsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by its resource name.
    int id;
    // The block exits at the first null, and id keeps that view's id. For example, if ll_see is
    // missing, id is ResourceIds.ll_see and the later four lookups are skipped.
    missingId: {
      id = ResourceIds.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ResourceIds.ll_see;
      LinearLayout llSee = ViewBindings.findChildViewById(rootView, id);
      if (llSee == null) {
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

      id = ResourceIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed; it throws ClassCastException unless the root is a
      // LinearLayout.
      return new ItemMsgNewsBinding((LinearLayout) rootView, ivImg, llSee, readView, tvContent,
          tvTime, tvTitle);
    }
    // Converts the failing id into its package:type/entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
