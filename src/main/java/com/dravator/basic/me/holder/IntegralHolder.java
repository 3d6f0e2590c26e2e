/*
 * Turns one IntegralDetailResponse into a row of title, time and signed score.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;

/**
 * One points record: what earned or spent the points, when, and the points (+n or -n).
 */
public class IntegralHolder extends BaseItemHolder {

    public IntegralHolder(app.me.IntegralDetailAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        IntegralDetailResponse bean = (IntegralDetailResponse) item;
        holder.setTextOrHide(R.id.tv_title, bean.getTitle());
        holder.setTextOrHide(R.id.tv_time, bean.getCreateTime());
        int score = bean.getScore();
        // Zero and positive scores get a plus sign, and negative ones keep their own minus: 5
        // shows as +5, 0 as +0, and -3 as -3.
        holder.setTextOrHide(R.id.tv_score, score >= 0 ? "+" + score : String.valueOf(score));
    }
}
