package com.dravator.basic.dao.model.response.news;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.Locale;

/**
 * Works out the carousel fields of a channel shown as a carousel page.
 */
public final class CarouselHelper {

    private CarouselHelper() {
    }

    /**
     * A channel plays as a video page only when its link is a video stream or file; otherwise null.
     */
    public static String getCarouselVideo(ChannelBean channel) {
        String link = channel == null ? null : channel.getLinkUrl();
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        String path = link.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.endsWith(".mp4") || path.endsWith(".m3u8") || path.endsWith(".flv") ? link : null;
    }

    /**
     * A channel has no carousel title of its own, so the title line is hidden.
     */
    public static boolean isNotShowCarouselTitle(ChannelBean channel) {
        return true;
    }
}
