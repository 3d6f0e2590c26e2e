/*
 * Binds the item_list_interact layout, which combines an indicator, a banner, several containers
 * and an included sub-layout bound through ItemInteractNewBinding. inflate builds the tree and
 * calls bind. bind walks the required ids in order, delegating the included view to the nested
 * binding. The nested binding's own checks can end binding early with an error naming one of its
 * children. The root is exposed both as getRoot and as rlItemRoot.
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

public final class ItemListInteractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llInteract;

  /**
   * This holds a nested binding rather than a view. Its getRoot is the view found under
   * ll_interact_view, and its fields reach that sub-layout's children.
   */
  @NonNull
  public final ItemInteractNewBinding llInteractView;

  @NonNull
  public final LinearLayout rlActivity;

  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final NewsFragmentBanner viewPager2Channel;

  private ItemListInteractBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivRight,
      @NonNull LinearLayout llInteract, @NonNull ItemInteractNewBinding llInteractView,
      @NonNull LinearLayout rlActivity, @NonNull LinearLayout rlItemRoot,
      @NonNull NewsFragmentBanner viewPager2Channel) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivRight = ivRight;
    this.llInteract = llInteract;
    this.llInteractView = llInteractView;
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
  public static ItemListInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps layout params from the parent while leaving attachment to the
    // explicit addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_list_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInteractBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run indicator, iv_right, ll_interact, ll_interact_view, rl_activity,
    // viewPager2_channel, and id tracks the current one, so the first absent id is the one
    // reported.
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

      id = R.ViewIds.ll_interact;
      LinearLayout llInteract = ViewBindings.findChildViewById(rootView, id);
      if (llInteract == null) {
        break missingId;
      }

      id = R.ViewIds.ll_interact_view;
      // The included view is found as a plain View, because only its binding is kept. The nested
      // bind that follows can throw its own NullPointerException naming a child id, and it runs
      // before rl_activity and viewPager2_channel are searched.
      View llInteractView = ViewBindings.findChildViewById(rootView, id);
      if (llInteractView == null) {
        break missingId;
      }
      ItemInteractNewBinding binding_llInteractView = ItemInteractNewBinding.bind(llInteractView);

      id = R.ViewIds.rl_activity;
      LinearLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so rlItemRoot is the root cast directly. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.ViewIds.viewPager2_channel;
      NewsFragmentBanner viewPager2Channel = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Channel == null) {
        break missingId;
      }

      // rootView and rlItemRoot are the same object here, while llInteractView wraps a separate
      // sub-tree below the root.
      return new ItemListInteractBinding((LinearLayout) rootView, indicator, ivRight, llInteract,
          binding_llInteractView, rlActivity, rlItemRoot, viewPager2Channel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
