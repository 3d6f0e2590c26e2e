/*
 * Turns the fragment_home_news layout into one typed object that holds its RelativeLayout root and
 * eight views found beneath it. Both inflate overloads build the view tree and then hand it to
 * bind; a caller that already has an inflated tree can call bind directly. bind resolves every id
 * before the private constructor runs, so an instance exists only with all nine fields set. A
 * layout that lacks any of the ids fails at bind time rather than at first use of the field.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeNewsBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the RelativeLayout type that bind
   * cast the incoming view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout barlayout;

  @NonNull
  public final FrameLayout customTabContainer;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivAddChannel;

  @NonNull
  public final LinearLayout llTabContent;

  @NonNull
  public final MagicIndicator magicIndicatorContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final MainViewPager viewPager;

  private FragmentHomeNewsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout barlayout,
      @NonNull FrameLayout customTabContainer, @NonNull EmptyLayout emptyView,
      @NonNull ImageView ivAddChannel, @NonNull LinearLayout llTabContent,
      @NonNull MagicIndicator magicIndicatorContent, @NonNull View viewDivider,
      @NonNull MainViewPager viewPager) {
    this.rootView = rootView;
    this.barlayout = barlayout;
    this.customTabContainer = customTabContainer;
    this.emptyView = emptyView;
    this.ivAddChannel = ivAddChannel;
    this.llTabContent = llTabContent;
    this.magicIndicatorContent = magicIndicatorContent;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout root rather than the parent,
    // while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_news, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // Each step stores the id before its lookup, so the id that reaches the error path is the
    // failing one. For example, if both barlayout and view_pager are absent, the message names
    // barlayout because it is checked first.
    missingId: {
      id = R.id.barlayout;
      AppBarLayout barlayout = ViewBindings.findChildViewById(rootView, id);
      if (barlayout == null) {
        break missingId;
      }

      id = R.id.custom_tab_container;
      FrameLayout customTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTabContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_add_channel;
      ImageView ivAddChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChannel == null) {
        break missingId;
      }

      id = R.id.ll_tab_content;
      LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llTabContent == null) {
        break missingId;
      }

      id = R.id.magic_indicator_content;
      MagicIndicator magicIndicatorContent = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MainViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root of this layout must be a RelativeLayout. If bind is given a view of another type,
      // this cast throws ClassCastException, but only after all eight lookups succeed.
      return new FragmentHomeNewsBinding((RelativeLayout) rootView, barlayout, customTabContainer,
          emptyView, ivAddChannel, llTabContent, magicIndicatorContent, viewDivider, viewPager);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, ending in
    // id/view_pager for example, so the exception identifies the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
