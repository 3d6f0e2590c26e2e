/*
 * Wraps the item_home_menu layout, a LinearLayout root holding an ImageView and a TextView, so
 * both children and the root are reachable from fields. The inflate overloads create the tree and
 * pass it to bind. bind finds the two children by id, uses the root itself for llRoot, and throws
 * NullPointerException naming the first id it cannot find.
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

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChannelLogo;

  /**
   * Same object that getRoot returns; bind sets it from the root by cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvChannelName;

  private ItemHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChannelLogo,
      @NonNull LinearLayout llRoot, @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannelLogo = ivChannelLogo;
    this.llRoot = llRoot;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's LayoutParams during inflation, and attaching happens
   * separately so the binding wraps the item root; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.iv_channel_logo;
      ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      // No lookup and no null check: the root passed to bind becomes llRoot, so a root that is not
      // a LinearLayout throws ClassCastException here, before tv_channel_name is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.ViewIds.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      return new ItemHomeMenuBinding((LinearLayout) rootView, ivChannelLogo, llRoot,
          tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
