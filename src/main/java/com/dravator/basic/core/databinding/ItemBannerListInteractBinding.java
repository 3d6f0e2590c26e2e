/*
 * Binds a banner list item rooted in a RelativeLayout, exposing two RCImageViews, image and
 * ivMask, plus title and visit-count TextViews. Both inflate overloads create the
 * item_banner_list_interact tree and pass its root to bind. bind checks the four children in order
 * and throws at the first missing one. Every field is final and non-null once built, so callers
 * can use them without null checks.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemBannerListInteractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView image;

  /**
   * Same type as image but found by its own id, so the two are separate views.
   */
  @NonNull
  public final RCImageView ivMask;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitNum;

  private ItemBannerListInteractBinding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView image, @NonNull RCImageView ivMask, @NonNull TextView tvTitle,
      @NonNull TextView tvVisitNum) {
    this.rootView = rootView;
    this.image = image;
    this.ivMask = ivMask;
    this.tvTitle = tvTitle;
    this.tvVisitNum = tvVisitNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerListInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerListInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_list_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerListInteractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids mix styles, with image and ivMask beside tv_title and tv_visitNum. Each must match the
      // layout exactly.
      id = R.ViewIds.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.ivMask;
      RCImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so tv_visitNum is reported only when the other three were all found.
      id = R.ViewIds.tv_visitNum;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even after all four
      // children were found.
      return new ItemBannerListInteractBinding((RelativeLayout) rootView, image, ivMask, tvTitle,
          tvVisitNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
