/*
 * Lists share targets using one row layout for all items at a time, picked by the style field;
 * every type binds through ShareHolder.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShareHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import app.util.ShareDialogHelper;

public class ShareAdapter extends BaseMultiItemAdapter<ShareDialogHelper.ShareItem, XYBaseViewHolder> {
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_POSTER = 2;
    public static final int TYPE_VERTICAL = 3;
    public int style;

    public ShareAdapter(Context context) {
        super(context);
        addItemType(TYPE_DEFAULT, R.layout.share_item, ShareHolder.class);
        addItemType(TYPE_POSTER, R.layout.share_poster_item, ShareHolder.class);
        addItemType(TYPE_VERTICAL, R.layout.share_item_vertical, ShareHolder.class);
    }

    @Override
    public String getItemKey(ShareDialogHelper.ShareItem item) {
        // The key is the item's hash code as text, so two items with equal hash codes share a key.
        return item.hashCode() + "";
    }

    @Override
    public int resolveItemType(ShareDialogHelper.ShareItem item) {
        // Style 0, the value before setStyle is called, maps to the plain layout; style 2 gives
        // every item the poster layout.
        return style == 0 ? TYPE_DEFAULT : style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
