/*
 * Shows leave-message beans in one layout, item_leave_message bound by LeaveMessageHolder, with
 * each item keyed by the bean's id.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.LeaveMessageHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class LeaveMessageAdapter extends BaseMultiItemAdapter<LeaveMessageBean, XYBaseViewHolder> {

    public static final int TYPE_MESSAGE = 0;

    public LeaveMessageAdapter(Context context) {
        super(context);
        addItemType(TYPE_MESSAGE, R.layout.item_leave_message, LeaveMessageHolder.class);
    }

    @Override
    public int getItemType(LeaveMessageBean leaveMessageBean) {
        // Every message uses the single registered type, so no other layout is ever chosen.
        return TYPE_MESSAGE;
    }

    @Override
    public String getItemKey(LeaveMessageBean leaveMessageBean) {
        return leaveMessageBean.getId();
    }
}
