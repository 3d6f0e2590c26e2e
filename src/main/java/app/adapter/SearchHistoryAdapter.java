/*
 * Multi-type adapter for search history strings with a single row type, whose layout and holder
 * are registered in the constructor.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.SearchItemHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class SearchHistoryAdapter extends BaseMultiItemAdapter<String, XYBaseViewHolder> {
    public static final int TYPE_HISTORY = 0;

    public SearchHistoryAdapter(Context context) {
        super(context);
        addItemType(TYPE_HISTORY, R.layout.serach_history_item, SearchItemHolder.class);
    }

    @Override
    public int getItemType(String o) {
        // Every string maps to TYPE_HISTORY, the only registered type.
        return TYPE_HISTORY;
    }

    @Override
    public String getItemKey(String item) {
        return null;
    }
}
