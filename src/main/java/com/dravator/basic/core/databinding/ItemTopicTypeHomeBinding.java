/*
 * Holds the views of layout item_topic_type_home as final fields: a MagicIndicator, an ImageView,
 * an inner LinearLayout and a NewsFragmentBanner, all under a LinearLayout root. inflate creates
 * the tree and passes it to bind. bind looks up indicator, iv_right, rl_activity and
 * viewPager2_channel in that order, and builds the binding through the private constructor only
 * when each one is present. The first absent view ends the search and is named in a
 * NullPointerException.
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

public final class ItemTopicTypeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout rlActivity;

  /**
   * Same view as rootView, while rlActivity is a separate child found by id.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final NewsFragmentBanner viewPager2Channel;

  private ItemTopicTypeHomeBinding(@NonNull LinearLayout rootView,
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
  public static ItemTopicTypeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTypeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only. The view is attached below when attachToParent is
    // true, so root stays the inflated view and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_topic_type_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTypeHomeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every lookup, a break leaves it on the missing view; if
    // rl_activity is absent, viewPager2_channel is never searched and rl_activity is the one
    // named.
    missingId: {
      id = R.ViewIds.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.ViewIds.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.ViewIds.rl_activity;
      LinearLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      // The root doubles as rlItemRoot and must be a LinearLayout, or the cast throws
      // ClassCastException.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.ViewIds.viewPager2_channel;
      NewsFragmentBanner viewPager2Channel = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Channel == null) {
        break missingId;
      }

      return new ItemTopicTypeHomeBinding((LinearLayout) rootView, indicator, ivRight, rlActivity,
          rlItemRoot, viewPager2Channel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
