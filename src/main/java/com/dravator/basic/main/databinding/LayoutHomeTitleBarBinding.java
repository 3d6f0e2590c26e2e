/*
 * Binds the layout_home_title_bar tree to typed fields: the ImageViews ivAdd and ivSearch, the
 * LinearLayout llTop, a MagicIndicator, a RedPackageDownView, and the RelativeLayout root, which
 * is also exposed as rlRoot. Every instance comes from bind, reached directly or through either
 * inflate overload. bind checks the five child ids in order and throws with the name of the first
 * one it cannot find.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.RedPackageDownView;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutHomeTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MagicIndicator magicIndicatorTop;

  /**
   * rlRoot is not found by a child lookup: bind fills it with the root view itself, so rlRoot and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RedPackageDownView viewGift;

  private LayoutHomeTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTop,
      @NonNull MagicIndicator magicIndicatorTop, @NonNull RelativeLayout rlRoot,
      @NonNull RedPackageDownView viewGift) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.llTop = llTop;
    this.magicIndicatorTop = magicIndicatorTop;
    this.rlRoot = rlRoot;
    this.viewGift = viewGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false so inflate returns the new
    // root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.layout_home_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ResourceIds.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.ResourceIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.ResourceIds.magic_indicator_top;
      MagicIndicator magicIndicatorTop = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTop == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here only when ivAdd, ivSearch, llTop and magicIndicatorTop were all
      // found; if one of those is missing, that is reported first.
      RelativeLayout rlRoot2 = (RelativeLayout) rootView;

      id = R.ResourceIds.view_gift;
      // This check runs after the cast, so a missing view_gift is reported only when the root is a
      // RelativeLayout.
      RedPackageDownView viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      return new LayoutHomeTitleBarBinding((RelativeLayout) rootView, ivAdd, ivSearch, llTop,
          magicIndicatorTop, rlRoot2, viewGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
