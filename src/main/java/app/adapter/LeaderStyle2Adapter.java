/*
 * Lists LeaderBean items in two layouts: the item at the head of the data gets the larger max
 * layout and its own holder, and every other item gets the standard one.
 */
package app.adapter;

import android.content.Context;

import app.news.adapter.BaseMultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle2ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle2MaxItemHolder;

public class LeaderStyle2Adapter extends BaseMultiItemAdapter<LeaderBean, XYBaseViewHolder> {

    public  static final int VIEW_TYPE_MAX = 0;
    public  static final int VIEW_TYPE_OTHER = 1;

    public LeaderStyle2Adapter(Context context) {
        super(context);

        // Registers a layout and holder for each type number getItemType can return, so both
        // numbers must stay registered together.
        addItemType(VIEW_TYPE_MAX, R.layout.item_max_leader_style2, LeaderStyle2MaxItemHolder.class);
        addItemType(VIEW_TYPE_OTHER, R.layout.item_other_leader_style2, LeaderStyle2ItemHolder.class);

    }

    @Override
    public String getItemTag(LeaderBean item) {
        return null;
    }

    /**
     * Only an item whose indexOf in getData() is 0 gets VIEW_TYPE_MAX. Any other result, including -1
     * when the item is absent, gets VIEW_TYPE_OTHER.
     */
    @Override
    public int getItemType(LeaderBean item) {
        // The position is found by a linear indexOf search of the data on each call, so the cost
        // grows with the list length.
        int position = getData().indexOf(item);
        if (position == 0) {
            return VIEW_TYPE_MAX;
        }
        return VIEW_TYPE_OTHER;
    }
}
