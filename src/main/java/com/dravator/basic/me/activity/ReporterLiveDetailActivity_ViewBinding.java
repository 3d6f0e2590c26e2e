/*
 * Binds one view, the live video player with id video_view, onto ReporterLiveDetailActivity's
 * videoPlayer field, and clears that field in unbind. The lookup throws if the id is missing or
 * the view is not that player type, and unbind throws if it is called a second time.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.core.widget.media.XYReporterLiveVideoPlayer;
import com.dravator.basic.me.R;

public class ReporterLiveDetailActivity_ViewBinding implements Unbinder {
  public ReporterLiveDetailActivity target;

  @UiThread
  public ReporterLiveDetailActivity_ViewBinding(ReporterLiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporterLiveDetailActivity_ViewBinding(ReporterLiveDetailActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYReporterLiveVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterLiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
