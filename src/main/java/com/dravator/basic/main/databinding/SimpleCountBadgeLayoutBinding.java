/*
 * Binds a badge layout with a FrameLayout root to its single count TextView. inflate hands the
 * root to bind, which needs tv_num among the root's views and throws a NullPointerException naming
 * that id when it is absent.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class SimpleCountBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNum;

  private SimpleCountBadgeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_count_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block, and the thrown message
    // always names tv_num.
    int id = R.ResourceIds.tv_num;
    TextView tvNum = ViewBindings.findChildViewById(rootView, id);
    if (tvNum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new SimpleCountBadgeLayoutBinding((FrameLayout) rootView, tvNum);
  }
}
