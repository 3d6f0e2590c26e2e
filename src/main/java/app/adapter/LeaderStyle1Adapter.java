/*
 * Lists LeaderBean items in one row layout, and LeaderStyle1ItemHolder binds every row.
 */
package app.adapter;

import android.content.Context;

import app.news.adapter.BaseMultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle1ItemHolder;

public class LeaderStyle1Adapter extends BaseMultiItemAdapter<LeaderBean, XYBaseViewHolder> {

    public  static final int VIEW_TYPE = 1;

    public LeaderStyle1Adapter(Context context) {
        super(context);

        // The type number registered here must match the one getItemType returns, or no layout is
        // found for it.
        addItemType(VIEW_TYPE, R.layout.item_leader_style1, LeaderStyle1ItemHolder.class);

    }

    @Override
    public String getItemTag(LeaderBean item) {
        return null;
    }

    @Override
    public int getItemType(LeaderBean item) {
        // Every item maps to the single registered type, so the row layout never changes with
        // position.
        return VIEW_TYPE;
    }
}
