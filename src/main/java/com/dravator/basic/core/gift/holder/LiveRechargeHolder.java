/*
 * Binds a recharge option row by converting the item's price and integer amount with
 * String.valueOf and passing each to setTextOrHide for its own text view.
 */
package com.dravator.basic.core.gift.holder;

import app.comment.BaseItemHolder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.RechargeBean;

import live.LiveListConfig;

public class LiveRechargeHolder extends BaseItemHolder<LiveListConfig, XYBaseViewHolder, RechargeBean> {

    public LiveRechargeHolder(LiveListConfig config) {
        super(config);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RechargeBean item, int position) {
        holder.setTextOrHide(R.id.tv_recharge_price, String.valueOf(item.getmPrice()));
        holder.setTextOrHide(R.id.tv_recharge_integer,String.valueOf(item.getmInteger()));
    }
}
