/*
 * Gives typed access to the cover, like icon and like-count views of the layout_channel_video_item
 * layout. inflate builds the layout and passes its root to bind. bind finds the three children by
 * id and throws if any is absent, so every field of a returned binding is non-null.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

/**
 * Binding for a short-video card of the channel grid: cover, like icon and like count under a
 * FrameLayout root.
 */
public final class LayoutChannelVideoItemBinding implements ViewBinding {
  /**
   * Assigned from the root passed to bind after a cast, so that root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final TextView likeNumTv;

  private LayoutChannelVideoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverIv,
      @NonNull ImageView likeIv, @NonNull TextView likeNumTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.likeIv = likeIv;
    this.likeNumTv = likeNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens separately,
    // so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.layout_channel_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cover_iv, like_iv, like_num_tv in that order. A break leaves id holding the
    // first missing one, so only that one is reported even if several are absent.
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.like_num_tv;
      TextView likeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTv == null) {
        break missingId;
      }

      return new LayoutChannelVideoItemBinding((FrameLayout) rootView, coverIv, likeIv, likeNumTv);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
