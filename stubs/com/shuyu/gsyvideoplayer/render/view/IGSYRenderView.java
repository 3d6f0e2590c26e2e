// Stands in for GSYVideoPlayer's (not served) render view contract: the view the video is drawn on.
package com.shuyu.gsyvideoplayer.render.view;

import android.view.View;

public interface IGSYRenderView {
    View getRenderView();
}
