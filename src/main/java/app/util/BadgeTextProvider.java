package app.util;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.tracking.ContentTypeNames;

/**
 * The tag a news row puts before its title: votes, sign-ups and questionnaires carry their kind.
 */
public class BadgeTextProvider {

    /** The tag text of the item, or null when its title goes without one. */
    public static String getTagText(NewsItemBean item) {
        int contentType = item.getContentType();
        if (contentType == 8 || contentType == 9 || contentType == 10) {
            return ContentTypeNames.getContentTypeName(contentType);
        }
        return null;
    }
}
