/*
 * Binds one LeaderBean into a horizontal-style row: it sizes the ll_container, loads the leader's
 * icon with Glide, fills the name and job texts, and opens the leader detail route on tap.
 * Position 0 gets a computed fixed width and every other position matches its parent's width.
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

import app.adapter.LeaderAdapter;

import app.comment.BaseItemHolder;

import app.util2.DensityUtil;

public class LeaderItemHolder extends BaseItemHolder<LeaderAdapter, XYBaseViewHolder, LeaderBean> {

    public LeaderItemHolder(LeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Splits the screen width minus six 7dp dividers into thirds, then adds 22dp; e.g. a 1080px
     * screen at density 3 gives (1080 - 6*21)/3 + 66 = 318 + 66 = 384px. The division is integer
     * and truncates.
     */
    private int getHeaderWidth(Context context) {
        int dividerWidth = DensityUtil.dp2px(7.0F);
        int spaceWidth = DensityUtil.dp2px(22.0F);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        return (screenWidth - dividerWidth * 6) / 3 + spaceWidth;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean data, int position) {
        LinearLayout linearLayout = holder.getView(R.id.ll_container);
        // Both branches write the width and height, so a view bound before at a different position
        // does not keep its old size.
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
        // The listener captures the final data parameter, so each tap sends the bean this view was
        // last bound with, as a Parcelable under "LEADER_DATA", to "/main/LeaderDetailActivity".
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("LEADER_DATA", data);
                RouterHelper.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
            }
        });
        ImageView ivLeader = holder.getImageView(R.id.iv_leader);
        Glide.with(ivLeader).load(data.getLeaderIcon()).into(ivLeader);
        holder.setTextOrHide(R.id.tv_name, data.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, data.getAdministrativeLevel());
    }
}
