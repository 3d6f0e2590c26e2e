package app.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderItemHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class LeaderAdapter extends BaseMultiItemAdapter<LeaderBean, XYBaseViewHolder> {
    public static final int TYPE_MAX_LEADER = 0;
    public static final int TYPE_OTHER_LEADER = 1;

    public LeaderAdapter(Context context) {
        super(context);
        addItemType(TYPE_MAX_LEADER, R.layout.item_max_leader, LeaderItemHolder.class);
        addItemType(TYPE_OTHER_LEADER, R.layout.item_other_leader, LeaderItemHolder.class);
    }

    @Override
    public int getItemType(LeaderBean bean) {
        // Only the bean at index 0 of getData() gets TYPE_MAX_LEADER; indexOf matches by equals, so a
        // later bean equal to the first also gets it.
        if (getData().indexOf(bean) == 0) {
            return TYPE_MAX_LEADER;
        }

        return TYPE_OTHER_LEADER;
    }

    @Override
    public String getItemKey(LeaderBean item) {
        return null;
    }
}
