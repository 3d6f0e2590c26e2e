/*
 * Shows each organ's name as the title of an item_service_theme_more_right row.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.main.R;

public class ServiceThemeRightOrganAdapter extends BaseQuickAdapter<OrganBean, XYBaseViewHolder> {


    public ServiceThemeRightOrganAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, OrganBean item) {
        // A null entry in the list is tolerated; its row keeps whatever title it had before.
        if (item != null) {
            holder.getTextView(R.id.tv_title).setText(item.getName());
        }
    }
}
