package text;

import android.text.Html;

/**
 * Titles that come as HTML text (entities, simple tags) turned into plain display text.
 */
public class TextFormatter {

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
