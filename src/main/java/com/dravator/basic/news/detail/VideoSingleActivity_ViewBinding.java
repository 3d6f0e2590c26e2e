/*
 * Binds the screen's single video player into the activity's videoPlayer field by id. Binding
 * fails at construction if the id is missing or does not hold an XYVideoPlayer. unbind() nulls the
 * field again and refuses a second call.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.news.R;

/**
 * Binds the views and click handlers of VideoSingleActivity. unbind() releases them again.
 */
public class VideoSingleActivity_ViewBinding implements Unbinder {
    public VideoSingleActivity target;

    @UiThread
    public VideoSingleActivity_ViewBinding(VideoSingleActivity target) {
        // Needs the content view already set, because the views are looked up from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoSingleActivity_ViewBinding(final VideoSingleActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", XYVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSingleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
    }
}
