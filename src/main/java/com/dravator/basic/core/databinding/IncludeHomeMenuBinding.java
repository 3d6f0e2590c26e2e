/*
 * Gives typed references into a LinearLayout-rooted menu section made of a RelativeLayout, a
 * HomeBannerRecyclerVIew and a plain View. Both inflate overloads route through bind. bind looks
 * the three children up in order and throws a NullPointerException naming the first id it cannot
 * find. Nothing is cached between calls, so each inflate yields a new view tree and a new binding,
 * and callers then work through the public fields and getRoot().
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.HomeBannerRecyclerVIew;

public final class IncludeHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutNav;

  @NonNull
  public final HomeBannerRecyclerVIew rvNav;

  /**
   * Typed only as View, so a caller needing a subtype must cast it.
   */
  @NonNull
  public final View vNav;

  private IncludeHomeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutNav, @NonNull HomeBannerRecyclerVIew rvNav,
      @NonNull View vNav) {
    this.rootView = rootView;
    this.layoutNav = layoutNav;
    this.rvNav = rvNav;
    this.vNav = vNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at parent.addView, since nothing checks for
    // null first.
    View root = inflater.inflate(R.layout.include_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both layout_nav and rv_nav are absent, only layout_nav is
      // reported, because the block exits at its check.
      id = R.ViewIds.layout_nav;
      RelativeLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.ViewIds.rv_nav;
      HomeBannerRecyclerVIew rvNav = ViewBindings.findChildViewById(rootView, id);
      if (rvNav == null) {
        break missingId;
      }

      id = R.ViewIds.v_nav;
      View vNav = ViewBindings.findChildViewById(rootView, id);
      if (vNav == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups passed.
      return new IncludeHomeMenuBinding((LinearLayout) rootView, layoutNav, rvNav, vNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
