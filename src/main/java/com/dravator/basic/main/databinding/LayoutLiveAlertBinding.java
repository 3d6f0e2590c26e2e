/*
 * Binds the layout_live_alert tree: an RCImageView ivLiveAlert, an ImageView ivLiveClose, a Banner
 * liveBanner, and the RelativeLayout root, which is also stored as rlLiveRoot. Each inflate
 * overload ends in bind. bind finds the three children in that order, casts the root and returns
 * the binding; an absent child stops it with a NullPointerException naming that id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.youth.banner.Banner;

public final class LayoutLiveAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivLiveAlert;

  @NonNull
  public final ImageView ivLiveClose;

  @NonNull
  public final Banner liveBanner;

  /**
   * This is the same object as rootView; bind assigns the root to it rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rlLiveRoot;

  private LayoutLiveAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView ivLiveAlert, @NonNull ImageView ivLiveClose, @NonNull Banner liveBanner,
      @NonNull RelativeLayout rlLiveRoot) {
    this.rootView = rootView;
    this.ivLiveAlert = ivLiveAlert;
    this.ivLiveClose = ivLiveClose;
    this.liveBanner = liveBanner;
    this.rlLiveRoot = rlLiveRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root. Adding it to
    // parent afterwards gives the same attachment while bind still receives that root. A null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.layout_live_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ResourceIds.iv_live_alert;
      RCImageView ivLiveAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveAlert == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_live_close;
      ImageView ivLiveClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveClose == null) {
        break missingId;
      }

      id = R.ResourceIds.live_banner;
      Banner liveBanner = ViewBindings.findChildViewById(rootView, id);
      if (liveBanner == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so for a root of another type a missing
      // child is still reported first.
      RelativeLayout rlLiveRoot2 = (RelativeLayout) rootView;

      return new LayoutLiveAlertBinding((RelativeLayout) rootView, ivLiveAlert, ivLiveClose,
          liveBanner, rlLiveRoot2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
