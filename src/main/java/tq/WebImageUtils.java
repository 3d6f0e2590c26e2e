package tq;

import com.tencent.smtt.sdk.WebView;

/**
 * Helpers for images inside a web page.
 */
public class WebImageUtils {

    /** Whether the web view's last touch was on an image (or an image inside a link). */
    public static boolean isImageHit(WebView webView) {
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return false;
        }
        int type = result.getType();
        return type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }
}
