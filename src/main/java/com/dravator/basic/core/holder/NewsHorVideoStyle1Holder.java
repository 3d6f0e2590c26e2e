/*
 * Plays horizontal videos in list rows through the inherited NewsVideoHolder binding. It turns off
 * the rounded cover and read-state styling, sets a black cover background, allows play button
 * positions 1 and 2, and makes the cover title open the news item.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import app.news.adapter.NewsListAdapter;
import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

public class NewsHorVideoStyle1Holder extends NewsVideoHolder {
    public NewsHorVideoStyle1Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The inherited bind runs first, and the player adjustments below are applied after it.
        super.bindData(holder, bean, position);

        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1,2));
        videoPlayer.getCoverTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.openNews(holder.getContext(), bean);
            }
        });

    }
}
