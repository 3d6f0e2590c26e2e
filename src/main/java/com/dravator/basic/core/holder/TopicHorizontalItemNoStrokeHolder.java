/*
 * Uses the same binding as TopicHorizontalItemHolder but swaps in the no-stroke card backgrounds,
 * still choosing the rounded or zero-corner variant from the round-image setting.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.NewsMultiTypeAdapter;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;

public class TopicHorizontalItemNoStrokeHolder extends TopicHorizontalItemHolder {
    public TopicHorizontalItemNoStrokeHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }
    
    @Override
    public int getItemBgRes() {
        boolean isRound = BaseApplication.instance().isRoundImg();
        return (isRound ? R.drawable.shape_horizontal_video_bg_no_stroke :
                R.drawable.shape_horizontal_video_bg_no_stroke_corners_0);
    }
}
