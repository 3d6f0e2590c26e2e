/*
 * Binds the three required child views of the news layout to typed fields. The inflate overloads
 * build the view tree and then pass it to bind. bind looks up each view by id in order and returns
 * a binding only if all three are found. Otherwise it throws and names the first missing view. The
 * root must itself be a ConstraintLayout.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.news.R;

public final class LayoutNewsFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMidNews;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivNewsClose;

  private LayoutNewsFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMidNews, @NonNull ImageView ivNews,
      @NonNull ImageView ivNewsClose) {
    this.rootView = rootView;
    this.clMidNews = clMidNews;
    this.ivNews = ivNews;
    this.ivNewsClose = ivNewsClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout params
    // here; the explicit addView below attaches it when requested.
    View root = inflater.inflate(R.layout.layout_news_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsFirstBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // Each step sets missingName before its lookup, so a break leaves the name of the view that
    // was just not found, and leaving the block reaches the throw.
    missingId: {
      missingName = "clMidNews";
      ConstraintLayout clMidNews = rootView.findViewById(R.id.cl_mid_news);
      if (clMidNews == null) {
        break missingId;
      }

      missingName = "ivNews";
      ImageView ivNews = rootView.findViewById(R.id.iv_news);
      if (ivNews == null) {
        break missingId;
      }

      missingName = "ivNewsClose";
      ImageView ivNewsClose = rootView.findViewById(R.id.iv_news_close);
      if (ivNewsClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LayoutNewsFirstBinding((ConstraintLayout) rootView, clMidNews, ivNews,
          ivNewsClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
