/*
 * Binds one LeaderBean by sizing the item's root view, loading the leader icon with a default-user
 * placeholder, and filling the name and job texts. The first position gets a computed fixed width;
 * every other position matches its parent's width. No click listener is attached here.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.adapter.LeaderStyle2Adapter;

import app.comment.BaseItemHolder;

import app.util2.DensityUtil;

public class LeaderStyle2ItemHolder extends BaseItemHolder<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle2ItemHolder(LeaderStyle2Adapter adapter) {
        super(adapter);
    }

    /**
     * Screen width minus six 7dp dividers, divided into thirds with truncation, plus 22dp; e.g.
     * 1080px at density 3 gives (1080 - 126)/3 + 66 = 384px.
     */
    private int getHeaderWidth(Context context) {
        int dividerWidth = DensityUtil.dp2px(7.0F);
        int spaceWidth = DensityUtil.dp2px(22.0F);
        return (ScreenUtils.getScreenWidth(context) - dividerWidth * 6) / 3 + spaceWidth;
    }


    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean data, int position) {
        // The size is set on the holder's convertView itself rather than on an inner container,
        // and both branches write width and height so a reused view does not keep an earlier size.
        ViewGroup.LayoutParams layoutParams = holder.convertView.getLayoutParams();
        if (position == 0) {
            layoutParams.width = getHeaderWidth(holder.getContext());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.convertView.setLayoutParams(layoutParams);
        ImageView ivLeader = holder.getImageView(R.id.iv_leader);
        // ic_user_default is shown while the icon loads.
        Glide.with(ivLeader).load(data.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(ivLeader);
        holder.setTextOrHide(R.id.tv_name, data.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, data.getAdministrativeLevel());
    }
}
