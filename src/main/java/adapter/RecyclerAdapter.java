package adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.holder.ActionPracticeHolder;
import com.dravator.basic.civilization.holder.ActionShowHolder;
import com.dravator.basic.civilization.holder.SearchHolder;
import com.dravator.basic.civilization.holder.SubsFilterHolder;
import com.dravator.basic.civilization.holder.SubsHistoryHolder;
import com.dravator.basic.civilization.holder.SubsItemHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import app.news.adapter.BaseMultiItemAdapter;

/**
 * The one-kind lists of the civilization practice screens: the screen sets the row kind once
 * (setItemType) and every item is drawn by that kind's holder. A search key, when set, is marked in
 * the rows that show names; the extra click listener hears a tap on a row with the row kind.
 */
public class RecyclerAdapter<T> extends BaseMultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_ACTION_PRACTICE = 15;
    public static final int TYPE_ACTION_SHOW = 16;
    public static final int TYPE_SUBS_ITEM = 17;
    public static final int TYPE_SUBS_FILTER = 18;
    public static final int TYPE_SUBS_HISTORY = 19;
    public static final int TYPE_SEARCH = 20;

    /** A tap on a row: the row kind, its item and the row. */
    public interface ExtraClickListener {
        void onExtraClick(int extraType, Object item, View view);
    }

    public int itemType = TYPE_ACTION_PRACTICE;
    public String searchKey;

    public RecyclerAdapter(Context context) {
        super(context);
        addItemType(TYPE_ACTION_PRACTICE, R.layout.item_civilization_action_practice, ActionPracticeHolder.class);
        addItemType(TYPE_ACTION_SHOW, R.layout.item_civilization_action_show, ActionShowHolder.class);
        addItemType(TYPE_SUBS_ITEM, R.layout.item_civilization_subs, SubsItemHolder.class);
        addItemType(TYPE_SUBS_FILTER, R.layout.item_civilization_filter, SubsFilterHolder.class);
        addItemType(TYPE_SUBS_HISTORY, R.layout.item_civilization_subs_history, SubsHistoryHolder.class);
        addItemType(TYPE_SEARCH, R.layout.item_civilization_filter, SearchHolder.class);
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType(T item) {
        return itemType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @SuppressWarnings("unchecked")
    public void setExtraClickListener(ExtraClickListener listener) {
        setOnItemClickListener((OnItemClickListener2) (position, item, view) -> listener.onExtraClick(itemType, item, view));
    }
}
