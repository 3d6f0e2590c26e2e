/*
 * Binds activity_short_video_detail, whose root view is itself the fragment container. No child
 * lookup is done, so bind cannot fail on a missing view and throws only if the root is not a
 * FrameLayout.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravator.basic.core.R;

/**
 * Binding of activity_short_video_detail: the container of the short-video list fragment.
 */
public final class ActivityShortVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityShortVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_short_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoDetailBinding bind(@NonNull View rootView) {
    // rootView and fragmentContainer end up as the same view object. Anything placed into
    // fragmentContainer therefore fills the whole layout, and the binding's root and its container
    // cannot differ.
    FrameLayout fragmentContainer = (FrameLayout) rootView;
    return new ActivityShortVideoDetailBinding((FrameLayout) rootView, fragmentContainer);
  }
}
