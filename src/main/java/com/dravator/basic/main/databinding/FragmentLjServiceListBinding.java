/*
 * Inflates or binds R.layout.fragment_lj_service_list and keeps typed references to six views
 * under a ConstraintLayout root: a nested ConstraintLayout, an EmptyLayout, the title ImageView, a
 * MagicIndicator, a ViewPager and a plain top View. bind resolves them in that order and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException that names the
 * first absent id.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_lj_service_list: the service groups as tabs (title picture, group indicator, one page per group).
 */
public final class FragmentLjServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView; it is found by
   * R.id.ct_const, not by being the root.
   */
  @NonNull
  public final ConstraintLayout ctConst;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final MagicIndicator serviceMagicIndicator;

  @NonNull
  public final ViewPager serviceViewpager;

  /**
   * Kept as a plain View, so the lookup accepts any view type carrying R.id.view_top.
   */
  @NonNull
  public final View viewTop;

  private FragmentLjServiceListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctConst, @NonNull EmptyLayout emptyView, @NonNull ImageView ivTitleBg, @NonNull MagicIndicator serviceMagicIndicator, @NonNull ViewPager serviceViewpager, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ctConst = ctConst;
    this.emptyView = emptyView;
    this.ivTitleBg = ivTitleBg;
    this.serviceMagicIndicator = serviceMagicIndicator;
    this.serviceViewpager = serviceViewpager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLjServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLjServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is added by addView below, which
    // throws if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.fragment_lj_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLjServiceListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ct_const;
      ConstraintLayout ctConst = ViewBindings.findChildViewById(rootView, id);
      if (ctConst == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      // Reached only after ct_const, empty_view and iv_title_bg were found; if both this and
      // service_viewpager are missing, the message names service_magic_indicator.
      id = R.id.service_magic_indicator;
      MagicIndicator serviceMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (serviceMagicIndicator == null) {
        break missingId;
      }

      id = R.id.service_viewpager;
      ViewPager serviceViewpager = ViewBindings.findChildViewById(rootView, id);
      if (serviceViewpager == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentLjServiceListBinding((ConstraintLayout) rootView, ctConst, emptyView, ivTitleBg, serviceMagicIndicator, serviceViewpager, viewTop);
    }
    // id is the one whose lookup failed; its resource name makes the exception point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
