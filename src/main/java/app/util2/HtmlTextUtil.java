package app.util2;

import android.text.Html;
import android.text.Spanned;

/**
 * Titles that hold HTML markup shown as styled text.
 */
public class HtmlTextUtil {

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned parse(String html) {
        return fromHtml(html);
    }
}
