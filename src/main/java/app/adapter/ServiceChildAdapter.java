/*
 * Lists ServiceBean items in one child row layout, and ServiceItemHolder binds every row.
 */
package app.adapter;

import android.content.Context;

import app.news.adapter.BaseMultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceItemHolder;

public class ServiceChildAdapter extends BaseMultiItemAdapter<ServiceBean, XYBaseViewHolder> {

    public static final int VIEW_TYPE = 0;

    public ServiceChildAdapter(Context context) {
        super(context);

        // The type registered here is the only one getItemType returns, so the two numbers must
        // stay equal.
        addItemType(VIEW_TYPE, R.layout.service_list_child_item, ServiceItemHolder.class);
    }

    @Override
    public String getItemTag(ServiceBean item) {
        return null;
    }

    @Override
    public int getItemType(ServiceBean serviceBean) {
        // Each service maps to the same single type regardless of its data.
        return VIEW_TYPE;
    }
}
