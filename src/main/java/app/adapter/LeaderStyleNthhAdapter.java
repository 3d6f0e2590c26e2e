/*
 * Lists LeaderBean items in one row layout, and LeaderStyleNthhItemHolder binds every row.
 */
package app.adapter;

import android.content.Context;

import app.news.adapter.BaseMultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyleNthhItemHolder;

public class LeaderStyleNthhAdapter extends BaseMultiItemAdapter<LeaderBean, XYBaseViewHolder> {

    public  static final int VIEW_TYPE = 1;

    public LeaderStyleNthhAdapter(Context context) {
        super(context);

        // The type number registered here has to equal the one getItemType returns so each item
        // finds its layout.
        addItemType(VIEW_TYPE, R.layout.item_leader_style_nthh, LeaderStyleNthhItemHolder.class);

    }

    @Override
    public String getItemTag(LeaderBean item) {
        return null;
    }

    @Override
    public int getItemType(LeaderBean item) {
        // Every item returns the one registered type, so all rows share the same layout.
        return VIEW_TYPE;
    }
}
