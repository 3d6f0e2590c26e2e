// Stands in for GSYVideoPlayer's (not served) GSYVideoGLView: the GL render view. Effects (shaders, custom
// renderers, filters) have no renderer here; the video is drawn on a plain surface view.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public final class GSYVideoGLView {

    /** A shader effect for the GL view. */
    public interface ShaderInterface {
        String getShader(android.opengl.GLSurfaceView glSurfaceView);
    }

    private GSYVideoGLView() {
    }

    public static IGSYRenderView addGLView(Context context, ViewGroup textureViewContainer, int rotate,
                                           IGSYSurfaceListener listener,
                                           MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                                           ShaderInterface effect, float[] transform,
                                           GSYVideoGLViewBaseRender customRender, int renderMode) {
        return GSYSurfaceView.addSurfaceView(context, textureViewContainer, rotate, listener, videoParamsListener);
    }
}
