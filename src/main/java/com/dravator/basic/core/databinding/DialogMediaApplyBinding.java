/*
 * Wraps a dialog layout holding a close icon, a title and two LinearLayout sections, giving typed
 * references to them through one binding object. Callers get an instance either by inflating the
 * dialog_media_apply layout through one of the two inflate methods, or by passing an already
 * inflated root to bind. Both inflate routes end in bind. bind checks each required child in a
 * fixed order and stops at the first one it cannot find, so the object is built only when all four
 * children exist.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;

public final class DialogMediaApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llApplyBind;

  @NonNull
  public final LinearLayout llApplyMedia;

  @NonNull
  public final TextView tvTitle;

  private DialogMediaApplyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llApplyBind, @NonNull LinearLayout llApplyMedia,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llApplyBind = llApplyBind;
    this.llApplyMedia = llApplyMedia;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it. Attaching
    // is left to the next step, so attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_media_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaApplyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so after a break it names the first child not
    // found. For example, with iv_close present and ll_apply_bind absent, the message names
    // ll_apply_bind.
    missingId: {
      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ll_apply_bind;
      LinearLayout llApplyBind = ViewBindings.findChildViewById(rootView, id);
      if (llApplyBind == null) {
        break missingId;
      }

      id = R.ViewIds.ll_apply_media;
      LinearLayout llApplyMedia = ViewBindings.findChildViewById(rootView, id);
      if (llApplyMedia == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a RelativeLayout, even after all
      // four children were found.
      return new DialogMediaApplyBinding((RelativeLayout) rootView, ivClose, llApplyBind,
          llApplyMedia, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
