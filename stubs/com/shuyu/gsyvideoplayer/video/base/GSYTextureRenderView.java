// Stands in for GSYVideoPlayer's (not served) render layer of a player view: the render view in the surface
// container, and the surface it hands to the player.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public abstract class GSYTextureRenderView extends FrameLayout implements IGSYSurfaceListener,
        MeasureHelper.MeasureFormVideoParamsListener {

    protected Surface mSurface;
    protected GSYRenderView mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected int mRotate;

    public GSYTextureRenderView(Context context) {
        super(context);
    }

    public GSYTextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the render view in the surface container. */
    protected void addTextureView() {
        if (mTextureViewContainer == null) return;
        mTextureView = new GSYRenderView();
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this, null, null, null, 0);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
        setDisplay(surface);
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        setDisplay(null);
        releaseSurface(surface);
        return true;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
    }

    protected abstract void setDisplay(Surface surface);

    protected abstract void releaseSurface(Surface surface);
}
