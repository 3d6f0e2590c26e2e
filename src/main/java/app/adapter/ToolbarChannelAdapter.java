/*
 * Binds each channel to a list_item_nth_toolbar cell: the name goes to tv_name and the thumbnail
 * is loaded through GlideHelper into ic_logo, with the default placeholder drawable until it
 * arrives.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import image.GlideHelper;

public class ToolbarChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public ToolbarChannelAdapter() {
        super(R.layout.list_item_nth_toolbar);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChannelBean item) {

        helper.setText(R.id.tv_name, item.getName());

        GlideHelper.with(getContext()).load(item.getThumb()).placeholder(R.drawable.vc_default_image_1_1).into((ImageView) helper.getView(R.id.ic_logo));

    }
}
