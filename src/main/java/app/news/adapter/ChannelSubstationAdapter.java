/*
 * Binds each ChannelBean to a list_item_channel_substation row, with its name in tv_title and its
 * thumb image loaded into iv_img.
 */
package app.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;

import image.GlideHelper;

public class ChannelSubstationAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public ChannelSubstationAdapter() {
        super(R.layout.list_item_channel_substation);
    }

    @Override
    public void convert(BaseViewHolder holder, ChannelBean item) {
        final TextView mTvTitle = holder.getView(R.id.tv_title);
        final ImageView mIvImg = holder.getView(R.id.iv_img);
        mTvTitle.setText(item.getName());
        // The square 1:1 default drawable is passed as the placeholder for the thumb load.
        GlideHelper.with(getContext())
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(item.getThumb())
                .into(mIvImg);
    }
}
