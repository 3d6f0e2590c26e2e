/*
 * Binds the fragment_test1 layout, a bare LinearLayout root with no bound child views. inflate
 * builds the tree and calls bind, which only checks for null and casts the root.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.main.R;

public final class FragmentTest1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTest1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTest1Binding bind(@NonNull View rootView) {
    // This layout has no child lookups, so this null check is the only failure bind reports by
    // name. The exception message is the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new FragmentTest1Binding((LinearLayout) rootView);
  }
}
