/*
 * Binds the activity_default_channel layout into an object that exposes the LinearLayout root and
 * ten child views: LinearLayouts, RelativeLayouts, TextViews and one plain View. Every instance
 * comes from bind, whether called on an existing view or from either inflate overload. bind checks
 * each child in field order before constructing anything. Every field is final and set once in the
 * private constructor, so a binding always refers to the same views.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityDefaultChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class placed under empty_view satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout llFuwu;

  @NonNull
  public final LinearLayout llLabelBottom;

  @NonNull
  public final LinearLayout llLabelTop;

  @NonNull
  public final LinearLayout llXinwen;

  @NonNull
  public final RelativeLayout rlFuwu;

  @NonNull
  public final RelativeLayout rlXinwen;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvFuwu;

  @NonNull
  public final TextView tvXinwen;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private ActivityDefaultChannelBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull LinearLayout llFuwu, @NonNull LinearLayout llLabelBottom,
      @NonNull LinearLayout llLabelTop, @NonNull LinearLayout llXinwen,
      @NonNull RelativeLayout rlFuwu, @NonNull RelativeLayout rlXinwen, @NonNull TextView submit,
      @NonNull TextView tvFuwu, @NonNull TextView tvXinwen) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llFuwu = llFuwu;
    this.llLabelBottom = llLabelBottom;
    this.llLabelTop = llLabelTop;
    this.llXinwen = llXinwen;
    this.rlFuwu = rlFuwu;
    this.rlXinwen = rlXinwen;
    this.submit = submit;
    this.tvFuwu = tvFuwu;
    this.tvXinwen = tvXinwen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving callers to attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so the parent only supplies layout
    // params, and adding the view is done explicitly below.
    View root = inflater.inflate(R.layout.activity_default_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultChannelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // When any lookup returns null, control jumps past the return with id holding that view's ID.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_fuwu;
      LinearLayout llFuwu = ViewBindings.findChildViewById(rootView, id);
      if (llFuwu == null) {
        break missingId;
      }

      id = R.id.ll_label_bottom;
      LinearLayout llLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLabelBottom == null) {
        break missingId;
      }

      id = R.id.ll_label_top;
      LinearLayout llLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (llLabelTop == null) {
        break missingId;
      }

      id = R.id.ll_xinwen;
      LinearLayout llXinwen = ViewBindings.findChildViewById(rootView, id);
      if (llXinwen == null) {
        break missingId;
      }

      id = R.id.rl_fuwu;
      RelativeLayout rlFuwu = ViewBindings.findChildViewById(rootView, id);
      if (rlFuwu == null) {
        break missingId;
      }

      id = R.id.rl_xinwen;
      RelativeLayout rlXinwen = ViewBindings.findChildViewById(rootView, id);
      if (rlXinwen == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_fuwu;
      TextView tvFuwu = ViewBindings.findChildViewById(rootView, id);
      if (tvFuwu == null) {
        break missingId;
      }

      id = R.id.tv_xinwen;
      TextView tvXinwen = ViewBindings.findChildViewById(rootView, id);
      if (tvXinwen == null) {
        break missingId;
      }

      // All ten children were found. The root cast assumes the layout's root is a LinearLayout.
      return new ActivityDefaultChannelBinding((LinearLayout) rootView, emptyView, llFuwu,
          llLabelBottom, llLabelTop, llXinwen, rlFuwu, rlXinwen, submit, tvFuwu, tvXinwen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
