/*
 * A three-picture row variant that loads the Uar item's three covers and replaces the parent's
 * reset with a reduced one that resizes no images.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import app.news.adapter.NewsListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;

/**
 * 三图新闻 holder
 */

public class NewsThreePicL1R2Holder extends NewsThreePicHolder {

    public NewsThreePicL1R2Holder(NewsListAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        UarDataBean uarDataBean = newsItemBean.getUarDataBean();
        // Null Uar data leaves the three image views untouched.
        if(uarDataBean!=null){
            holder.setImage3x2(R.id.iv_news_pic1, uarDataBean.getmCoverImg1_s());
            holder.setImage3x2(R.id.iv_news_pic2, uarDataBean.getmCoverImg2_s());
            holder.setImage3x2(R.id.iv_news_pic3, uarDataBean.getmCoverImg3_s());
        }

    }


    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        // Does not call super.resetView, so neither NewsThreePicHolder's theme-ratio resize nor
        // the reset above it runs. Only the radius, the play icon, the close button and the
        // subscribe info are reset.
        holder.setRadius(3);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
        final int imgClose = R.id.iv_news_close;
        holder.setViewVisibility(imgClose, getAdapter().adapterType == 107 ? (newsItemBean.isFixed() ? View.GONE : View.VISIBLE) : View.GONE);
        setOnItemViewClickListener(holder.getView(imgClose), position);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
    }

}
