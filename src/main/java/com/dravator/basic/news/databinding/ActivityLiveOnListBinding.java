/*
 * Binding for a layout whose only bound view is its FrameLayout root. inflate builds the tree, and
 * bind just wraps the root without looking up any children.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.news.R;

/**
 * Binding for activity_live_on_list.
 */
public final class ActivityLiveOnListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLiveOnListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveOnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveOnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_on_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveOnListBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null root fails here with the message rootView, not
    // later in use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityLiveOnListBinding((FrameLayout) rootView);
  }
}
