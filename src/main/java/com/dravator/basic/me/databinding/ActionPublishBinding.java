/*
 * Wraps the action_publish layout, whose root is a LinearLayout, in an object that exposes its
 * eight child views as fields. Both inflate overloads inflate the layout without attaching it, add
 * the root to the parent only when asked, then hand off to bind. bind looks up every child by ID
 * and builds the object only when all are found. A missing view ends the lookup with a
 * NullPointerException naming its resource.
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

public final class ActionPublishBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout llMedia1;

  @NonNull
  public final LinearLayout llMedia2;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvVideo;

  private ActionPublishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llLayout2, @NonNull LinearLayout llMedia1,
      @NonNull LinearLayout llMedia2, @NonNull TextView tvAction, @NonNull TextView tvCancel,
      @NonNull TextView tvNews, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llMedia1 = llMedia1;
    this.llMedia2 = llMedia2;
    this.tvAction = tvAction;
    this.tvCancel = tvCancel;
    this.tvNews = tvNews;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root does not receive layout params from a parent during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true, so the view is added by hand
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.action_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPublishBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID whose lookup failed, and the code after the block turns that
    // ID into a resource name.
    missingId: {
      id = R.id.ll_layout_1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_layout_2;
      LinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_media_1;
      LinearLayout llMedia1 = ViewBindings.findChildViewById(rootView, id);
      if (llMedia1 == null) {
        break missingId;
      }

      id = R.id.ll_media_2;
      LinearLayout llMedia2 = ViewBindings.findChildViewById(rootView, id);
      if (llMedia2 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActionPublishBinding((LinearLayout) rootView, llLayout1, llLayout2, llMedia1,
          llMedia2, tvAction, tvCancel, tvNews, tvVideo);
    }
    // getResourceName returns the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
