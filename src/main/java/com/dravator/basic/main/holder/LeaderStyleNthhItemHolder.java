/*
 * Binds one LeaderBean by loading its list icon, taken from getLeaderListIcon rather than
 * getLeaderIcon, into iv_leader with a default-user placeholder. The leader's name and
 * administrative level are then passed to setTextOrHide for tv_name and tv_job.
 */
package com.dravator.basic.main.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.adapter.LeaderStyleNthhAdapter;

import app.comment.BaseItemHolder;

public class LeaderStyleNthhItemHolder extends BaseItemHolder<LeaderStyleNthhAdapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyleNthhItemHolder(LeaderStyleNthhAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean data, int position) {
        ImageView ivLeader = holder.getImageView(R.id.iv_leader);
        // This holder reads the list-specific icon field, unlike the other leader holders.
        Glide.with(ivLeader).load(data.getLeaderListIcon()).placeholder(R.drawable.ic_user_default).into(ivLeader);
        holder.setTextOrHide(R.id.tv_name, data.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, data.getAdministrativeLevel());
    }
}
