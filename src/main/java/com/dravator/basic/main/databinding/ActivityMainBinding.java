/*
 * Wraps the inflated activity_main layout, a RelativeLayout root, and holds typed references to
 * fifteen required descendants, one of which is itself a nested binding for an included layout.
 * Callers get an instance from either inflate overload or from bind on a view inflated elsewhere.
 * Both inflate paths end in bind, which resolves every view once and either fills all fields or
 * throws. The fields are final and set only by the private constructor, so a binding never changes
 * which views it points at.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.main.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; it is not looked up, so its own id plays no part
   * in the checks.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final LinearLayout llFootBar;

  @NonNull
  public final RelativeLayout rlReadCount;

  /**
   * Not a view but the binding of the included layout, built by that layout's own bind from the
   * view found under second_floor_glide.
   */
  @NonNull
  public final DialogSecondFloorGuideBinding secondFloorGlide;

  @NonNull
  public final TextView tabBar0;

  @NonNull
  public final TextView tabBar1;

  /**
   * Unlike the other tab fields, the third tab is an ImageView, so it has no text to set.
   */
  @NonNull
  public final ImageView tabBar2;

  @NonNull
  public final TextView tabBar3;

  @NonNull
  public final TextView tabBar4;

  @NonNull
  public final View tabGradientDivider;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final ImageView viewAcrEerduosi;

  @NonNull
  public final View viewAcrShadow;

  @NonNull
  public final View viewMask;

  @NonNull
  public final NoScrollViewPager viewPagerMain;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull LinearLayout llFootBar, @NonNull RelativeLayout rlReadCount,
      @NonNull DialogSecondFloorGuideBinding secondFloorGlide, @NonNull TextView tabBar0,
      @NonNull TextView tabBar1, @NonNull ImageView tabBar2, @NonNull TextView tabBar3,
      @NonNull TextView tabBar4, @NonNull View tabGradientDivider, @NonNull TextView tvReadCount,
      @NonNull ImageView viewAcrEerduosi, @NonNull View viewAcrShadow, @NonNull View viewMask,
      @NonNull NoScrollViewPager viewPagerMain) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.llFootBar = llFootBar;
    this.rlReadCount = rlReadCount;
    this.secondFloorGlide = secondFloorGlide;
    this.tabBar0 = tabBar0;
    this.tabBar1 = tabBar1;
    this.tabBar2 = tabBar2;
    this.tabBar3 = tabBar3;
    this.tabBar4 = tabBar4;
    this.tabGradientDivider = tabGradientDivider;
    this.tvReadCount = tvReadCount;
    this.viewAcrEerduosi = viewAcrEerduosi;
    this.viewAcrShadow = viewAcrShadow;
    this.viewMask = viewMask;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not turned into layout params,
    // and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which is what bind needs; the root is added by hand afterwards. Passing attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the required ids up one by one in a fixed order and builds a binding only when all
   * fifteen are found; id keeps the last value tried, so on failure it names the first missing
   * view. The lookup searches inside the root's children, and rootView must be a RelativeLayout or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ResourceIds.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_foot_bar;
      LinearLayout llFootBar = ViewBindings.findChildViewById(rootView, id);
      if (llFootBar == null) {
        break missingId;
      }

      id = R.ResourceIds.rl_read_count;
      RelativeLayout rlReadCount = ViewBindings.findChildViewById(rootView, id);
      if (rlReadCount == null) {
        break missingId;
      }

      id = R.ResourceIds.second_floor_glide;
      View secondFloorGlide = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorGlide == null) {
        break missingId;
      }
      // The included layout is bound here, before tab_bar_0 and the later ids are looked up, so if
      // this nested bind fails none of them are checked.
      DialogSecondFloorGuideBinding binding_secondFloorGlide = DialogSecondFloorGuideBinding.bind(secondFloorGlide);

      id = R.ResourceIds.tab_bar_0;
      TextView tabBar0 = ViewBindings.findChildViewById(rootView, id);
      if (tabBar0 == null) {
        break missingId;
      }

      id = R.ResourceIds.tab_bar_1;
      TextView tabBar1 = ViewBindings.findChildViewById(rootView, id);
      if (tabBar1 == null) {
        break missingId;
      }

      id = R.ResourceIds.tab_bar_2;
      ImageView tabBar2 = ViewBindings.findChildViewById(rootView, id);
      if (tabBar2 == null) {
        break missingId;
      }

      id = R.ResourceIds.tab_bar_3;
      TextView tabBar3 = ViewBindings.findChildViewById(rootView, id);
      if (tabBar3 == null) {
        break missingId;
      }

      id = R.ResourceIds.tab_bar_4;
      TextView tabBar4 = ViewBindings.findChildViewById(rootView, id);
      if (tabBar4 == null) {
        break missingId;
      }

      id = R.ResourceIds.tab_gradient_divider;
      View tabGradientDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabGradientDivider == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.ResourceIds.view_acr_eerduosi;
      ImageView viewAcrEerduosi = ViewBindings.findChildViewById(rootView, id);
      if (viewAcrEerduosi == null) {
        break missingId;
      }

      id = R.ResourceIds.view_acr_shadow;
      View viewAcrShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewAcrShadow == null) {
        break missingId;
      }

      id = R.ResourceIds.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.ResourceIds.view_pager_main;
      NoScrollViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityMainBinding((RelativeLayout) rootView, bgImg, llFootBar, rlReadCount,
          binding_secondFloorGlide, tabBar0, tabBar1, tabBar2, tabBar3, tabBar4, tabGradientDivider,
          tvReadCount, viewAcrEerduosi, viewAcrShadow, viewMask, viewPagerMain);
    }
    // Turns the numeric id into its package:id/name form, so a missing tab_bar_3, for example, is
    // reported by name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
