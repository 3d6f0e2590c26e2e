/*
 * Inflates or binds R.layout.fragment_leader_home and holds typed references to the LinearLayout
 * container, the top ImageView and the RecyclerView rvTopNews under a FrameLayout root. bind looks
 * them up in that order and throws a NullPointerException naming the first missing id, so a
 * returned binding has all three fields set.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

/**
 * Binding for R.layout.fragment_leader_home: the leaders page (top picture, top news, the leader list frame).
 */
public final class FragmentLeaderHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final RecyclerView rvTopNews;

  private FragmentLeaderHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView ivBgTop, @NonNull RecyclerView rvTopNews) {
    this.rootView = rootView;
    this.container = container;
    this.ivBgTop = ivBgTop;
    this.rvTopNews = rvTopNews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params to the inflater; when attachToParent is true the root is
    // added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_leader_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The lookup order container, iv_bg_top, rv_top_news decides which id the error names when
      // more than one is missing.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.rv_top_news;
      RecyclerView rvTopNews = ViewBindings.findChildViewById(rootView, id);
      if (rvTopNews == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentLeaderHomeBinding((FrameLayout) rootView, container, ivBgTop, rvTopNews);
    }
    // id still holds the id whose lookup returned null, converted here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
