/*
 * Maps the news_item_recommend_video_vertical layout, rooted in a LinearLayout, onto typed fields
 * for the header, logo, label, title, more text, refresh layout and video list. The inflate
 * overloads funnel into bind, which resolves seven child IDs in order and only then calls the
 * private constructor; the root itself doubles as rlItemRoot. Any absent ID ends bind with a
 * NullPointerException carrying that ID's resource name.
 */
package com.dravator.basic.core.databinding;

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

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CustomHorizontalRefreshLayout;
import com.dravator.basic.core.widget.VerticalVideoRecyclerVIew;

public final class NewsItemRecommendVideoVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalRefreshLayout hRefreshLayout;

  @NonNull
  public final ImageView ivSubscribeLogo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView recommendMore;

  @NonNull
  public final VerticalVideoRecyclerVIew recyclerView;

  /**
   * Same object as rootView, typed as LinearLayout; no lookup is done for it.
   */
  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private NewsItemRecommendVideoVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalRefreshLayout hRefreshLayout, @NonNull ImageView ivSubscribeLogo,
      @NonNull LinearLayout llHeader, @NonNull TextView recommendMore,
      @NonNull VerticalVideoRecyclerVIew recyclerView, @NonNull LinearLayout rlItemRoot,
      @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hRefreshLayout = hRefreshLayout;
    this.ivSubscribeLogo = ivSubscribeLogo;
    this.llHeader = llHeader;
    this.recommendMore = recommendMore;
    this.recyclerView = recyclerView;
    this.rlItemRoot = rlItemRoot;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemRecommendVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemRecommendVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_recommend_video_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemRecommendVideoVerticalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any failed lookup: a break skips the constructor
    // call and falls through to the throw below.
    missingId: {
      id = R.ViewIds.hRefreshLayout;
      CustomHorizontalRefreshLayout hRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (hRefreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_subscribe_logo;
      ImageView ivSubscribeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeLogo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.ViewIds.recommend_more;
      TextView recommendMore = ViewBindings.findChildViewById(rootView, id);
      if (recommendMore == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerView;
      VerticalVideoRecyclerVIew recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout fails here with
      // ClassCastException before the remaining lookups.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsItemRecommendVideoVerticalBinding((LinearLayout) rootView, hRefreshLayout,
          ivSubscribeLogo, llHeader, recommendMore, recyclerView, rlItemRoot, tvLabel, tvTitle);
    }
    // Example: if tv_label is present but tv_title is absent, id was last set to
    // R.ViewIds.tv_title, so the message names tv_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
