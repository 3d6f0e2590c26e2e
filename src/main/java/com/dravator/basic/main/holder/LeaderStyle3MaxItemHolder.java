/*
 * Binds one LeaderBean for LeaderStyle3Adapter by wiring a tap on ll_container to the leader
 * detail route, then loading the leader icon with a default-user placeholder and filling the name
 * and job texts. Unlike the other style holders, bindData leaves the item's size as the layout
 * defines it for every position.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.router.RouterHelper;

import app.adapter.LeaderStyle3Adapter;

import app.comment.BaseItemHolder;

import app.util2.DensityUtil;

public class LeaderStyle3MaxItemHolder extends BaseItemHolder<LeaderStyle3Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle3MaxItemHolder(LeaderStyle3Adapter adapter) {
        super(adapter);
    }

    private int getHeaderWidth(Context context) {
        int dividerWidth = DensityUtil.dp2px(7.0F);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        return (screenWidth - dividerWidth * 6) / 3;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean data, int position) {
        LinearLayout linearLayout = holder.getView(R.id.ll_container);
        // Each tap sends the bean captured at bind time under "LEADER_DATA" to
        // "/main/LeaderDetailActivity".
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("LEADER_DATA", data);
                RouterHelper.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
            }
        });
        ImageView ivLeader = holder.getImageView(R.id.iv_leader);
        // ic_user_default is shown until the icon has loaded.
        Glide.with(ivLeader).load(data.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(ivLeader);
        holder.setTextOrHide(R.id.tv_name, data.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, data.getAdministrativeLevel());
    }
}
