/*
 * Backs a nine-image grid whose bind callback opens the photo-detail screen. It passes every image
 * path joined by commas, the chosen index, and a flag that shows the bottom counter.
 */
package app.news.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

import app.dialog.NineGridBase;
import app.util2.DensityUtil;

public class PhotoGridAdapter extends NineGridBase {

    public int screenWidth;

    public PhotoGridAdapter(Context context, List<ImageInfo> list,boolean needNetPrefix) {
        super(context, list,needNetPrefix);
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    @Override
    public void onBindImages(Context context, NineGridView view, int position, List<ImageInfo> imagesList) {
        ARouter.getInstance()
                .build("/news/photoDetail")
                .withString("picString", joinImagePaths(imagesList))
                .withInt("photo_index", position)
                .withBoolean("isBottomNumShow", true)
                .navigation();
    }


    /**
     * Appends each path followed by a comma, then drops the last character; paths a and b give
     * "a,b," and then "a,b". The list must be non-empty for that trim.
     */
    public static String joinImagePaths(List<ImageInfo> imagesList) {
        String picString = "";
        for (ImageInfo imageInfo : imagesList) {
            picString = picString + imageInfo.getPath() + ",";
        }
        return picString.substring(0, picString.length() - 1);
    }
}
