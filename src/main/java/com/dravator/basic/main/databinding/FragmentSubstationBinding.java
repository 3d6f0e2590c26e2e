/*
 * Gives typed access to the views of the fragment_substation layout. inflate builds the layout and
 * passes its root to bind. bind resolves each of the six required children by id, in a fixed
 * order. The first one that is absent stops the lookup with a NullPointerException naming it, so a
 * binding is never created with null views. getRoot returns the LinearLayout the caller attaches
 * or returns as the fragment's view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.GradientSlidingTabLayout;

/**
 * Binding for R.layout.fragment_substation: the substations as tabs under the column picture, with back and search.
 */
public final class FragmentSubstationBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's top element must be a LinearLayout
   * or bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMainColumnBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final GradientSlidingTabLayout slidingTab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSubstationBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout emptyLayout, @NonNull ImageView ivBack, @NonNull ImageView ivMainColumnBg, @NonNull ImageView ivSearch, @NonNull GradientSlidingTabLayout slidingTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.ivMainColumnBg = ivMainColumnBg;
    this.ivSearch = ivSearch;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent; the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by hand, so the view
    // handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.fragment_substation, parent, false);
    if (attachToParent) {
      // There is no null check on parent, so a caller asking to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubstationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // The labeled block gives all lookups one exit. For example, if sliding_tab is missing, the
    // checks for empty_layout through iv_search have passed, id holds R.id.sliding_tab, and
    // view_pager is never looked up.
    missingId: {
      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_main_column_bg;
      ImageView ivMainColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainColumnBg == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      GradientSlidingTabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentSubstationBinding((LinearLayout) rootView, emptyLayout, ivBack, ivMainColumnBg, ivSearch, slidingTab, viewPager);
    }
    // getResourceName resolves the id captured at the break into its readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
