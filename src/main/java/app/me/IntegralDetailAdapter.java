/*
 * Shows a mixed list of points detail records and points tasks. Each item's runtime class picks
 * either item_integral_detail with IntegralHolder or item_integral_task with IntegralTaskHolder.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.IntegralHolder;
import com.dravator.basic.me.holder.IntegralTaskHolder;

import app.news.adapter.BaseMultiItemAdapter;

/**
 * 积分明细和积分任务列表
 */
public class IntegralDetailAdapter<T> extends BaseMultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_DETAIL = 0, TYPE_TASK = 1;

    public IntegralDetailAdapter(Context context) {
        super(context);
        addItemType(TYPE_DETAIL, R.layout.item_integral_detail, IntegralHolder.class);
        addItemType(TYPE_TASK, R.layout.item_integral_task, IntegralTaskHolder.class);
    }

    @Override
    public int getItemType(T t) {
        // Items of any other class fall back to 0, the detail layout, because type starts at
        // TYPE_DETAIL's value.
        int type = 0;
        if (t instanceof IntegralDetailResponse) {
            type = TYPE_DETAIL;
        } else if (t instanceof IntegralTaskBean) {
            type = TYPE_TASK;
        }
        return type;
    }

    @Override
    public String getItemKey(T t) {
        return "";
    }

}
