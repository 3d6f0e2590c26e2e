/*
 * Binds collected items onto a single item layout. Each row shows the title and the publish time,
 * and the delete icon appears only while edit mode is on.
 */
package app.me;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CollectBean;
import com.dravator.basic.me.R;

import app.news.adapter.MultiTypeBaseAdapter;

public class CollectAdapter extends MultiTypeBaseAdapter<CollectBean, XYBaseViewHolder> {
    public boolean editMode;

    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        // Every position reports view type 0, so getLayoutId always resolves to item_collection.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_collection;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, CollectBean item) {
        holder.setTextOrHide(R.id.tv_content, item.getTitle());
        holder.setTextOrHide(R.id.tv_date, item.getPublishTime());
        // The delete icon is GONE outside edit mode, so it takes no space in the row.
        holder.setViewVisibility(R.id.iv_del, editMode ? View.VISIBLE : View.GONE);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full rebind makes every visible row run convertItem again and pick up the new
        // delete-icon visibility.
        notifyDataSetChanged();
    }
}
