/*
 * Binds the item_tuijian_banner layout the same way: a RelativeLayout root with a Banner and an
 * RCImageView child, each held in a final field. inflate builds the view tree and hands it to
 * bind. bind resolves both children and returns a binding, or throws if a child is missing.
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

public final class ItemTuijianBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RCImageView ivImg;

  private ItemTuijianBannerBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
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
  public static ItemTuijianBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone view: it has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuijianBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching is left to the addView step that follows.
    View root = inflater.inflate(R.layout.item_tuijian_banner, parent, false);
    // A true flag with a null parent fails in addView, so callers asking to attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuijianBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The banner is checked first, so a layout missing both children reports banner, not iv_img.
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

      // Requires rootView to be a RelativeLayout; any other root type throws ClassCastException
      // here rather than a missing-view error.
      return new ItemTuijianBannerBinding((RelativeLayout) rootView, banner, ivImg);
    }
    // getResourceName turns the numeric ID left by the failed step into its resource name, giving
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
