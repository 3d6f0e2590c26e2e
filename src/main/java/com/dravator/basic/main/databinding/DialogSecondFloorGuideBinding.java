/*
 * Inflates or binds R.layout.dialog_second_floor_guide: a FrameLayout root holding one required
 * ImageView, ivSecondFloorGuide. bind fails with a NullPointerException naming the id if that
 * image is absent, so a returned binding always has both references set.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

/**
 * Binding for the second-floor guide: a guide image under a FrameLayout root.
 */
public final class DialogSecondFloorGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSecondFloorGuide;

  private DialogSecondFloorGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSecondFloorGuide) {
    this.rootView = rootView;
    this.ivSecondFloorGuide = ivSecondFloorGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondFloorGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondFloorGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is attached by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_second_floor_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondFloorGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labelled block can report it when the
    // image is missing.
    int id;
    missingId: {
      id = R.id.iv_second_floor_guide;
      ImageView ivSecondFloorGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondFloorGuide == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a FrameLayout.
      return new DialogSecondFloorGuideBinding((FrameLayout) rootView, ivSecondFloorGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
