/*
 * Binds one service per list_item_government_service cell: its name goes to tv_name and its icon
 * is loaded through GlideHelper, with the default placeholder drawable until the load finishes.
 * ServiceSortAdapter creates one of these per group for its nested list.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import image.GlideHelper;

/**
 * 政务服务 某类别下的服务列表
 *
 */

public class GovernmentServiceAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    public GovernmentServiceAdapter() {
        super(R.layout.list_item_government_service);
    }

    @Override
    public void convert(BaseViewHolder helper, ServiceBean item) {
        TextView tvTitle = helper.getView(R.id.tv_name);
        tvTitle.setText(item.getServicename());

        ImageView ivIcon = helper.getView(R.id.iv_img);
        GlideHelper.with(getContext()).placeholder(R.drawable.vc_default_image_1_1).load(item.getIcon()).into(ivIcon);

    }
}
