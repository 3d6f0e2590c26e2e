/*
 * Binds a child service group into an item_service_theme_four cell with a circular cover image and
 * its name. Each field is bound only when non-null, so a null value leaves what the cell showed
 * before. ServiceThemeGroupAdapter uses it for its nested grid.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import app.util2.ImageLoader;

public class ServiceThemeAdapter extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {


    public ServiceThemeAdapter() {
        super(R.layout.item_service_theme_four);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean item) {
        if(item.getCoverImg() != null) {
            holder.loadSizedImage(ImageLoader.MODE_CIRCLE,R.id.iv_img, item.getCoverImg(), R.drawable.vc_default_image_1_1);
        }
        if(item.getGroupname() != null){
            holder.setTextOrHide(R.id.tv_title, item.getGroupname());
        }
    }


}
