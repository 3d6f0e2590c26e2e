/*
 * Binds the item_publish_picture_add layout, a RelativeLayout root with one RCImageView child
 * under iv_add. Callers either inflate through an inflate overload or hand an existing view to
 * bind. Both paths end in the single lookup, which yields the binding or throws
 * NullPointerException naming iv_add.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemPublishPictureAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view of another class under iv_add makes bind throw ClassCastException at the lookup rather
   * than return null.
   */
  @NonNull
  public final RCImageView ivAdd;

  private ItemPublishPictureAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for LayoutParams and attaches by hand, so the returned binding
   * always wraps the item root; true needs a non-null parent.
   */
  @NonNull
  public static ItemPublishPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishPictureAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.iv_add;
      RCImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new ItemPublishPictureAddBinding((RelativeLayout) rootView, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
