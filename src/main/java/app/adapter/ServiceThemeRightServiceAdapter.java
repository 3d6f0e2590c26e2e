package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeRightServiceAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {


    public ServiceThemeRightServiceAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    /**
     * Uses the same row layout as the organ list. A null service name clears the title.
     */
    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean item) {
        if (item.getServicename() != null)
            holder.getTextView(R.id.tv_title).setText(item.getServicename());
        else
            holder.getTextView(R.id.tv_title).setText("");
    }

}
