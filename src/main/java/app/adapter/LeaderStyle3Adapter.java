/*
 * Lists LeaderBean items in two layouts: the first item in the data gets the larger max layout and
 * holder, and each later item uses the standard layout and holder.
 */
package app.adapter;

import android.content.Context;

import app.news.adapter.BaseMultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle3ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle3MaxItemHolder;

public class LeaderStyle3Adapter extends BaseMultiItemAdapter<LeaderBean, XYBaseViewHolder> {

    public static final int VIEW_TYPE_MAX = 0;
    public static final int VIEW_TYPE_OTHER = 1;

    public LeaderStyle3Adapter(Context context) {
        super(context);

        // Both type numbers returned by getItemType are registered here; dropping either leaves
        // some items with no layout.
        addItemType(VIEW_TYPE_MAX, R.layout.item_max_leader_style3, LeaderStyle3MaxItemHolder.class);
        addItemType(VIEW_TYPE_OTHER, R.layout.item_other_leader_style3, LeaderStyle3ItemHolder.class);

    }

    @Override
    public String getItemTag(LeaderBean item) {
        return null;
    }

    /**
     * Only the item at index 0 of getData() is VIEW_TYPE_MAX. Any other index, including -1 when the
     * item is not found, is VIEW_TYPE_OTHER.
     */
    @Override
    public int getItemType(LeaderBean item) {
        // Each call finds the position with a linear indexOf search of the data, so the cost rises
        // with the list size.
        int position = getData().indexOf(item);
        if (position == 0) {
            return VIEW_TYPE_MAX;
        }
        return VIEW_TYPE_OTHER;
    }
}
