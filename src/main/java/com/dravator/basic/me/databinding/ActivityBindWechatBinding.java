/*
 * Holds the four child views of the WeChat binding layout, found once by bind and exposed as final
 * fields. inflate creates the layout from its resource and passes the root to bind. bind either
 * returns an instance with every field set or throws naming the first id it could not find.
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
 * View binding for the WeChat binding page: state icon, state, WeChat name and the bind button.
 */
public final class ActivityBindWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBind;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final Button submit;

  /**
   * Only bind constructs this, after each of the four lookups has returned a view.
   */
  private ActivityBindWechatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBind, @NonNull TextView tvBind, @NonNull TextView tvNick, @NonNull Button submit) {
    this.rootView = rootView;
    this.ivBind = ivBind;
    this.tvBind = tvBind;
    this.tvNick = tvNick;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the return
    // value stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBind;
      ImageView ivBind = ViewBindings.findChildViewById(rootView, id);
      if (ivBind == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // Checked last, so if several views are missing, an earlier id in this sequence is the one
      // reported.
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityBindWechatBinding((LinearLayout) rootView, ivBind, tvBind, tvNick, submit);
    }
    // getResourceName turns the int id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
