/*
 * Binds the dialog_home_kanjian_add layout: a LinearLayout root with one ImageView and two
 * TextViews, all required. Inflate always goes through bind, and bind either returns a binding
 * with all three views or throws. Callers therefore never receive a partly filled instance.
 */
package com.dravator.basic.main.databinding;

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

import com.dravator.basic.main.R;

public final class DialogHomeKanjianAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  private DialogHomeKanjianAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeKanjianAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeKanjianAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the dialog's own root; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_home_kanjian_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeKanjianAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order iv_close, tv_type1, tv_type2 decides the reported id: if both text views are
    // absent but the close icon is present, the exception names tv_type1.
    missingId: {
      id = R.ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is applied only after all three children were
      // found.
      return new DialogHomeKanjianAddBinding((LinearLayout) rootView, ivClose, tvType1, tvType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
