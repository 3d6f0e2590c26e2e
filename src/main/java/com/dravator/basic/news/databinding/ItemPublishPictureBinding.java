/*
 * Binds the item_publish_picture layout, a RelativeLayout root with an ImageView under iv_clear
 * and an RCImageView under iv_photo. bind looks up iv_clear first and iv_photo second. The first
 * one absent is named in a NullPointerException, and the constructor runs only when both are
 * present.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemPublishPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RCImageView ivPhoto;

  private ItemPublishPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClear,
      @NonNull RCImageView ivPhoto) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's LayoutParams; attaching is done here so the binding wraps the
   * root, and true needs a non-null parent.
   */
  @NonNull
  public static ItemPublishPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both children are absent, only iv_clear is reported, because the break happens before
    // iv_photo is looked up.
    missingId: {
      id = R.ViewIds.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.ViewIds.iv_photo;
      RCImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Both children were found; a root that is not a RelativeLayout still fails here with
      // ClassCastException.
      return new ItemPublishPictureBinding((RelativeLayout) rootView, ivClear, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
