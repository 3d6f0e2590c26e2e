// Stands in for GSYVideoPlayer's (not served) GL renderer base; the stand-in GL view draws without a custom one.
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class GSYVideoGLViewBaseRender {
}
