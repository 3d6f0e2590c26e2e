/*
 * Binds the single required video player view of a ShortVideoSingleDetailActivity into its
 * videoPlayer field, and clears that field on unbind, which may run only once.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.main.R;

import butterknife.internal.Utils;

public class ShortVideoSingleDetailActivity_ViewBinding implements Unbinder {
  public ShortVideoSingleDetailActivity target;

  @UiThread
  public ShortVideoSingleDetailActivity_ViewBinding(ShortVideoSingleDetailActivity target) {
    // Uses the window's decor view as the search root, so the player is found anywhere in the
    // activity's content; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSingleDetailActivity_ViewBinding(ShortVideoSingleDetailActivity target,
      View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVerticalPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoSingleDetailActivity target = this.target;
    // Throws on a second unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
