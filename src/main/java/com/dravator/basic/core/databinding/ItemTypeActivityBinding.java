/*
 * Binds the item_type_activity layout to typed references for a MagicIndicator, an ImageView, an
 * inner LinearLayout and a NewsFragmentBanner, plus the root LinearLayout, which is also exposed
 * as rlItemRoot. inflate creates the root and passes it to bind. bind finds each child by ID and
 * either builds the binding or throws naming the first view it cannot find.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.NewsFragmentBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ItemTypeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout rlActivity;

  /**
   * Holds the same object as the private root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final NewsFragmentBanner viewPager2Channel;

  private ItemTypeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivRight,
      @NonNull LinearLayout rlActivity, @NonNull LinearLayout rlItemRoot,
      @NonNull NewsFragmentBanner viewPager2Channel) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivRight = ivRight;
    this.rlActivity = rlActivity;
    this.rlItemRoot = rlItemRoot;
    this.viewPager2Channel = viewPager2Channel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only lends layout params, and attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_type_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_activity;
      LinearLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      // Assigned from the root instead of a lookup, because ViewBindings.findChildViewById
      // searches only below the root and could not return it. A root that is not a LinearLayout
      // throws ClassCastException here, before viewPager2_channel is searched.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.viewPager2_channel;
      NewsFragmentBanner viewPager2Channel = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Channel == null) {
        break missingId;
      }

      return new ItemTypeActivityBinding((LinearLayout) rootView, indicator, ivRight, rlActivity,
          rlItemRoot, viewPager2Channel);
    }
    // id holds whichever of indicator, iv_right, rl_activity or viewPager2_channel was checked
    // last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
