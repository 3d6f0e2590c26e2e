package app.comment;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import java.util.List;

/**
 * Binds one kind of list row. A multi-type adapter makes one holder per row type (and item key),
 * handing itself in; bindData fills the row's view holder from the item, bindDataPayloads applies
 * a partial update.
 *
 * @param <A>  the adapter that made the holder
 * @param <VH> the row's view holder
 * @param <T>  the item type
 */
public abstract class BaseItemHolder<A, VH extends XYBaseViewHolder, T> {
    public A mAdapter;

    public BaseItemHolder(A adapter) {
        mAdapter = adapter;
    }

    public A getAdapter() {
        return mAdapter;
    }

    public abstract void bindData(VH holder, T data, int position);

    /**
     * Partial rebind; nothing by default.
     */
    public void bindDataPayloads(VH holder, T data, int position, List<Object> payloads) {
    }

    /**
     * Places the play button of a video row; rows without one leave it alone.
     */
    public void setVideoPlayBtnPosition(VH holder) {
    }
}
