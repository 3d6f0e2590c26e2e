/*
 * Binds services into item_service_second cells for the service management screen. A sentinel item
 * whose id is MORE_ID is drawn as a fixed "more" entry. When showAddButton is set, iv_add_img
 * shows an add icon for services not yet in the host activity's header list, or a delete icon on
 * every cell in edit mode. Taps on that icon reach the adapter's child click listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;

import java.util.List;

import app.util2.ImageLoader;

public class ServiceManageAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public static final String MORE_ID = "more";

    public boolean editMode;
    public boolean showAddButton;

    public ServiceManageAdapter(boolean showAddButton, boolean editMode) {
        super(R.layout.item_service_second);
        this.editMode = editMode;
        this.showAddButton = showAddButton;
        addChildClickViewIds(R.id.iv_add_img);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean item) {
        if (MORE_ID.equals(item.getId())) {
            holder.setImageDrawableRes(R.id.iv_img, R.drawable.ic_more_service_liangjiang);
            holder.setText(R.id.tv_name, R.string.string_more);
        } else {
            holder.loadSizedImage(ImageLoader.MODE_ROUND,R.id.iv_img, item.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_name, item.getServicename());
        }

        if (showAddButton) {
            // With showAddButton on, the hosting activity must be a ServiceManageActivity, or this
            // cast throws.
            ServiceManageActivity baseActivity = (ServiceManageActivity)holder.getActivity();
            List<ServiceBean> serviceBeanList = baseActivity.getHeaderData();

            ImageView ivAdd = holder.getImageView(R.id.iv_add_img);
            if (!isEditMode()) {
                boolean add = false;
                // Membership is matched by id with a linear scan of the header list on every bind.
                for (ServiceBean serviceBean1 : serviceBeanList) {
                    if (serviceBean1.getId().equals(item.getId())) {
                        add = true;
                        break;
                    }
                }
                if (MORE_ID.equals(item.getId()) || add) {
                    ivAdd.setVisibility(View.GONE);
                } else {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            } else {
                ivAdd.setImageResource(R.drawable.ic_lj_service_delete);
                ivAdd.setVisibility(View.VISIBLE);
            }
        }

    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Does not refresh the list; rows show the new mode only when they are next bound.
        this.editMode = editMode;
    }
}
