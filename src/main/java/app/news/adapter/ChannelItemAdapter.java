/*
 * Binds one channel per grid cell: the logo is loaded center-cropped with a square placeholder,
 * and the name goes through setTextOrHide.
 */
package app.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChannelItemAdapter extends BaseQuickAdapter<ChannelBean, XYBaseViewHolder> {
    public ChannelItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, ChannelBean item) {
        // getViewOrNull lets a cell layout without a logo view still bind its name.
        ImageView cover = helper.getViewOrNull(R.id.iv_channel_logo);
        if (cover != null) {
            ImageLoader.display(ImageLoader.MODE_CROP, helper.getContext(), cover, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        }

        helper.setTextOrHide(R.id.tv_channel_name, item.getName());
    }
}
