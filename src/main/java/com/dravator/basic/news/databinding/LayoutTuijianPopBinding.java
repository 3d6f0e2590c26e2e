/*
 * Binds the layout_tuijian_pop layout, whose root is a LinearLayout. Its children include an image
 * view, four arrow containers, a suggest container and four text views. bind resolves each child
 * in order and stops at the first missing one, naming it in a NullPointerException. The root is
 * exposed twice, through getRoot and through rootMain, which point at the same object. Both
 * inflate overloads build the view tree first and then pass it to bind, so every binding comes out
 * fully resolved.
 */
package com.dravator.basic.news.databinding;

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

import com.dravator.basic.news.R;

public final class LayoutTuijianPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuggest;

  @NonNull
  public final LinearLayout llArrowBottomLeft;

  @NonNull
  public final LinearLayout llArrowBottomRight;

  @NonNull
  public final LinearLayout llArrowTopLeft;

  @NonNull
  public final LinearLayout llArrowTopRight;

  @NonNull
  public final LinearLayout llSuggest;

  /**
   * Set from the root itself rather than from a child lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootMain;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvSuggest;

  private LayoutTuijianPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuggest,
      @NonNull LinearLayout llArrowBottomLeft, @NonNull LinearLayout llArrowBottomRight,
      @NonNull LinearLayout llArrowTopLeft, @NonNull LinearLayout llArrowTopRight,
      @NonNull LinearLayout llSuggest, @NonNull LinearLayout rootMain, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.ivSuggest = ivSuggest;
    this.llArrowBottomLeft = llArrowBottomLeft;
    this.llArrowBottomRight = llArrowBottomRight;
    this.llArrowTopLeft = llArrowTopLeft;
    this.llArrowTopRight = llArrowTopRight;
    this.llSuggest = llSuggest;
    this.rootMain = rootMain;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTuijianPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given layout params from a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTuijianPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if present, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_tuijian_pop, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTuijianPopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.ivSuggest;
      ImageView ivSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggest == null) {
        break missingId;
      }

      // Each of the four arrow containers is required; the layout must define all four for bind to
      // succeed.
      id = R.ViewIds.ll_arrow_bottom_left;
      LinearLayout llArrowBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llArrowBottomLeft == null) {
        break missingId;
      }

      id = R.ViewIds.ll_arrow_bottom_right;
      LinearLayout llArrowBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (llArrowBottomRight == null) {
        break missingId;
      }

      id = R.ViewIds.ll_arrow_top_left;
      LinearLayout llArrowTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (llArrowTopLeft == null) {
        break missingId;
      }

      id = R.ViewIds.ll_arrow_top_right;
      LinearLayout llArrowTopRight = ViewBindings.findChildViewById(rootView, id);
      if (llArrowTopRight == null) {
        break missingId;
      }

      id = R.ViewIds.llSuggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      // No lookup is done for rootMain, so it can never be reported missing. If rootView is not a
      // LinearLayout, ClassCastException is thrown here, before the label lookups run.
      LinearLayout rootMain = (LinearLayout) rootView;

      id = R.ViewIds.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.ViewIds.tvSuggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView and once, already cast, as
      // rootMain.
      return new LayoutTuijianPopBinding((LinearLayout) rootView, ivSuggest, llArrowBottomLeft,
          llArrowBottomRight, llArrowTopLeft, llArrowTopRight, llSuggest, rootMain, tvLabel1,
          tvLabel2, tvLabel3, tvSuggest);
    }
    // Example: if only tvSuggest is absent, the nine lookups before it succeed, and this line
    // names tvSuggest in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
