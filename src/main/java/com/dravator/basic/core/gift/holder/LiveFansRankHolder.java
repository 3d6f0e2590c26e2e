/*
 * Binds one row of a fans ranking list. Positions 0 to 2 show a medal image and later positions
 * show a one-based rank number. The avatar is then loaded as a circle, the user name is shortened
 * if long, and the price is written as text.
 */
package com.dravator.basic.core.gift.holder;

import android.text.TextUtils;
import android.view.View;

import app.comment.BaseItemHolder;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.FansRankBean;

import live.LiveListConfig;

public class LiveFansRankHolder extends BaseItemHolder<LiveListConfig, XYBaseViewHolder, FansRankBean> {

    public LiveFansRankHolder(LiveListConfig config) {
        super(config);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, FansRankBean item, int position) {
        final int iv_fans_icon = R.id.iv_fans_icon;
        final int tv_num = R.id.tv_num;
        // Both rank views are reset to GONE before the branch, because each branch makes at most
        // one of them visible again; a reused row therefore never keeps the previous row's medal
        // or number.
        holder.setViewVisibility(iv_fans_icon, View.GONE);
        holder.setViewVisibility(tv_num, View.GONE);
        if (position == 0) {
            holder.setViewVisibility(iv_fans_icon, View.VISIBLE);
            holder.getImageView(iv_fans_icon).setImageResource(R.drawable.ic_fans_first);
        } else if (position == 1) {
            holder.setViewVisibility(iv_fans_icon, View.VISIBLE);
            holder.getImageView(iv_fans_icon).setImageResource(R.drawable.ic_fans_secend);
        } else if (position == 2) {
            holder.setViewVisibility(iv_fans_icon, View.VISIBLE);
            holder.getImageView(iv_fans_icon).setImageResource(R.drawable.ic_fans_third);
        } else {
            // Positions from 3 up show position + 1, so position 3 displays "4".
            holder.setTextOrHide(tv_num, String.valueOf(position + 1));
        }
        ImageLoader.loadImageWithPlaceholder(ImageLoader.MODE_CIRCLE, holder.getContext(), holder.getImageView(R.id.iv_user_head), item.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        String userName = item.getUserName();
        // Names over 10 characters keep their first 10 and gain "...", so a 12-character name
        // becomes 10 characters plus the ellipsis. Null or empty names pass unchanged to
        // setTextOrHide.
        if (!TextUtils.isEmpty(item.getUserName()) && item.getUserName().length() > 10) {
            userName = item.getUserName().substring(0, 10) + "...";
        }
        holder.setTextOrHide(R.id.tv_title, userName);
        holder.setTextOrHide(R.id.tv_coin_count, String.valueOf(item.getPrice()));
    }
}
