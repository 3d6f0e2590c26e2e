/*
 * Binds a page whose root is a LinearLayout to an image view, two text views and a button. Every
 * route to an instance, whether an inflate overload or a direct bind on an existing view, checks
 * all four children in bind before the private constructor runs.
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
 * View binding for the real-name success page.
 */
public final class ActivityPerfactRealNameSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final Button btnDone;

  /**
   * Only bind calls this, after each view argument has passed its null check.
   */
  private ActivityPerfactRealNameSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftBtn, @NonNull TextView tvName, @NonNull TextView tvIdCard, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.tvName = tvName;
    this.tvIdCard = tvIdCard;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfactRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfactRealNameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_perfact_real_name_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfactRealNameSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and id is reset before each one, so if tvName and btnDone are
    // both absent the exception names tvName, the first gap met.
    missingId: {
      id = R.id.leftBtn;
      ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvIdCard;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new ActivityPerfactRealNameSuccessBinding((LinearLayout) rootView, leftBtn, tvName, tvIdCard, btnDone);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
