/*
 * Binds a LinearLayout-rooted page to a bar row, a SmartRefreshLayout and a RecyclerView. Both
 * inflate overloads end in bind, which finds all three children by id and throws
 * NullPointerException naming the first one it cannot find. No partial binding is ever returned.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the smart canteen page: bar and the service list.
 */
public final class ActivitySmartCanteenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only place an instance is created, and only after its checks.
   */
  private ActivitySmartCanteenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBar, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCanteenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCanteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent only lends layout parameters. It is added with
    // addView only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_canteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCanteenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns three early exits into one error path; id tracks the lookup in
    // progress so the message names the right view.
    missingId: {
      id = R.id.layoutBar;
      LinearLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // recyclerView is looked up from rootView directly, so the lookup does not depend on whether
      // it lies inside refreshLayout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySmartCanteenBinding((LinearLayout) rootView, layoutBar, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
