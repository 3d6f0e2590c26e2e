/*
 * Wraps the FrameLayout root of R.layout.fragment_leader_home_nthh; no child views are bound, so
 * bind only rejects a null root and casts it.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

/**
 * Binding for R.layout.fragment_leader_home_nthh: the frame of the leaders page of the Nthh edition.
 */
public final class FragmentLeaderHomeNthhBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLeaderHomeNthhBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderHomeNthhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderHomeNthhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent's layout params on the root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leader_home_nthh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderHomeNthhBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot()
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentLeaderHomeNthhBinding((FrameLayout) rootView);
  }
}
