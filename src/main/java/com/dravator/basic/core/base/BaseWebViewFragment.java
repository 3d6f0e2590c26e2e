/*
 * Abstract base fragment that hosts a Tencent X5 WebView and wires it to the rest of the app.
 * initWidget finds or creates the WebView, registers the JavaScript bridges and installs the
 * chrome and view clients held in fields. Navigation runs from shouldOverrideUrlLoading through
 * handleUrlLoading to parseUrl, which hands a URL to a system intent, a scheme handler or a new
 * routed page, or returns false so the WebView loads it itself. Page progress, titles and back
 * state reach overridable hooks, and full-screen video moves the page's custom view into the
 * activity's content container, whose hierarchy listener hides and restores the system bars.
 * Lifecycle callbacks pause, resume and tear down the WebView, the shared video player and the
 * lifecycle bridge in step with the fragment.
 */
package com.dravator.basic.core.base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import dialog.CommonDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.JsBridgeScanner;
import app.util.OrientationHelper;
import app.util.ShareHelper;
import app.util.StatusBarUtils;
import app.util.TextZoomHelper;
import app.util.WebPermissionHelper;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.events.EntryUserIdEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.client.bridge.data.ShareData;

import kotlin.Unit;

import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import com.alibaba.android.arouter.launcher.ARouter;

import app.news.list.ExtendedWebViewClient;

import net.dravator.jssdk.JsBridge2;

import org.greenrobot.eventbus.ThreadMode;

import player.VideoPlayerManager;

import app.jsbridge.AppJSBridge;
import app.jsbridge.JsBridgeHandler;
import app.jsbridge.WebJsInterface;
import app.jsbridge.WebLifecycleBridge;

import app.util2.ImageUtils;
import app.util2.Logger;
import app.util2.ResourceInterceptor;
import app.util2.SpUtils;
import app.util2.ToastUtils2;
import app.util2.UrlUtils;

import app.bridge.SchemeUrlHandler;
import app.bridge.WebMediaManager;
import app.bridge.WebResponseFilter;

import web.gesture.WebViewGestureProxy;
import web.gesture.WebViewTouchHandler;

import tq.ImageMenuDialog;
import tq.LongClickConfig;
import tq.WebImageUtils;

import ui.dialog.CommonAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.bridge.WebNavigator;

/**
 * WebView 统一处理的 fragment
 */
public abstract class BaseWebViewFragment extends BaseFragment {
    public static final String TAG = "BaseWebViewFragment";
    /** The host activity, kept from onAttach. */
    public android.app.Activity mActivity;
    /** When the page was entered (as BaseActivity keeps it), for the stay time of its tracking. */
    public long enterTime;

