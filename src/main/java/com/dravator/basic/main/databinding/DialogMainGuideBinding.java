/*
 * Binds the dialog_main_guide layout: a RelativeLayout root with three required ImageViews. The
 * root is exposed twice, through getRoot and as rlRoot, and both are the same object. Inflate goes
 * to bind, which finds the three images in order and throws a NullPointerException naming the
 * first missing one.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class DialogMainGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivGuide3;

  @NonNull
  public final RelativeLayout rlRoot;

  private DialogMainGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuide1,
      @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root itself; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_main_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only the three images are searched for; if, say, iv_guide2 and iv_guide3 are both absent,
    // the error names iv_guide2.
    missingId: {
      id = R.ResourceIds.iv_guide1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_guide2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_guide3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      // rlRoot is the root itself, taken by a cast instead of a lookup; findChildViewById would
      // not match it, since that call searches only inside the root's children.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new DialogMainGuideBinding((RelativeLayout) rootView, ivGuide1, ivGuide2, ivGuide3,
          rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
