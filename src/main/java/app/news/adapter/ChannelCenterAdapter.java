/*
 * Binds channels into one cell layout showing the channel name and the cropped thumbnail, with a
 * square placeholder shown while loading and on failure. Every position reports view type 0, so
 * all cells share one holder pool.
 */
package app.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

import app.util2.ImageLoader;

public class ChannelCenterAdapter extends MultiTypeBaseAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelCenterAdapter(Context context, List<ChannelBean> items) {
        super(context, items);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_child_channel_center;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        // A null entry binds nothing, and the cell keeps its previous contents.
        if (item != null) {
            ImageView ivLogo = holder.getView(R.id.iv_channel_logo);
            ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CROP, holder.getContext(), ivLogo, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_channel_name, item.getName());
        }
    }
}