    /**
     * Caches the host activity and the attach time; the full-screen listener, finishActivity and
     * the dialog builders read mActivity, so it is null until this runs.
     */
    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        enterTime = System.currentTimeMillis();
    }
    /**
     * Receives lifecycle codes: 0 from onPause, 1 from the delayed resume notification and 2 from
     * onDestroy, before its callback is cleared.
     */
    public WebLifecycleBridge lifecycleBridge;
    public JsBridge2 jsBridge;
    public JsBridgeHandler jsBridgeHandler;
    /**
     * Only while this is true does ResizeJsInterface resize the WebView to the page height
     * reported by JavaScript; it is set through setNewPaperReset.
     */
    public boolean newPaperReset;
    /**
     * Set once requestGeolocation reports success; after that, geolocation prompts go straight to
     * the default handling without asking again.
     */
    public boolean geoPermissionGranted;
    public LongClickConfig longClickConfig;
    /**
     * Non-null from showBackDialog until that dialog is dismissed; while it is set, onBackPressed
     * dismisses it instead of navigating.
     */
    public CommonDialog backDialog;
    /**
     * The activity's android.R.id.content view, captured in initWidget. Full-screen video views
     * are added to it, and without it showCustomView does nothing.
     */
    public ViewGroup fullscreenContainer;
    /**
     * Callback for the current full-screen view; hideCustomView invokes it so the page learns its
     * custom view was hidden.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public OrientationHelper orientationHelper;
    /**
     * Created lazily by getHierarchyChangeListener and reused for every full-screen session.
     */
    public ViewGroup.OnHierarchyChangeListener hierarchyChangeListener;
    /**
     * System UI flags saved when the full-screen view is added and handed back to showNavKey when
     * it is removed.
     */
    public int systemUiVisibility;
    public X5WebView webView;
    public WebJsInterface webJsInterface;
    public AppJSBridge appJSBridge;
    /**
     * 当前页面是否已回调加载完成
     */
    public boolean pageFinished = false;
    /**
     * Guards initFontSize so the stored text zoom is applied only on its first call;
     * changeTextSize applies it again on every event regardless of this flag.
     */
    public boolean needInitFontSize = true;
    /**
     * One menu dialog reused across long presses and reconfigured with the new image URL each
     * time.
     */
    public ImageMenuDialog imageMenuDialog = null;
    /**
     * Recorded in onPause from the shared player's state, before the tag check, and read in
     * onResume to decide whether to resume playback.
     */
    public boolean wasVideoPlaying = false;
    /**
     * Chrome client set on this fragment's WebView: it supplies video posters, asks for
     * geolocation and media permissions, tracks progress and titles, and handles full-screen views
     * and file choosing.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public Bitmap getDefaultVideoPoster() {
            // URLs containing either marker get a blank 10 by 10 bitmap as the poster; any other
            // URL keeps the default poster.
            String url = webView.getUrl();
            if (!url.contains("mapps/LIVE") && !url.contains("xhmm-live-h5")) {
                return super.getDefaultVideoPoster();
            }
            // 直播页面使用空白封面
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // The first prompt goes through WebPermissionHelper; its success lambda sets
            // geoPermissionGranted, so later prompts reach the default handler directly.
            if (geoPermissionGranted) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                WebPermissionHelper.INSTANCE.requestGeolocation(BaseWebViewFragment.this, origin, callback,
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                geoPermissionGranted = true;
                                return null;
                            }
                        });
            }
        }

        @Override
        public void onHideCustomView() {
            // Removes the fragment's copy of the custom view, then tells a subclass the ready view
            // is gone and clears readyView, so the dismissal is reported once.
            super.onHideCustomView();
            hideCustomView();
            if (readyView != null) {
                onViewDismissed(readyView);
                readyView = null;
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Each camera or microphone request gets a confirmation dialog; agreeing grants every
            // resource the page asked for, and refusing denies the whole request.
            new CommonAlertDialog(mContext).create()
                    .setMessage(request.getOrigin() + " 请求使用您的摄像头或麦克风，是否允许？")
                    .setBold(false).setPositiveButton("同意", view -> request.grant(request.getResources())).setBold(true)
                    .setNegativeButton("拒绝", (view, text) -> request.deny()).setBold(true).show();
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Progress reported after the fragment is detached is ignored, so the hooks never run
            // without an activity.
            if (getActivity() == null) {
                return;
            }
            BaseWebViewFragment.this.onProgressChanged(progress);
            // Treats 99 or more as loaded. The first such report sets pageFinished and calls
            // onWebViewPageFinished with an empty URL, and later reports are skipped until
            // progress drops below 99 again: 40, 99, 100 gives one call, while 40, 99, 30, 100
            // gives two. onPageFinished in the view client calls the same hook separately.
            if (progress >= 99) {
                if (!pageFinished) {
                    pageFinished = true;
                    onWebViewPageFinished(view, "");
                }
            } else {
                pageFinished = false;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The title is forwarded only if it is empty or not part of the page URL, so a title
            // that merely repeats the address is not shown; a null title is passed as an empty
            // string.
            if (TextUtils.isEmpty(title) || !view.getUrl().contains(title)) {
                BaseWebViewFragment.this.onReceivedTitle(title == null ? "" : title);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // readyView is set and onViewReady is called even when showCustomView declines to
            // place the view.
            super.onShowCustomView(view, callback);
            showCustomView(view, callback);
            readyView = view;
            onViewReady(view);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                WebChromeClient.FileChooserParams params) {
            // Returning true tells the WebView the callback is taken; with a null view the method
            // returns without answering it.
            if (view == null) {
                return true;
            }
            // From Android 13 the image-media read permission is checked, and on earlier versions
            // the external-storage write permission. When the permission is missing an explanation
            // dialog comes first; otherwise the chooser opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(requireContext(),
                        "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                    showStoragePermissionDialog(callback, params);
                } else {
                    WebPermissionHelper.INSTANCE.openFileChooser(BaseWebViewFragment.this, callback, "", false);
                }
            } else if (ContextCompat.checkSelfPermission(requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                showStoragePermissionDialog(callback, params);
            } else {
                WebPermissionHelper.INSTANCE.openFileChooser(BaseWebViewFragment.this, callback, "", false);
            }
            return true;
        }
    };
    /**
     * View client that logs page events, filters and intercepts resources, and sends URL
     * navigation to system intents or to handleUrlLoading.
     */
    public final WebViewClient webViewClient = new ExtendedWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (view == null) {
                return;
            }
            // After each load the view is focused and enabled, then the subclass hook runs, the
            // page is asked for its height and the back state is reported.
            view.requestFocus(View.FOCUS_DOWN);
            view.setEnabled(true);
            Logger.d(TAG, "onPageFinished: " + url);
            super.onPageFinished(view, url);
            onWebViewPageFinished(webView, url);
            resizeWebView();
            onCanGoBackChanged(webView.canGoBack());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.d(TAG, "onPageStarted: " + url);
            // Media played through WebMediaManager is stopped whenever a new page starts loading.
            onCanGoBackChanged(view.canGoBack());
            WebMediaManager.getInstance().stop();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the request; no certificate error is ever allowed to
            // proceed.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Each stage receives the previous result: WebResponseFilter filters the default
            // response, and ResourceInterceptor gets the filtered one and returns what the WebView
            // uses.
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            WebResourceResponse filteredResponse = WebResponseFilter.INSTANCE.filter(response, url);
            return ResourceInterceptor.getInstance().intercept(mContext, filteredResponse, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Resets pageFinished so the progress path can report the next page as finished.
            pageFinished = false;
            String requestUrl = request.getUrl().toString();
            Logger.d(TAG, "shouldOverrideUrlLoading: " + requestUrl);
            Uri url = request.getUrl();
            // An http or https URL marks back navigation as available before the request is
            // resolved. The rest is handled by the string overload, and a missing URL returns
            // false so the WebView loads it.
            if (url != null) {
                if (!TextUtils.isEmpty(url.toString())
                        && (url.toString().startsWith("http://") || url.toString().startsWith("https://"))) {
                    onCanGoBackChanged(true);
                }
                return shouldOverrideUrlLoading(view, url.toString());
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d(TAG, "shouldOverrideUrlLoading: " + url);
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                onCanGoBackChanged(true);
            }
            // URLs starting with the payment prefixes or tel: skip this block and go to a plain
            // VIEW intent below; every other URL is checked for the platformapi startapp pattern.
            if (!url.startsWith("alipays:") && !url.startsWith("alipay") && !url.startsWith("weixin://wap/pay?")
                    && !url.startsWith("tel:")) {
                // Intent parsing is used when the URL contains platformapi/startapp, or, above
                // Android 6.0, when it contains both platformapi and startapp anywhere. A URL with
                // platformapi/?startapp takes the intent path on Android 8 but goes to
                // handleUrlLoading on Android 6.0.
                if (!url.contains("platformapi/startapp")
                        && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || !url.contains("platformapi") || !url.contains("startapp"))) {
                    return handleUrlLoading(view, url);
                }
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding the browsable category and clearing component and selector limit the
                    // parsed intent to activities that accept browsable links. Parse or start
                    // failures are only logged, and the URL still counts as handled.
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // 支付、拨号等交给系统处理
            Intent intent = new Intent();
            // A payment or dial URL is always reported as handled, even when no activity can open
            // it.
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    };
    /**
     * The full-screen view now in fullscreenContainer. The hierarchy listener clears it when the
     * view is removed, which lets showCustomView accept a new one.
     */
    public View customView = null;
    /** The page's full-screen view handed to onViewReady, until onViewDismissed. */
    public View readyView;

    /** A page's full-screen view (a playing video) is shown; a page that places it itself overrides this. */
    public void onViewReady(View view) {
    }

    /** The full-screen view given to onViewReady is gone. */
    public void onViewDismissed(View view) {
    }

    /**
     * QR codes scanned from a long-pressed image go to parseUrl with openInNewPage true, so they
     * open as a new page instead of replacing this one.
     */
    private void openScannedUrl(String url) {
        parseUrl(webView, url, true);
    }

    /**
     * Result of a scan started by the bridge, passed back to the page through appJSBridge; it
     * returns null to satisfy the Kotlin Unit function type.
     */
    private Unit onScanResult(String result) {
        AppJSBridge appJSBridge = this.appJSBridge;
        if (appJSBridge != null) {
            appJSBridge.onScanResult(result);
        }
        return null;
    }

    /**
     * Run 100 ms after onResume, so the WebView has resumed before the bridge is told.
     */
    private void notifyResumed() {
        WebLifecycleBridge bridge = lifecycleBridge;
        if (bridge != null) {
            bridge.onLifecycleChanged(1);
        }
    }

    /**
     * Opens the chooser after the user agrees in the storage dialog; the view argument is not
     * used.
     */
    private void openFileChooser(ValueCallback callback, View view) {
        WebPermissionHelper.INSTANCE.openFileChooser(this, callback, "", false);
    }

    /**
     * Tells the page its custom view is hidden, ignoring any exception from the callback, then
     * removes the view. The removal fires the hierarchy listener, which clears customView and
     * restores the system UI.
     */
    public void hideCustomView() {
        if (customView != null && fullscreenContainer != null) {
            try {
                IX5WebChromeClient.CustomViewCallback callback = customViewCallback;
                if (callback != null) {
                    callback.onCustomViewHidden();
                }
            } catch (Exception e) {
            }
            fullscreenContainer.removeView(customView);
        }
    }

    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Without a container the view is not shown and the callback is left alone. If a view is
        // already full screen, the new one is refused by hiding it at once.
        if (fullscreenContainer == null) {
            return;
        }
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        view.setBackgroundColor(Color.BLACK);
        // The listener must be set before addView; otherwise onChildViewAdded would not run for
        // this view and the bars would stay visible.
        fullscreenContainer.setOnHierarchyChangeListener(getHierarchyChangeListener());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        fullscreenContainer.addView(customView, params);
    }

    /**
     * Decides where a URL that is neither a payment nor a dial link goes: a system intent for
     * intent: and tel: links, an external app for URLs UrlUtils marks, and otherwise parseUrl with
     * the subclass's new-page choice. Its result becomes the override result, so false lets the
     * WebView load the URL.
     */
    public boolean handleUrlLoading(WebView view, String url) {
        if (url.startsWith("newtab:")) {
            url = url.substring(7);
        }
        // Any scheme not starting with http comes here. For schemes other than intent: and tel:
        // the intent stays null, and any exception from parsing or starting is swallowed, so the
        // URL falls through to parseUrl.
        if (!url.startsWith("http")) {
            Intent intent = null;
            try {
                if (url.startsWith("intent:")) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                } else if (url.startsWith("tel:")) {
                    intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                }
                startActivity(intent);
                return true;
            } catch (Exception e) {
            }
        } else if (UrlUtils.shouldOpenExternally(url)) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        }
        return parseUrl(view, url, shouldOpenInNewPage());
    }

    /**
     * Collects query parameters into a map, so a?x=1&y=2 gives x=1 and y=2. A null URL is parsed
     * as empty and gives an empty map, and names not registered beforehand are accepted with every
     * character of their values allowed except NUL.
     */
    public HashMap<String, String> getUrlParams(String url) {
        HashMap<String, String> map = new HashMap<>();
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.parseUrl(url == null ? "" : url);
        Set<String> parameterSet = sanitizer.getParameterSet();
        if (!parameterSet.isEmpty()) {
            for (String name : new TreeSet<>(parameterSet)) {
                map.put(name, sanitizer.getValue(name));
            }
        }
        return map;
    }

    /**
     * Returns the cached listener, creating it on first use. showCustomView attaches it to the
     * container, and it detaches itself when the view is removed.
     */
    public final ViewGroup.OnHierarchyChangeListener getHierarchyChangeListener() {
        ViewGroup.OnHierarchyChangeListener listener = hierarchyChangeListener;
        if (listener != null) {
            return listener;
        }
        return hierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // 进入全屏
                systemUiVisibility = mActivity.getWindow().getDecorView().getSystemUiVisibility();
                CommonUtil.hideSupportActionBar(mActivity, true, true);
                CommonUtil.hideNavKey(mActivity);
                // The orientation helper is created on the first full-screen entry and kept for
                // later ones; auto-rotation is on only while a view is full screen.
                if (orientationHelper == null) {
                    orientationHelper = new OrientationHelper(mActivity);
                }
                orientationHelper.setAutoRotateEnabled(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // 退出全屏
                ((ViewGroup) parent).setOnHierarchyChangeListener(null);
                customView = null;
                orientationHelper.setAutoRotateEnabled(false);
                orientationHelper.disableListener();
                CommonUtil.showSupportActionBar(mActivity, true, true);
                CommonUtil.showNavKey(mActivity, systemUiVisibility);
                StatusBarUtils.restoreStatusBar(mActivity);
            }
        };
    }

    /**
     * Passes video options to the X5 extension. When getX5WebViewExtension returns null nothing is
     * set, and any exception is printed and ignored.
     */
    public final void initX5VideoParams() {
        try {
            if (webView.getX5WebViewExtension() != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("standardFullScreen", false);
                bundle.putBoolean("supportLiteWnd", false);
                bundle.putInt("DefaultVideoScreen", 1);
                webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL on a new routed page, without the getHtmlTitle flag that parseUrl adds.
     */
    public void openWebPage(String url) {
        ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", url)).navigation();
    }

    /**
     * Asks the page for its body height. The script calls the Resize interface registered in
     * initWidget, which applies the height only when newPaperReset is set.
     */
    public final void resizeWebView() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.evaluateJavascript("javascript:Resize.resize(document.body.getBoundingClientRect().height)", null);
        }
    }

    /**
     * Explains why storage access is needed. Agreeing opens the chooser; refusing calls onRefuse
     * and completes the callback with null, so the page's request is answered with no files.
     */
    public final void showStoragePermissionDialog(ValueCallback<Uri[]> callback,
            WebChromeClient.FileChooserParams params) {
        new CommonAlertDialog(mContext).create()
                .setMessage("示例资讯需要访问您的存储设备来选择图片，用于设置头像、意见反馈等功能。请在“系统设置”或授权对话框中允许“存储空间”权限")
                .setBold(false).setPositiveButton("同意", view -> openFileChooser(callback, view)).setBold(true)
                .setNegativeButton("拒绝", (view, text) -> {
                    onRefuse(view, text);
                    callback.onReceiveValue(null);
                }).setBold(true).show();
    }

    /**
     * Returns the parsed number, or the default for null or non-numeric text: "12" gives 12, while
     * "1.5" or "abc" gives defaultValue.
     */
    public final int parseIntOrDefault(String value, int defaultValue) {
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Reapplies the stored text zoom, defaulting to 2 when none is saved, and measures the page
     * height again because text size changes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(ChangeTextSizeEvent event) {
        if (webView == null) {
            return;
        }
        TextZoomHelper.applyTencentTextZoom(SpUtils.getInt(getContext(), "WORD_SIZE", 2), webView);
        resizeWebView();
    }

    /**
     * Assumes initWidget has already set webView; the script's result is discarded.
     */
    public void evaluateJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }

    public void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * Steps back through web history while possible and finishes the host activity once none is
     * left.
     */
    public void goBackUntilFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    /**
     * A subclass that returns 0 from getContentView gets the default WebView layout.
     */
    @Override
    public int getLayoutId() {
        return getContentView() == 0 ? com.dravator.basic.core.R.layout.fragment_base_webview : getContentView();
    }

    public void initFontSize() {
        if (needInitFontSize) {
            needInitFontSize = false;
            TextZoomHelper.applyTencentTextZoom(SpUtils.getInt(getContext(), "WORD_SIZE", 2), webView);
        }
    }

    /**
     * Needs the root view to exist. It takes the WebView from the layout or creates one that is
     * not attached, registers the bridges, installs the clients, and sets up download and
     * long-press handling. Bridge fields that are already set are reused, so a subclass may assign
     * them before calling this.
     */
    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        if ((webView = (X5WebView) rootView.findViewById(com.dravator.basic.core.R.id.webView)) == null) {
            webView = new X5WebView(getContext());
        }
        if (webJsInterface == null) {
            webJsInterface = new WebJsInterface(getContext(), webView);
        }
        webView.addJavascriptInterface(webJsInterface, "");
        if (appJSBridge == null) {
            appJSBridge = new AppJSBridge(this);
        }
        if (lifecycleBridge == null) {
            lifecycleBridge = new WebLifecycleBridge(this);
        }
        if (jsBridge == null) {
            if (jsBridgeHandler == null) {
                jsBridgeHandler = new JsBridgeHandler(this);
            }
            // The handler is created only when a new JsBridge2 is needed, and an existing one is
            // reused.
            jsBridge = new JsBridge2(mActivity, jsBridgeHandler);
        }
        // Pages reach these objects under the names appJSBridge, Resize and xhAppJSBridge.
        webView.addJavascriptInterface(appJSBridge, "appJSBridge");
        webView.addJavascriptInterface(new ResizeJsInterface(), "Resize");
        webView.addJavascriptInterface(jsBridge, "xhAppJSBridge");
        initX5VideoParams();
        webView.setGeolocationEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // One touch handler serves as the callback client and, wrapped in a gesture proxy, as the
        // client extension.
        WebViewTouchHandler callbackClient = new WebViewTouchHandler(webView);
        webView.setWebViewCallbackClient(callbackClient);
        webView.setWebViewClientExtension(new WebViewGestureProxy(callbackClient));
        // The full-screen container is captured only while the fragment is added; otherwise it
        // stays null and full-screen views are not shown.
        if (getActivity() != null && isAdded()) {
            fullscreenContainer = (ViewGroup) getActivity().getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        }
        // A subclass can supply its own config. The default enables the image menu with save and
        // scan, and opens scanned codes through openScannedUrl.
        if ((longClickConfig = createLongClickConfig()) == null) {
            longClickConfig = LongClickConfig.builder().setEnable(true).setShowSave(true).setShowScan(true)
                    .setOnQrCodeResult(url -> openScannedUrl(url)).build();
        }
        // Downloads are not handled in the WebView; the URL goes to whatever activity can view it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                    long contentLength) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.addCategory("android.intent.category.BROWSABLE");
                startActivity(intent);
            }
        });
        webView.setOnLongClickListener(new ImageLongClickListener());
    }

    public boolean isNewPaperReset() {
        return newPaperReset;
    }

    public void jsBridgeScan() {
        // Starts a scan for the page; the result returns through onScanResult to appJSBridge.
        JsBridgeScanner.INSTANCE.scan(this, result -> onScanResult(result));
    }

    public void jsBridgeShare(ShareData data) {
        ShareInfo shareInfo = ShareInfo.getShareInfo(data);
        // Converts the bridge's share data to ShareInfo and opens the share flow with both flags
        // false.
        ShareHelper.getInstance().share(requireActivity(), shareInfo, false, false);
    }

    /**
     * Renders an HTML string as text/html in UTF-8 with no base URL or history URL.
     */
    public void loadHtmlData(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Order matters: a full-window video is exited first, then an open back dialog is dismissed,
     * then web history steps back. False leaves the press to the host.
     */
    @Override
    public boolean onBackPressed() {
        if (VideoPlayerManager.backFromWindowFull(mContext)) {
            return true;
        }
        CommonDialog dialog = backDialog;
        if (dialog != null) {
            dialog.dismiss();
            return true;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The shared player is released only when its tag matches this fragment's tag, so another
        // screen's playback is left alone.
        if (VideoPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.releaseAllVideos();
        }
        WebMediaManager.getInstance().stop();
        if (webJsInterface != null) {
            webJsInterface.onDestroy();
            webJsInterface = null;
        }
        if (jsBridge != null) {
            jsBridge = null;
        }
        if (lifecycleBridge != null) {
            lifecycleBridge.onLifecycleChanged(2);
            lifecycleBridge.setCallback(null, null);
            lifecycleBridge = null;
        }
        // The WebView is taken out of its parent before destroy. removeAllViews on the parent
        // removes every child there, not only the WebView.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes both changeTextSize handlers when the view goes away.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoManager videoManager = VideoPlayerManager.instance();
        // wasVideoPlaying records whether any video is playing, but only this fragment's video,
        // matched by tag, is paused.
        if ((wasVideoPlaying = videoManager.isPlaying()) && videoManager.getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.onPause();
        }
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        if (lifecycleBridge != null) {
            lifecycleBridge.onLifecycleChanged(0);
        }
        if (webJsInterface != null) {
            webJsInterface.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if something was playing at pause and the player still holds this
        // fragment's tag.
        if (wasVideoPlaying && VideoPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            VideoPlayerManager.onResume();
        }
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
            webView.postDelayed(() -> notifyResumed(), 100L);
        }
    }

    /**
     * Returns true when the URL is dealt with here. The account-cancellation path loads in this
     * view, scheme handlers may claim the URL, and with openInNewPage it opens through
     * WebNavigator or else as a routed page with getHtmlTitle. Otherwise it returns false and the
     * WebView loads the URL.
     */
    public boolean parseUrl(WebView view, String url, boolean openInNewPage) {
        if (url.contains("/safeCenter/cancellationAccount")) {
            view.loadUrl(url);
            return true;
        }
        if (SchemeUrlHandler.INSTANCE.handle(mContext, url)) {
            return true;
        }
        if (openInNewPage) {
            if (!WebNavigator.openUrl(mContext, url)) {
                ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", url))
                        .withBoolean("getHtmlTitle", true).navigation();
            }
            return true;
        }
        return false;
    }

    public void setNewPaperReset(boolean newPaperReset) {
        this.newPaperReset = newPaperReset;
    }

    /**
     * Only builds the dialog; showing it is left to the caller. The callback gets 1 on confirm and
     * 0 on cancel, its return value is ignored, and dismissal clears backDialog so onBackPressed
     * stops intercepting.
     */
    public void showBackDialog(String title, String content, String buttonText,
            Function1<Integer, String> callback) {
        backDialog = new CommonDialog.CommonDialogBuilder(mActivity).setTitle(title).setMessage(content).setPositiveText(buttonText)
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        callback.invoke(1);
                    }

                    @Override
                    public void onCancel() {
                        callback.invoke(0);
                    }

                    @Override
                    public void onInput(String text) {
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        backDialog = null;
                    }
                }).build();
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTextSize(EntryUserIdEvent event) {
        // Calls the page's reloadData with the event's param and user id; param a and id 42 give
        // javascript:reloadData('a','42').
        String script = "javascript:reloadData('" + event.getParam() + "','" + event.getUserId() + "')";
        webView.evaluateJavascript(script, null);
    }

    /**
     * Called when the storage dialog is refused; it does nothing here, and because it is static,
     * subclasses cannot override it.
     */
    public static void onRefuse(View view, String text) {
    }

    public void onLoadErrorClick(View view) {
    }

    /**
     * Returning null selects the default long-click config built in initWidget.
     */
    public LongClickConfig createLongClickConfig() {
        return null;
    }

    /**
     * The default false makes handleUrlLoading leave ordinary http links to this WebView;
     * returning true sends them to a new page.
     */
    public boolean shouldOpenInNewPage() {
        return false;
    }

    /**
     * Receives true for each http or https navigation, and the real back state when a page starts
     * and finishes.
     */
    public void onCanGoBackChanged(boolean canGoBack) {
    }

    public void onEmptyViewClick(View view) {
    }

    public abstract int getContentView();

    /**
     * Compared with the shared player's play tag to decide whether pause, resume and destroy act
     * on the current video.
     */
    public String getVideoPlayerTag() {
        return "Js-Video";
    }

    public void hideLoadingView() {
    }

    public void hideProgressBar() {
    }

    public void hideTitleBar(boolean hide) {
    }

    public String jsBridgeCopyShareUrl() {
        return null;
    }

    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> callback) {
    }

    public void jsBridgeSharePoster() {
    }

    public void jsBridgeSingleShare(ShareInfo info, SHARE_MEDIA media) {
    }

    public void jsBridgeUpdateVisitCount(@NonNull String contentId, int visitCount) {
    }

    /**
     * Called for each progress report while the fragment is attached, before the 99 percent finish
     * check.
     */
    public abstract void onProgressChanged(int progress);

    public void onReceivedTitle(String title) {
    }

    /**
     * Called from the progress check with an empty URL and from onPageFinished with the real URL.
     */
    public abstract void onWebViewPageFinished(WebView view, String url);

    public void setOrientation(int orientation) {
    }

    public void showLoading(boolean show) {
    }

    public void showShareButton(boolean show) {
    }

    /**
     * 供 H5 回传页面高度
     */
    public class ResizeJsInterface {
        /**
         * Called through the Resize name by the script that resizeWebView runs.
         */
        @JavascriptInterface
        public void resize(float height) {
            // The work is posted to the UI thread, where layout params can be changed.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (newPaperReset) {
                        if (webView != null) {
                            // The CSS height is scaled by display density, but the raw height is
                            // kept when scaling does not enlarge it: 500 at density 2.0 gives
                            // 1000, and at 1.0 or 0.75 it stays 500. The width is set to the full
                            // screen width.
                            int scaledHeight = (int) (height * webView.getContext().getResources()
                                    .getDisplayMetrics().density);
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.width = webView.getContext().getResources().getDisplayMetrics().widthPixels;
                            layoutParams.height = !(scaledHeight > height) ? (int) height : scaledHeight;
                            webView.setLayoutParams(layoutParams);
                        }
                    }
                }
            });
        }
    }

    /**
     * 长按图片弹出菜单
     */
    public class ImageLongClickListener implements View.OnLongClickListener {

        /**
         * Only the item at position 1 acts: the image is loaded as a bitmap and saved, with a
         * toast on success or failure. Other positions just close the dialog.
         */
        private void onMenuItemClick(String imageUrl, Dialog dialog, int position) {
            dialog.dismiss();
            if (position == 1) {
                Glide.with(mContext).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                            boolean isFirstResource) {
                        ToastUtils2.show("保存失败");
                        // Returning false lets Glide also notify the target of the failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                            DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                            @Nullable Transition<? super Bitmap> transition) {
                        ImageUtils.saveBitmap(mContext, resource);
                        ToastUtils2.show("保存成功");
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // The menu appears only when a config with enabled options exists and the press hit an
            // image. The hit-test extra holds the image URL, and an empty one ends handling.
            if (webView != null && longClickConfig != null
                    && longClickConfig.getOptions() != null && longClickConfig.getOptions().isEnable()
                    && WebImageUtils.isImageHit(webView)) {
                String extra = webView.getHitTestResult().getExtra();
                boolean showSave = longClickConfig.getOptions().isShowSave();
                boolean showScan = longClickConfig.getOptions().isShowScan();
                if (TextUtils.isEmpty(extra)) {
                    return false;
                }
                if (imageMenuDialog == null) {
                    imageMenuDialog = new ImageMenuDialog(getContext());
                }
                imageMenuDialog.setCancelable(true);
                imageMenuDialog.setCanceledOnTouchOutside(true);
                imageMenuDialog.setWebView(webView);
                imageMenuDialog.setImageUrl(extra);
                imageMenuDialog.setShowScan(showScan);
                imageMenuDialog.setShowSave(showSave);
                imageMenuDialog.setOnQrCodeResult(longClickConfig.getOptions().getOnQrCodeResult());
                imageMenuDialog.setOnItemClickListener((dialog, position) -> onMenuItemClick(extra, dialog, position));
                imageMenuDialog.showMenu();
            }
            // Returns false in every case, so the long click is never reported as consumed.
            return false;
        }
    }
}
