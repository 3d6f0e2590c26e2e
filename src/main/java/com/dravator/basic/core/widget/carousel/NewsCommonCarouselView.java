package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * The banner of the news channels: a CommonCarouselView whose playing the channel starts and stops
 * as it is shown and left.
 */
public class NewsCommonCarouselView<T extends NewsItemBean> extends CommonCarouselView<T> {
    public boolean playing = true;

    public NewsCommonCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public NewsCommonCarouselView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        playing = true;
        schedulePlay();
    }

    public void stop() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    @Override
    public void schedulePlay() {
        if (playing) {
            super.schedulePlay();
        } else {
            handler.removeCallbacks(playTask);
        }
    }
}
