/*
 * Wraps the activity_default_channel_new layout in typed, non-null view fields. inflate builds the
 * view tree and passes its root to bind. bind resolves each child by id in declaration order and
 * only then calls the private constructor. Any absent child ends binding with a
 * NullPointerException, so a returned instance always holds all five child views.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivityDefaultChannelNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLabelBottom;

  @NonNull
  public final DiscreteScrollView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubmit;

  private ActivityDefaultChannelNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLabelBottom, @NonNull DiscreteScrollView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvLabel, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llLabelBottom = llLabelBottom;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultChannelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultChannelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets layout params from it, but attachment is left
    // false here and done explicitly below. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_default_channel_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultChannelNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ll_label_bottom;
      LinearLayout llLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLabelBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DiscreteScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a different root type fails here
      // with ClassCastException, after all five lookups have succeeded.
      return new ActivityDefaultChannelNewBinding((LinearLayout) rootView, llLabelBottom,
          recyclerView, tvContent, tvLabel, tvSubmit);
    }
    // id still holds the last id tried, so if both tv_label and tv_submit are missing, the message
    // names tv_label only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
