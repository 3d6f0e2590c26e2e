/*
 * Wraps the view_audio_player layout and gives callers typed references to its eleven child views
 * (text views, image views and a SeekBar) plus the LinearLayout root. inflate always defers to
 * bind. bind searches for each id in the order the fields are declared and either builds the
 * binding with every view present or throws, naming the first missing id. Unlike the card and
 * toolbar bindings, the root is cast only after all lookups succeed.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class ViewAudioPlayerBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentDuration;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPre;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ViewAudioPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentDuration, @NonNull RCImageView image, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayNext, @NonNull ImageView ivPlayPre, @NonNull SeekBar progress,
      @NonNull TextView totalDuration, @NonNull TextView tvHome, @NonNull TextView tvMenu,
      @NonNull TextView tvSpeed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.currentDuration = currentDuration;
    this.image = image;
    this.ivPlay = ivPlay;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPre = ivPlayPre;
    this.progress = progress;
    this.totalDuration = totalDuration;
    this.tvHome = tvHome;
    this.tvMenu = tvMenu;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its XML attributes until
    // whoever adds it supplies some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can generate matching LayoutParams. attach is false so
    // the method returns the layout root, not parent.
    View root = inflater.inflate(R.layout.view_audio_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: with both currentDuration and progress missing, the
      // message names currentDuration.
      id = R.ViewIds.currentDuration;
      TextView currentDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentDuration == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.ViewIds.ivPlayNext;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.ViewIds.ivPlayPre;
      ImageView ivPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPre == null) {
        break missingId;
      }

      id = R.ViewIds.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.ViewIds.totalDuration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.ViewIds.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.ViewIds.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because the cast comes after every lookup, a root that is not a LinearLayout but contains
      // all eleven ids passes the checks and fails here with ClassCastException.
      return new ViewAudioPlayerBinding((LinearLayout) rootView, currentDuration, image, ivPlay,
          ivPlayNext, ivPlayPre, progress, totalDuration, tvHome, tvMenu, tvSpeed, tvTitle);
    }
    // id holds the value assigned just before the null lookup, since each successful lookup moves
    // on and reassigns it. getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
