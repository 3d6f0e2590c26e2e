/*
 * Gives typed access to the video player, skip text and voice control views of the video splash
 * advert layout. Each inflate overload hands the inflated root to bind, which looks up the three
 * views in order and returns a binding only when all exist. If any is absent it throws a
 * NullPointerException naming that id.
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
import com.yqritc.scalablevideoview.ScalableVideoView;

public final class LayoutSplashVideoAdvertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScalableVideoView player;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ImageView voiceControl;

  private LayoutSplashVideoAdvertBinding(@NonNull FrameLayout rootView,
      @NonNull ScalableVideoView player, @NonNull TextView tvSkip,
      @NonNull ImageView voiceControl) {
    this.rootView = rootView;
    this.player = player;
    this.tvSkip = tvSkip;
    this.voiceControl = voiceControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashVideoAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashVideoAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView so that it
    // follows the attachToParent flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_splash_video_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashVideoAdvertBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The player is checked first, so a layout lacking both the player and voice_control reports
      // the player id.
      id = R.ResourceIds.player;
      ScalableVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.ResourceIds.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.ResourceIds.voice_control;
      ImageView voiceControl = ViewBindings.findChildViewById(rootView, id);
      if (voiceControl == null) {
        break missingId;
      }

      // All three views were found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new LayoutSplashVideoAdvertBinding((FrameLayout) rootView, player, tvSkip,
          voiceControl);
    }
    // Reached only through a break, so id names the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
