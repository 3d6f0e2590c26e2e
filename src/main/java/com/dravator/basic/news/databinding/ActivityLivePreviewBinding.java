/*
 * Wraps activity_live_preview, which exposes no child views. bind checks the root for null and
 * casts it to FrameLayout, and both inflate forms go through bind.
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
 * Binding for activity_live_preview.
 */
public final class ActivityLivePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLivePreviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is needed whenever attaching.
    View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so this null check is all the validation bind does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLivePreviewBinding((FrameLayout) rootView);
  }
}
