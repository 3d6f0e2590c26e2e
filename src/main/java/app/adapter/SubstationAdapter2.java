/*
 * List of substation channels, where each row shows the channel name and its thumbnail loaded
 * through GlideHelper.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import image.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SubstationAdapter2 extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public SubstationAdapter2() {
        super(R.layout.list_item_substation);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getName());

        ImageView imageView = helper.getView(R.id.iv_img);
        // The placeholder covers the image view until the thumbnail loads, so a recycled row does
        // not show the previous row's picture in the meantime.
        GlideHelper.with(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(imageView);
    }
}
