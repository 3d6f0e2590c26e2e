/*
 * Binds the news_item_no_pic_top_style5 layout, whose root is a RelativeLayout, to typed fields
 * for its image, rounded container and title. inflate creates the view tree and hands it to bind,
 * which looks up the three child IDs in order and builds the binding only when all are present,
 * otherwise throwing with the missing ID's name.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class NewsItemNoPicTopStyle5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopNews;

  @NonNull
  public final RCRelativeLayout rlCircle;

  /**
   * Refers to the same object as the root view; it is stored under its own name as well.
   */
  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final MarqueeTextView tvNewsTitle;

  private NewsItemNoPicTopStyle5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopNews, @NonNull RCRelativeLayout rlCircle,
      @NonNull RelativeLayout rlItemRoot, @NonNull MarqueeTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivTopNews = ivTopNews;
    this.rlCircle = rlCircle;
    this.rlItemRoot = rlItemRoot;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNoPicTopStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNoPicTopStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a requested attachment happens through addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_item_no_pic_top_style5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNoPicTopStyle5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ivTopNews;
      ImageView ivTopNews = ViewBindings.findChildViewById(rootView, id);
      if (ivTopNews == null) {
        break missingId;
      }

      id = R.ViewIds.rl_circle;
      RCRelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it can never trigger the missing-view
      // path and id is left unchanged here.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      id = R.ViewIds.tv_news_title;
      MarqueeTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new NewsItemNoPicTopStyle5Binding((RelativeLayout) rootView, ivTopNews, rlCircle,
          rlItemRoot, tvNewsTitle);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
