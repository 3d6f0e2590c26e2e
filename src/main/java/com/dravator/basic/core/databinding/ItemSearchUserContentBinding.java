/*
 * Wraps the views of layout item_search_user_content in final fields: three TextViews, an
 * ImageView and the LinearLayout root. inflate builds the tree and calls bind. bind checks
 * follow_num, img, tv_fans_num and tv_name in that order. If all exist it returns a binding;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class ItemSearchUserContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the same view as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvName;

  private ItemSearchUserContentBinding(@NonNull LinearLayout rootView, @NonNull TextView followNum,
      @NonNull ImageView img, @NonNull LinearLayout rlItemRoot, @NonNull TextView tvFansNum,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.followNum = followNum;
    this.img = img;
    this.rlItemRoot = rlItemRoot;
    this.tvFansNum = tvFansNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the inflated view its parent's layout
    // parameters and returns that view instead of the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_search_user_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the error below reports the first absent view; with img
    // missing, tv_fans_num and tv_name are not searched.
    missingId: {
      id = R.ViewIds.follow_num;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup is made; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.ViewIds.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchUserContentBinding((LinearLayout) rootView, followNum, img, rlItemRoot,
          tvFansNum, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
