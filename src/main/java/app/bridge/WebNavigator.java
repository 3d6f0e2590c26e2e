package app.bridge;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dravator.basic.dao.model.others.WebBean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import app.router.RouterHelper;
import app.util2.WxApiHolder;

/**
 * Opens a link the way the app opens links everywhere: links the app knows (its own modules,
 * news by id, mini programs, wallet ... see UrlRouter) open natively; any other http(s) link opens
 * in the app's web page (/main/url).
 */
public class WebNavigator {

    /** Web page type of an ordinary page in /main/url. */
    public static final int WEB_TYPE_PAGE = 4;

    /**
     * Native routing of the next link; a caller clears it to have its next link opened as a web
     * page whatever it is. It is on again after that link.
     */
    public static boolean enabled = true;

    /** Set while the app was opened from a WeChat mini program; the splash asks before it follows the link. */
    public static boolean wxMiniFlag = false;
    public static String wxMiniTitle = "是否允许打开小程序中的链接？";

    /**
     * Routes the link natively when the app knows it.
     *
     * @return true when it was opened (or consumed), false when it is an ordinary web link
     */
    public static boolean openUrl(Context context, String url) {
        return UrlRouter.Companion.openUrl(context, url);
    }

    /**
     * Opens the link through the router (natively when the app knows it, a web address as a web
     * page); with the routing cleared, as a web page titled title.
     *
     * @return false when nothing was opened
     */
    public static boolean openUrl(Context context, String title, String url, String shareImage, NavigationCallback callback) {
        boolean route = enabled;
        enabled = true;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (route) {
            // The router opens what it knows (a web address as a web page); false: nothing was opened.
            return UrlRouter.Companion.openUrl(context, url);
        }
        RouterHelper.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(WEB_TYPE_PAGE, title, url))
                .withString("title", title)
                .withBoolean("getHtmlTitle", TextUtils.isEmpty(title))
                .navigation(context, callback);
        return true;
    }

    public static void open(Context context, String title, String url, String shareImage, NavigationCallback callback) {
        openUrl(context, title, url, shareImage, callback);
    }

    public static boolean openLink(Context context, String title, String url, String shareImage, NavigationCallback callback) {
        return openUrl(context, title, url, shareImage, callback);
    }

    public static void openWeb(Context context, String title, String url, String shareImage, NavigationCallback callback) {
        openUrl(context, title, url, shareImage, callback);
    }

    public static void openWebPage(Context context, String title, String url, String shareImage, NavigationCallback callback) {
        openUrl(context, title, url, shareImage, callback);
    }

    public static void navigate(Context context, String title, String url, String shareImage, NavigationCallback callback) {
        openUrl(context, title, url, shareImage, callback);
    }

    public static void openUrlWithParams(Context context, String title, String url, String shareImage, NavigationCallback callback) {
        openUrl(context, title, url, shareImage, callback);
    }

    /** The query parameters of a url (decoded); empty for none. */
    public static HashMap<String, String> getUrlParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        int query = url.indexOf('?');
        if (query < 0) {
            return params;
        }
        String rest = url.substring(query + 1);
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            rest = rest.substring(0, hash);
        }
        for (String pair : rest.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }

    public static HashMap<String, String> parseUrlParams(String url) {
        return getUrlParams(url);
    }

    public static Map<String, String> parseQueryParams(String url) {
        return getUrlParams(url);
    }

    /** Opens a WeChat mini program at a page through the registered WeChat API. */
    public static boolean openMiniProgram(Context context, String userName, String path) {
        IWXAPI api = WxApiHolder.getInstance().getApi();
        if (api == null || TextUtils.isEmpty(userName)) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path == null ? "" : path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }

    public static boolean launchMiniProgram(Context context, String userName, String path) {
        return openMiniProgram(context, userName, path);
    }
}
