/*
 * Registers one view type backed by item_collection and CollectionMediaHolder, and keys items by
 * their id. It also holds an edit-mode flag and a click listener that other code reads through the
 * getters.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionMediaHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class CollectionMediaAdapter extends BaseMultiItemAdapter<CollectionMediaBean, XYBaseViewHolder> {

    /**
     * This is the only registered type; getItemType returns it for every bean.
     */
    public static final int VIEW_TYPE_COLLECTION = 0;

    public OnMediaClickListener mediaClickListener;

    /**
     * Starts false; changes made through setEditMode trigger a full rebind.
     */
    public boolean editMode = false;


    public CollectionMediaAdapter(Context context) {
        super(context);
        // Registering in the constructor links type 0 to its layout and holder before any row is
        // bound.
        addItemType(VIEW_TYPE_COLLECTION, R.layout.item_collection, CollectionMediaHolder.class);
    }


    @Override
    public int getItemType(CollectionMediaBean channelBean) {
        return VIEW_TYPE_COLLECTION;
    }


    @Override
    public String getItemKey(CollectionMediaBean channelBean) {
        // The key is the bean's id, so two beans with the same id share a key.
        return channelBean.getId();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinding all rows lets every holder see the new editMode value.
        notifyDataSetChanged();
    }

    public OnMediaClickListener getMediaClickListener() {
        return mediaClickListener;
    }

    public void setMediaClickListener(OnMediaClickListener mediaClickListener) {
        this.mediaClickListener = mediaClickListener;
    }


    /**
     * Receives the clicked bean and its adapter position; the listener stays null until
     * setMediaClickListener is called.
     */
    public interface OnMediaClickListener {
        void onMediaClick(CollectionMediaBean mediaBean, int position);
    }

}
