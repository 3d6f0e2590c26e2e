/*
 * Fills one task row from an IntegralTaskBean and marks it done once its finish count reaches its
 * limit.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;

/**
 * One daily points task: its name and rule, the points it gives, and done or to do.
 */
public class IntegralTaskHolder extends BaseItemHolder {

    public IntegralTaskHolder(app.me.IntegralDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        IntegralTaskBean bean = (IntegralTaskBean) item;
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        holder.setTextOrHide(R.id.tv_desc, bean.getDescription());
        holder.setTextOrHide(R.id.tv_score, "+" + bean.getScore());
        // A task counts as done when finishNum is at least limitNum. With a limit of 3, a finish
        // count of 2 shows the second status text and 3 or more shows the first; the same test
        // sets the label's selected state below.
        holder.setTextOrHide(R.id.tv_status, bean.getFinishNum() >= bean.getLimitNum() ? "已完成" : "去完成");
        holder.getTextView(R.id.tv_status).setSelected(bean.getFinishNum() >= bean.getLimitNum());
    }
}
