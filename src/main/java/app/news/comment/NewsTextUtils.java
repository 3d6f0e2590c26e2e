package app.news.comment;

import android.text.Html;
import android.text.TextUtils;

/**
 * Text helpers for news content that comes as HTML.
 */
public class NewsTextUtils {

    /** The text of an HTML fragment without its tags and entities, trimmed; "" for none. */
    public static String toPlainText(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim();
    }
}
