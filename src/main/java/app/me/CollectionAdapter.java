/*
 * Shows collection beans in a single item_collection layout bound by CollectionHolder, each keyed
 * by its id. It also holds an edit-mode flag and a CollectionItemListener for other code to read.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class CollectionAdapter extends BaseMultiItemAdapter<CollectionBean, XYBaseViewHolder> {

    public static final int TYPE_ITEM = 0;
    public boolean editMode = false;


    public CollectionAdapter(Context context) {
        super(context);
        addItemType(TYPE_ITEM, R.layout.item_collection, CollectionHolder.class);
    }

    public boolean isEditMode() {
        return editMode;
    }
    
    /**
     * Callback that carries the tapped bean and its position.
     */
    public interface CollectionItemListener {
        void onItemClick(CollectionBean bean, int pos);
    }

    @Override
    public int getItemType(CollectionBean collectionBean) {
        return TYPE_ITEM;
    }

    @Override
    public String getItemKey(CollectionBean collectionBean) {
        return collectionBean.getId();
    }

    public CollectionItemListener getListener() {
        return listener;
    }

    /**
     * Changing the mode redraws every row so each bound row can reflect the new flag.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public CollectionItemListener listener;
    public void setListener(CollectionItemListener listener) {
       this.listener = listener;
    }
}
