/*
 * Binds the item_home_topic_news layout: an image, its RelativeLayout container, and the root,
 * which is also exposed as rlItemRoot. inflate delegates to bind, which needs only two lookups.
 * The root is reused through a cast instead of a third search.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ItemHomeTopicNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivNewsPic;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlItemRoot;

  private ItemHomeTopicNewsBinding(@NonNull RelativeLayout rootView, @NonNull RCImageView ivNewsPic,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlItemRoot) {
    this.rootView = rootView;
    this.ivNewsPic = ivNewsPic;
    this.rlImg = rlImg;
    this.rlItemRoot = rlItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopicNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachment off; the explicit addView below then makes
    // attachToParent true require a non-null parent.
    View root = inflater.inflate(R.layout.item_home_topic_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicNewsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Only iv_news_pic and rl_img are searched. If both are missing, the error names
      // iv_news_pic, since it is checked first.
      id = R.ViewIds.iv_news_pic;
      RCImageView ivNewsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPic == null) {
        break missingId;
      }

      id = R.ViewIds.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so rlItemRoot is the root cast directly.
      // It is the same object that getRoot returns.
      RelativeLayout rlItemRoot = (RelativeLayout) rootView;

      // Both casts require a RelativeLayout root, otherwise ClassCastException is thrown.
      return new ItemHomeTopicNewsBinding((RelativeLayout) rootView, ivNewsPic, rlImg, rlItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
