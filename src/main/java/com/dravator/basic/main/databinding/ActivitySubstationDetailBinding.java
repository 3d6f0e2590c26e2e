/*
 * Inflates or binds R.layout.activity_substation_detail, whose root is a SmartRefreshLayout, and
 * hands out typed references to the app bar, carousel, RecyclerView, SlidingTabLayout, divider and
 * ViewPager. Every path goes through bind, which looks the six children up in a fixed order and
 * builds the binding only when all are present. The first absent one is reported by its resource
 * name in a NullPointerException. Callers then work with the views through these final fields and
 * getRoot().
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.widget.carousel.NewsCommonCarouselView;
import com.dravator.basic.main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_substation_detail: the substation page (banner and news in the collapsing bar, its channels below), inside the refresh layout.
 */
public final class ActivitySubstationDetailBinding implements ViewBinding {
  /**
   * Typed as SmartRefreshLayout so getRoot() returns the refresh container without a cast at call
   * sites.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NewsCommonCarouselView carouselView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout slidingTab;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySubstationDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar, @NonNull NewsCommonCarouselView carouselView, @NonNull RecyclerView recyclerView, @NonNull SlidingTabLayout slidingTab, @NonNull View vDivider, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.carouselView = carouselView;
    this.recyclerView = recyclerView;
    this.slidingTab = slidingTab;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubstationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubstationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while attachment is
    // done explicitly below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_substation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubstationDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.carousel_view;
      NewsCommonCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      // The id is R.id.recyclerView, in camel case unlike the other ids here; renaming it in the
      // layout makes this lookup fail.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      SlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      // vDivider is kept as a plain View, so any view type with this id passes the lookup.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is anything other than a
      // SmartRefreshLayout.
      return new ActivitySubstationDetailBinding((SmartRefreshLayout) rootView, appBar, carouselView, recyclerView, slidingTab, vDivider, viewPager);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, for example
    // R.id.sliding_tab when app_bar, carousel_view and recyclerView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
