/*
 * Holds the LinearLayout root of dialog_canteen_ad together with two ImageViews and one TextView,
 * found under img, iv_close and tvDate. inflate creates the tree and passes it to bind. bind
 * checks the three ids in that order and either returns a complete binding or throws, naming the
 * first id that is missing.
 */
package com.dravator.basic.me.databinding;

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

import com.dravator.basic.me.R;

public final class DialogCanteenAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * img and ivClose are both ImageViews, so the constructor cannot catch them being passed in
   * swapped order. bind keeps each one matched to its own id.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDate;

  private DialogCanteenAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivClose, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.img = img;
    this.ivClose = ivClose;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanteenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanteenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added with
    // addView, and it stays in parent even if bind then throws.
    View root = inflater.inflate(R.layout.dialog_canteen_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanteenAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This id is spelled tvDate rather than in the underscore form of the other two. The layout
      // must keep this exact spelling for the lookup to succeed.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new DialogCanteenAdBinding((LinearLayout) rootView, img, ivClose, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
