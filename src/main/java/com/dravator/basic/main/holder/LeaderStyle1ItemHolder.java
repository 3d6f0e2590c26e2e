/*
 * Binds one LeaderBean by loading its leader icon into iv_leader with Glide and passing the
 * leader's name and administrative level to tv_name and tv_job through setTextOrHide. It sets no
 * size and no click handling.
 */
package com.dravator.basic.main.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.adapter.LeaderStyle1Adapter;

import app.comment.BaseItemHolder;

public class LeaderStyle1ItemHolder extends BaseItemHolder<LeaderStyle1Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle1ItemHolder(LeaderStyle1Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean data, int position) {
        ImageView ivLeader = holder.getImageView(R.id.iv_leader);
        Glide.with(ivLeader).load(data.getLeaderIcon()).into(ivLeader);
        holder.setTextOrHide(R.id.tv_name, data.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, data.getAdministrativeLevel());
    }
}
