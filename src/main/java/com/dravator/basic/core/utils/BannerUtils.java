/*
 * Turns a banner result into two parallel lists, carousel image URLs and titles, with one entry
 * per item in the same order. Index i of both lists therefore refers to the same item. A null
 * result or null list gives empty lists, never null.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's pictures and titles from a list of banner news, in the list's order.
 */
public final class BannerUtils {
    private BannerUtils() {
    }

    public static List<String> getImageUrls(NewsContentResult result) {
        List<String> urls = new ArrayList<>();
        if (result != null && result.getList() != null) {
            for (NewsItemBean item : result.getList()) {
                // A null carousel image is still added, so the URL list stays the same length as
                // the title list.
                urls.add(item.getCarouselImg());
            }
        }
        return urls;
    }

    public static List<String> getTitles(NewsContentResult result) {
        List<String> titles = new ArrayList<>();
        if (result != null && result.getList() != null) {
            for (NewsItemBean item : result.getList()) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }
}
