/*
 * Binds channel entries for a grid of child channels, each with a logo loaded from the item's
 * thumb and its name. The logo size is set from FeatureSwitch on every bind, so a recycled view
 * picks up the switch's current state.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;

import app.channel.FeatureSwitch;

import java.util.List;

import app.util2.ImageLoader;

public class ChannelAdapter extends MultiTypeBaseAdapter<ChannelBean, XYBaseViewHolder> {
    public ChannelAdapter(Context context, List<ChannelBean> data) {
        super(context, data);
    }

    /**
     * One view type only, so every row uses item_child_channel.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_child_channel;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, ChannelBean item) {
        if (item != null) {
            ImageView iv = holder.getView(R.id.iv_channel_logo);
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // Width and height use the same dp value, 41 dp when the switch is on and 36 dp when
            // it is off, converted to pixels. This keeps the logo square.
            lp.width = SizeUtils.dp2px(FeatureSwitch.isEnabled() ? 41.0F : 36.0F);
            lp.height = SizeUtils.dp2px(FeatureSwitch.isEnabled() ? 41.0F : 36.0F);
            iv.setLayoutParams(lp);
            ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CROP, holder.getContext(), iv, item.getThumb(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_channel_name, item.getName());
        }
    }
}
