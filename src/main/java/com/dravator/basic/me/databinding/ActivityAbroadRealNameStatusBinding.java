/*
 * Looks up five views inside the real-name status layout once and holds them as final fields, so
 * callers reach them without further lookups. Creation goes inflate, then bind: inflate builds the
 * layout and bind checks each required child in turn. It builds the object only when every child
 * is found, and otherwise throws with the missing view's resource name. The instance keeps no
 * other state and never changes after construction.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * View binding for the overseas real-name state: state picture, state, reason and the retry button.
 */
public final class ActivityAbroadRealNameStatusBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it receives to LinearLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final Button btnLogin;

  private ActivityAbroadRealNameStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftBtn, @NonNull ImageView ivImg, @NonNull TextView tvStatus, @NonNull TextView tvReason, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.ivImg = ivImg;
    this.tvStatus = tvStatus;
    this.tvReason = tvReason;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbroadRealNameStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbroadRealNameStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own top
    // view instead of parent, while parent still supplies layout params. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_abroad_real_name_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbroadRealNameStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view in this order, which the code after the block reports.
    missingId: {
      id = R.id.leftBtn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      return new ActivityAbroadRealNameStatusBinding((LinearLayout) rootView, leftBtn, ivImg, tvStatus, tvReason, btnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
