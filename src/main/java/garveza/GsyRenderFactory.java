package garveza;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;
import com.dravator.garveza.CustomGSYTextureView;

/**
 * Each call reads the global render type and assigns mShowView from exactly one branch. Changing the
 * render type affects only views created after the change.
 */
public class GsyRenderFactory extends com.shuyu.gsyvideoplayer.render.GSYRenderView {

    @Override
    public void addView(
            Context context,
            ViewGroup viewGroup,
            int transformInt,
            com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener playerOptions,
            MeasureHelper.MeasureFormVideoParamsListener listener,
            GSYVideoGLView.ShaderInterface shader,
            float[] backUpBitmap,
            com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender garveZaView,
            int effectFilterHandlePtr) {
        // 渲染类型 1 用 SurfaceView，2 用 GL 渲染，其余用自定义 TextureView
        if (GSYVideoType.getRenderType() == 1) {
            mShowView = GSYSurfaceView.addSurfaceView(context, viewGroup, transformInt, playerOptions, listener);
        } else if (GSYVideoType.getRenderType() == 2) {
            mShowView = GSYVideoGLView.addGLView(context, viewGroup, transformInt, playerOptions, listener, shader, backUpBitmap, garveZaView, effectFilterHandlePtr);
        } else {
            // Only the GL path receives the shader, the backup bitmap and the player view. The
            // custom texture view gets the filter handle alone.
            mShowView = CustomGSYTextureView.addTextureView(context, viewGroup, transformInt, playerOptions, listener, effectFilterHandlePtr);
        }
    }
}
