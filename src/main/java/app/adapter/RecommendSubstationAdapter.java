/*
 * List of recommended substation channels, where each row shows the channel thumbnail loaded
 * through GlideHelper and the channel name.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import image.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecommendSubstationAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public RecommendSubstationAdapter() {
        super(R.layout.list_item_recommend_substation);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {
        ImageView imageView = helper.getView(R.id.ivItemIcon);
        // The placeholder is shown until the thumbnail arrives, so a recycled row shows it while
        // the new image loads.
        GlideHelper.with(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(imageView);
        helper.setText(R.id.tvItemTitle, item.getName());
    }
}
