// Stands in for GSYVideoPlayer's (not served) GSYRenderView: creates the render view a player shows the video on
// (by GSYVideoType's render type) and keeps it in mShowView; subclasses may create their own in addView.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYRenderView {

    protected IGSYRenderView mShowView;

    public void addView(Context context, ViewGroup textureViewContainer, int rotate,
                        IGSYSurfaceListener surfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                        GSYVideoGLView.ShaderInterface effect, float[] transform,
                        GSYVideoGLViewBaseRender customRender, int renderMode) {
        if (GSYVideoType.getRenderType() == GSYVideoType.SUFRACE) {
            mShowView = GSYSurfaceView.addSurfaceView(context, textureViewContainer, rotate, surfaceListener, videoParamsListener);
        } else if (GSYVideoType.getRenderType() == GSYVideoType.GLSURFACE) {
            // With these stubs this branch yields a plain surface view and drops effect,
            // transform, customRender and renderMode, whereas GSYVideoPlayer builds a real GL
            // render view.
            mShowView = GSYVideoGLView.addGLView(context, textureViewContainer, rotate, surfaceListener,
                    videoParamsListener, effect, transform, customRender, renderMode);
        } else {
            mShowView = GSYTextureView.addTextureView(context, textureViewContainer, rotate, surfaceListener, videoParamsListener);
        }
    }

    public View getShowView() {
        return mShowView == null ? null : mShowView.getRenderView();
    }
}
