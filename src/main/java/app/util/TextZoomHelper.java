/*
 * Turns a font-size level from 1 to 4 into a text zoom percentage and applies it to either the
 * platform WebView or the Tencent X5 WebView, using the same mapping for both; getInstance lazily
 * creates one shared object, though both zoom methods are static.
 */
package app.util;

import android.webkit.WebView;

public class TextZoomHelper {
    public static TextZoomHelper instance;

    public static TextZoomHelper getInstance() {
        // The object is created on the first call only, and later calls return that same object.
        if (instance == null) {
            instance = new TextZoomHelper();
        }
        return instance;
    }

    /**
     * 设置系统webview字号
     */
    public static void applyTextZoom(int fontSize, WebView webView) {
        // A null view is simply ignored, so nothing changes and nothing is thrown.
        if (webView == null) {
            return;
        }
        // Each level adds 25 percentage points starting from 75, so level 3 gives 75 + 2 × 25 =
        // 125.
        switch (fontSize) {
            case 1:
                webView.getSettings().setTextZoom((int) (75));
                break;
            case 2:
                webView.getSettings().setTextZoom((int) (100));
                break;
            case 3:
                webView.getSettings().setTextZoom((int) (125));
                break;
            case 4:
                webView.getSettings().setTextZoom((int) (150));
                break;
            // Any other level, such as 0, 5 or a negative number, falls back to 100, the unscaled
            // size.
            default:
                webView.getSettings().setTextZoom((int) (100));
        }
    }

    /**
     * 设置腾讯x5webview字号
     */
    public static void applyTencentTextZoom(int fontSize, com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return;
        }
        // This is the same mapping as applyTextZoom, so a given level gives the same zoom in
        // either engine.
        switch (fontSize) {
            case 1:
                webView.getSettings().setTextZoom((int) (75));
                break;
            case 2:
                webView.getSettings().setTextZoom((int) (100));
                break;
            case 3:
                webView.getSettings().setTextZoom((int) (125));
                break;
            case 4:
                webView.getSettings().setTextZoom((int) (150));
                break;
            default:
                webView.getSettings().setTextZoom((int) (100));
        }
    }
}
