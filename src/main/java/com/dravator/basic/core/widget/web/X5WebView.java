package com.dravator.basic.core.widget.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view (Tencent X5), with the settings its pages need: JavaScript, DOM storage, wide
 * viewport, file access; geolocation is switched on by the screens that use it.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public void setGeolocationEnabled(boolean enabled) {
        WebSettings settings = getSettings();
        settings.setGeolocationEnabled(enabled);
        settings.setGeolocationDatabasePath(getContext().getDir("geolocation", Context.MODE_PRIVATE).getPath());
    }

    /** Loads url; with check, a blank url is not loaded. */
    public void loadUrlWithCheck(String url, boolean check) {
        if (check && (url == null || url.trim().isEmpty())) {
            return;
        }
        loadUrl(url);
    }

    /** Calls the page's function name with the JSON data as its argument; the answer goes to callback. */
    public void callJsFunction(String name, String json, ValueCallback<String> callback) {
        evaluateJavascript("javascript:" + name + "(" + (json == null ? "" : json) + ")", callback);
    }
}
