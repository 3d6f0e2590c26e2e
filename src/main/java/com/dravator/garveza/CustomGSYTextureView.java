package com.dravator.garveza;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import garveza.GarveZaFlags;

/**
 * The texture render view of the app's players: GSY's texture view, mirrored when
 * GarveZaFlags.mirrorFlag is set and turned a quarter when GarveZaFlags.rotateFlag is set.
 */
public final class CustomGSYTextureView {
    private CustomGSYTextureView() {
    }

    /** effectFilterHandle: the filter of the GL renderer; the texture view draws without one. */
    public static GSYTextureView addTextureView(Context context, ViewGroup textureViewContainer, int rotate,
                                                IGSYSurfaceListener listener,
                                                MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                                                int effectFilterHandle) {
        GSYTextureView view = GSYTextureView.addTextureView(context, textureViewContainer, rotate, listener, videoParamsListener);
        if (GarveZaFlags.getMirrorFlag()) {
            view.setScaleX(-1f);
        }
        if (GarveZaFlags.getRotateFlag()) {
            view.setRotation(view.getRotation() + 90f);
        }
        return view;
    }
}
