/*
 * Binds channels as cards in a single-layout list, where each card shows a logo and the channel
 * name. An id beginning with "icon_" names a bundled theme icon that is set directly. Any other
 * channel loads its thumbnail URL, with a square placeholder shown while loading and on error.
 */
package app.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.channel.ThemeIconUtil;

import java.util.List;

import app.util2.ImageLoader;

public class ChannelCardAdapter extends MultiTypeBaseAdapter<ChannelBean, XYBaseViewHolder> {

    public ChannelCardAdapter(Context context, List<ChannelBean> items) {
        super(context, items);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_child_channel_center_card;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        // A null entry binds nothing, so the card keeps whatever it showed before.
        if (item != null) {
            ImageView ivLogo = holder.getView(R.id.iv_channel_logo);
            if (item.getId().startsWith("icon_")) {
                ThemeIconUtil.setIconByName(ivLogo, item.getId());
            } else {
                ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CROP, holder.getContext(), ivLogo, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            }
            holder.setTextOrHide(R.id.tv_channel_name, item.getName());
        }
    }
}
