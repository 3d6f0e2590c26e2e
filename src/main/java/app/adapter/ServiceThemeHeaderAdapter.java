package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeHeaderAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {


    public ServiceThemeHeaderAdapter() {
        super(R.layout.item_service_theme_header);
    }

    /**
     * Only the icon is bound, and a null icon shows the default image; the cell has no text.
     */
    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean item) {
        if(item.getIcon() != null) {
            holder.loadSizedImage(5,R.id.iv_img, item.getIcon(), R.drawable.vc_default_image_1_1);
        } else {
            holder.setImageResource(R.id.iv_img, R.drawable.vc_default_image_1_1);
        }

    }


}
