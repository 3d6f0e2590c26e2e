/*
 * Wraps the item_tuijian_banner2 layout in an object holding typed references to its
 * RelativeLayout root, a Banner and an RCImageView. Both inflate overloads end in bind, which
 * looks up the two children once and fails at once if either is absent. Callers can then use the
 * public fields without null checks.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.youth.banner.Banner;

public final class ItemTuijianBanner2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RCImageView ivImg;

  private ItemTuijianBanner2Binding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RCImageView ivImg) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuijianBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuijianBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params;
    // attaching, when asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_tuijian_banner2, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuijianBanner2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.ViewIds.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it runs only after
      // both children were found.
      return new ItemTuijianBanner2Binding((RelativeLayout) rootView, banner, ivImg);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed. For example, it
    // holds iv_img when the banner was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
