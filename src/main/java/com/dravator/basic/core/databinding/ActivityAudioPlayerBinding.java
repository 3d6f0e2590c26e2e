/*
 * Wraps activity_audio_player's views in typed fields. inflate creates the layout detached and
 * passes its root to bind, which finds the one required child, audio_play, and builds the binding.
 * A missing child ends in a NullPointerException naming its resource, and a root that is not a
 * FrameLayout ends in a ClassCastException.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dravator.basic.core.R;

/**
 * Binding of activity_audio_player: the player panel (view_audio_player, included as audioPlay).
 */
public final class ActivityAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout audioPlay;

  private ActivityAudioPlayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout audioPlay) {
    this.rootView = rootView;
    this.audioPlay = audioPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so bind always receives the
    // layout's own root. Passing attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id holding the view that was not
    // found, which the message below then names.
    missingId: {
      id = R.id.audio_play;
      LinearLayout audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      return new ActivityAudioPlayerBinding((FrameLayout) rootView, audioPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
