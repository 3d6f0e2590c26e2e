/*
 * Binds community channels into the item_child_channel layout, also used by ChannelAdapter. Each
 * logo is loaded from the item's path and each name view is capped at five ems wide. The logo size
 * follows FeatureSwitch on every bind, so recycled views pick up its current state.
 */
package app.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import app.channel.FeatureSwitch;

import java.util.List;

import app.util2.ImageLoader;

public class CommunityChannelAdapter extends MultiTypeBaseAdapter<CommunityChannelBean, XYBaseViewHolder> {
    public CommunityChannelAdapter(Context context, List<CommunityChannelBean> data) {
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
    public void convertItem(XYBaseViewHolder holder, int position, CommunityChannelBean item) {
        if (item != null) {
            ImageView iv = holder.getView(R.id.iv_channel_logo);
            ViewGroup.LayoutParams lp = iv.getLayoutParams();
            // Keeps the logo square: 41 dp when the switch is on and 36 dp when it is off,
            // converted to pixels.
            lp.width = SizeUtils.dp2px(FeatureSwitch.isEnabled() ? 41.0F : 36.0F);
            lp.height = SizeUtils.dp2px(FeatureSwitch.isEnabled() ? 41.0F : 36.0F);
            iv.setLayoutParams(lp);
            ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CROP, holder.getContext(), iv, item.getPath(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            TextView nameView = holder.getTextView(R.id.tv_channel_name);
            // Caps the name view's width at five ems. The text itself is not shortened here.
            nameView.setMaxEms(5);
            nameView.setText(item.getName());
        }
    }
}
