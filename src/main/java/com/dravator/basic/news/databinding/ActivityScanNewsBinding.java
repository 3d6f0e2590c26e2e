/*
 * Binds activity_scan_news: a FrameLayout root with a back image and a ViewPager2 beneath it,
 * which bind finds in that order. inflate builds the tree, optionally adds it to parent, and then
 * delegates to bind.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dravator.basic.news.R;

/**
 * Binding for activity_scan_news.
 */
public final class ActivityScanNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the views come only from bind, and callers use inflate or bind rather than new.
   */
  private ActivityScanNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens once, below, and only
    // when asked.
    View root = inflater.inflate(R.layout.activity_scan_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanNewsBinding bind(@NonNull View rootView) {
    int id;
    // If iv_back is missing, the block breaks before view_pager is searched, and the message names
    // iv_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout with another root type fails here rather than in
      // the lookups.
      return new ActivityScanNewsBinding((FrameLayout) rootView, ivBack, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
