/*
 * Wraps the toolbar_common_news layout, whose root is an AppBarLayout, exposing its image buttons,
 * search row and Toolbar as final fields. inflate builds the hierarchy and delegates to bind. bind
 * finds each child by id in a fixed order and throws, naming the first id that is absent.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.core.R;

public final class ToolbarCommonNewsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton icAudio;

  @NonNull
  public final ImageButton leftBtn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarCommonNewsBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton icAudio,
      @NonNull ImageButton leftBtn, @NonNull LinearLayout llSearch, @NonNull ImageButton rightBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.icAudio = icAudio;
    this.leftBtn = leftBtn;
    this.llSearch = llSearch;
    this.rightBtn = rightBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root that bind expects; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.toolbar_common_news, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonNewsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child view can be reported by name.
    int id;
    missingId: {
      // The root must be an AppBarLayout; any other type fails this cast with ClassCastException
      // before any child lookup.
      AppBarLayout appbarLayout = (AppBarLayout) rootView;

      id = R.ViewIds.ic_audio;
      ImageButton icAudio = ViewBindings.findChildViewById(rootView, id);
      if (icAudio == null) {
        break missingId;
      }

      id = R.ViewIds.left_btn;
      ImageButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.ViewIds.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.ViewIds.right_btn;
      ImageButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarCommonNewsBinding((AppBarLayout) rootView, appbarLayout, icAudio, leftBtn,
          llSearch, rightBtn, toolbar);
    }
    // Only the lookup that failed is reported, because the block is left on the first null, e.g. a
    // missing left_btn is reported even if right_btn is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
