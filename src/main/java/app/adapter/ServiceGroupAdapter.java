/*
 * Lists service groups in one layout bound by ServiceListHolder, and carries an expanded flag,
 * false by default, that other code can set and read.
 */
package app.adapter;

import android.content.Context;

import app.news.adapter.BaseMultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ServiceListHolder;

public class ServiceGroupAdapter extends BaseMultiItemAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public  static final int VIEW_TYPE = 0;

    public ServiceGroupAdapter(Context context) {
        super(context);

        // The only type registered, and it matches what getItemType returns for every group.
        addItemType(VIEW_TYPE, R.layout.service_list_item, ServiceListHolder.class);
    }

    /**
     * Starts false; changing it here does not refresh any rows.
     */
    public boolean isExpanded=false;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    @Override
    public String getItemTag(ServiceGroupBean item) {
        return null;
    }

    @Override
    public int getItemType(ServiceGroupBean item) {
        return VIEW_TYPE;
    }
}
