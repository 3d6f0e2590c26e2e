/*
 * Abstract base holding a Context and an image list for a nine-grid, with a factory for its cells:
 * createImageView returns a NineGridViewWrapper set to center-crop, with sliding turned on when
 * requested. onBindImages is an empty hook here that subclasses can override to fill the grid.
 */
package app.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.common.widget.OvalImageView;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.NineGridViewWrapper;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridBase implements Serializable {

    public Context context;
    public List<ImageInfo> images;

    public NineGridBase(Context context, List<ImageInfo> images, boolean viewSlideEnable) {
        this.context = context;
        this.images = images;

    }


    public void onBindImages(Context context, NineGridView nineGridView, int imageIndex, List<ImageInfo> imageInfoList) {

    }


    /**
     * 构建图片
     */
    public OvalImageView createImageView(Context context, boolean viewSlideEnable) {
        NineGridViewWrapper imageView;
        // Both branches build the same wrapper; the flag only adds the enableSlide call.
        if (viewSlideEnable) {
            imageView = new NineGridViewWrapper(context);
            imageView.enableSlide();
        } else {
            imageView = new NineGridViewWrapper(context);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }


    public List<ImageInfo> getImages() {
        return images;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }
}
