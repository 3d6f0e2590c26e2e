/*
 * Binds one LeaderBean for a LeaderStyle2Adapter in the same way as the plain style-2 holder, but
 * it sizes the inner ll_container instead of the root view and makes the container open the leader
 * detail screen on tap. The first position's width has no extra 22dp spacing. Every other position
 * matches its parent's width.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.router.RouterHelper;

import app.adapter.LeaderStyle2Adapter;

import app.comment.BaseItemHolder;

import app.util2.DensityUtil;

public class LeaderStyle2MaxItemHolder extends BaseItemHolder<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle2MaxItemHolder(LeaderStyle2Adapter adapter) {
        super(adapter);
    }

    /**
     * A plain third of the screen after six 7dp dividers, truncated; e.g. 1080px at density 3
     * gives (1080 - 126)/3 = 318px, 66px narrower than the width used by LeaderStyle2ItemHolder.
     */
    private int getHeaderWidth(Context context) {
        int dividerWidth = DensityUtil.dp2px(7.0F);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        return (screenWidth - dividerWidth * 6) / 3;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean data, int position) {
        LinearLayout linearLayout = holder.getView(R.id.ll_container);
        // Width and height are written for every position so a reused container does not carry
        // over the width from another row.
        if (position == 0) {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            int headerWidth = getHeaderWidth(linearLayout.getContext());
            layoutParams.width = headerWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearLayout.setLayoutParams(layoutParams);
        }
        // The captured bean is put into a Bundle under "LEADER_DATA" and sent to
        // "/main/LeaderDetailActivity"; each bind replaces the container's previous listener.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("LEADER_DATA", data);
                RouterHelper.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
            }
        });
        ImageView ivLeader = holder.getImageView(R.id.iv_leader);
        // The default-user drawable is the placeholder while Glide loads the icon.
        Glide.with(ivLeader).load(data.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(ivLeader);
        holder.setTextOrHide(R.id.tv_name, data.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, data.getAdministrativeLevel());
    }
}
