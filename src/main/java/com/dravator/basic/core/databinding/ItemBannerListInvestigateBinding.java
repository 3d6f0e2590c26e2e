/*
 * Binds the item_banner_list_investigate layout to typed fields. inflate builds the view tree,
 * optionally adds it to a parent, and passes its root to bind. bind looks up the four required
 * children by id and builds the holder. All references are final, so a binding stays tied to the
 * one view tree it was made from. If any of the four ids is absent, bind throws before any object
 * is created.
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

public final class ItemBannerListInvestigateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final RCImageView ivMask;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitNum;

  private ItemBannerListInvestigateBinding(@NonNull RelativeLayout rootView,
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
  public static ItemBannerListInvestigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerListInvestigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so the inflated root,
    // not the parent, is what reaches bind. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_banner_list_investigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerListInvestigateBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup assigns id first, so a break leaves id holding the first id not found. For
    // example, if image is present but ivMask is absent, the message names ivMask's resource and
    // tv_title is never searched.
    missingId: {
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

      id = R.ViewIds.tv_visitNum;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ItemBannerListInvestigateBinding((RelativeLayout) rootView, image, ivMask,
          tvTitle, tvVisitNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
