/*
 * Shows a web page in an X5WebView and passes the page's verification result back to the caller.
 * The URL comes from a WebBean in the fragment arguments. initWidget sets up the web view once per
 * view and installs a JS bridge. That bridge's callback parses the string it receives as JSON into
 * a CaptchaBean, hands it to the VerificationCallback and removes this fragment. EventBus handlers
 * can queue a URL for onResume, reload the page, replace its URL, or clear the user and open the
 * main screen.
 */
package com.dravator.basic.core.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.network.HttpManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.location.LocationService;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.dao.model.events.LoadUrlEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshUrlEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.response.CaptchaBean;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;

import io.reactivex.Observer;

import host.FragmentHost;

import com.google.gson.Gson;

import app.api.UserApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.channel.FeatureSwitch;

import app.router.NavCallback2;

import app.router.RouterHelper;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

import bridge.JsBridge;

import app.util2.NetworkUtils;
import app.util2.ToastUtils2;

import web.gesture.PrivacyAgreementManager;

import app.user.UserManager;

import app.util.RouteNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.Disposable;

/**
 * 网页Fragment
 */

public class CaptchaWebFragment extends BaseWebViewFragment {

    /**
     * WEB_BEAN_KEY is read back in onCreate; SMS_FRAGMENT_TAG_KEY is only written, by the
     * two-argument newInstance.
     */
    public static final String WEB_BEAN_KEY = "web_bean";
    public static final String SMS_FRAGMENT_TAG_KEY = "sms_fragment_tag";

    /**
     * Set in onCreate from the parent fragment when one exists, and passed to the JsBridge in
     * initWidget.
     */
    public FragmentHost parentHost;

    public WebBean webBean;
    public boolean shouldReload;
    /**
     * Filled by a LoadUrlEvent and loaded in a later onResume once the user is both logged in and
     * authenticated; cleared after it is loaded.
     */
    public String pendingUrl;
    public ImageView leftBackView;
    /**
     * Receives the parsed page result; while it is null, strings arriving from the page are
     * ignored and the fragment stays in place.
     */
    public VerificationCallback verificationCallback;

    /**
     * The page string is parsed with Gson as CaptchaBean JSON, so malformed JSON throws here.
     * After the callback, the fragment removes itself from its parent FragmentManager with a
     * normal commit.
     */
    private void loadUrlFromJs(String url) {
        if (null != verificationCallback) {
            CaptchaBean captchaBean = new Gson().fromJson(url, CaptchaBean.class);
            if (verificationCallback != null) {
                verificationCallback.onVerified(captchaBean);
            }
            FragmentManager fragmentManager = getParentFragmentManager();
            if (null != fragmentManager) {
                fragmentManager.beginTransaction().remove(this).commit();
            }
        }
    }

    @Override
    public void onCanGoBackChanged(boolean canGoBack) {
        super.onCanGoBackChanged(canGoBack);
        if (leftBackView != null) {
            leftBackView.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Empty action passed to doFinally in uploadReporterInfo.
     */
    public static void doNothing() throws Exception {
        // 什么都不做
    }

    /**
     * Runs only when the upload feature switch is on. It collects the push client id, the current
     * latitude and longitude as strings, and the token if one exists. The request is made on the
     * io scheduler and observed on the main thread. Errors are printed; success is not acted on.
     */
    public final void uploadReporterInfo() {
        if (FeatureSwitch.isUploadEnabled()) {
            ReporterUploadParams reporterUploadParams = new ReporterUploadParams();
            reporterUploadParams.setDeviceToken(PushManager.getInstance().getClientid(context));
            reporterUploadParams.setLatitude(String.valueOf(LocationService.getInstance().getLatitude()));
            reporterUploadParams.setLongitude(String.valueOf(LocationService.getInstance().getLongitude()));
            TokenInfoBean injectUserInfoBean = UserManager.getInstance().getUserInfo().getTokenInfo();
            if (null != injectUserInfoBean) {
                reporterUploadParams.setToken(injectUserInfoBean.getToken());
            }
            HttpManager.getInstance()
                    .createService(UserApi.class)
                    .uploadReporterInfo(reporterUploadParams.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(CaptchaWebFragment::doNothing)
                    .subscribe(new Observer<CommonResponse>(){

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * A null WebBean is simply not stored, so onCreate reads null for it.
     */
    public static CaptchaWebFragment newInstance(WebBean webBean) {
        CaptchaWebFragment fragment = new CaptchaWebFragment();
        Bundle args = new Bundle();
        if (null != webBean) {
            args.putParcelable(WEB_BEAN_KEY, webBean);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public static CaptchaWebFragment newInstance(FragmentHost fragmentHost, WebBean webBean) {
        CaptchaWebFragment fragment = new CaptchaWebFragment();
        Bundle args = new Bundle();
        // fragmentHost must be non-null, because its tag is read here.
        args.putString(SMS_FRAGMENT_TAG_KEY, fragmentHost.getTag());
        if (null != webBean) {
            args.putParcelable(WEB_BEAN_KEY, webBean);
        }
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Pauses the page and its timers and reports the window as invisible while the fragment is
     * paused.
     */
    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
            webView.dispatchWindowVisibilityChanged(View.INVISIBLE);
        }
    }

    /**
     * Resumes the page and reports the window as visible again.
     */
    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (webView != null) {
            webView.onResume();
            webView.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }

    public ShareInfo shareInfo;

    public boolean showLeftBack;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Defaults to false when the argument is missing.
        showLeftBack = bundle.getBoolean("SHOW_LEFT_BACK", false);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // initialized is cleared in onDestroyView, so this setup runs once for each created view
        // and not again on later calls.
        if (!initialized) {
            initialized = true;
            webView = (X5WebView) rootView.findViewById(R.id.webView);
            WebSettings settings = webView.getSettings();
            // Caching is turned off, so each load fetches the page rather than reusing cached
            // content.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded inside this same web view instead of being handed to
                    // another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            settings.setJavaScriptEnabled(true);
            // Exposed to page scripts under the name jsBridge, with JavaScript enabled on the line
            // before; its string callback leads to loadUrlFromJs.
            webView.addJavascriptInterface(new JsBridge(parentHost, s -> loadUrlFromJs(s)), "jsBridge");
            // Runs after the client and the bridge are installed, so the first page already has
            // both.
            loadPageUrlOrShowError();
            KeyboardUtils.hideSoftInput(activity);
            webView.getSettings().setDisplayZoomControls(false);
        }
    }

    @Override
    public void setOrientation(int requestOrientation) {
        super.setOrientation(requestOrientation);
        if (getActivity() == null) {
            return;
        }
        // 0, 1 and 2 map to unspecified, landscape and portrait; any other value leaves the
        // orientation as it is.
        if (requestOrientation == 0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if (requestOrientation == 1) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (requestOrientation == 2) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cookies are cleared on destroy only when the bean's type is 6.
        if (webBean != null && webBean.getType() == 6) {
            clearCookies();
        }
    }

    public void clearCookies() {
        // createInstance is called before CookieManager is used; session cookies and then all
        // cookies are removed.
        CookieSyncManager.createInstance(requireContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    public boolean initialized = false;

    @Override
    public boolean onBackPressed() {
        // Takes the back press while the page has history; returning false lets the host handle
        // it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // For type 6 beans, once the page has moved past its first history entry, the finished URL
        // is written back into webBean, so later reads of its URL return the current page.
        if (webBean.getType() == 6 && webView.canGoBack()) {
            if (!TextUtils.isEmpty(url)) {
                webBean.setUrl(url);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            // The parent fragment is cast to FragmentHost, so a parent that does not implement it
            // throws ClassCastException.
            if (null != getParentFragment()) parentHost = (FragmentHost) getParentFragment();
            webBean = getArguments().getParcelable(WEB_BEAN_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pendingUrl) && webView != null) {
            // Both a logged-out and an unauthenticated user are sent to login, and the URL stays
            // queued so a later resume can load it.
            if (!UserManager.getInstance().isLoggedIn()) {
                RouteNavigator.gotoLogin(activity);
            } else {
                if (!UserManager.getInstance().isAuthenticated()) {
                    RouteNavigator.gotoLogin(activity);
                } else {
                    webView.loadUrl(pendingUrl);
                    pendingUrl = null;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent event) {
        if (event != null) {
            // Only queues the URL; it is loaded in onResume.
            pendingUrl = event.getUrl();
        }
    }

    public void onRefresh(WebBean webBean) {
        if (webBean != null) {
            String url = webBean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // A null bean or an empty URL is ignored.
                webView.loadUrlWithCheck(url, true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing initialized makes initWidget set up the next view again; shareListener is
        // dropped along with the view because it calls into webView.
        initialized = false;
        shareListener = null;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_captcha_url;
    }

    public void loadPageUrlOrShowError() {
        // An empty URL shows a toast and finishes the entire host activity, not only this
        // fragment.
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils2.showToast(R.string.url_empty);
            activity.finish();
        } else {
            // With no network, the web view is hidden and nothing is loaded here.
            if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NONE) { // 无网络
                webView.setVisibility(View.GONE);
            } else { // 有网络
                webView.setVisibility(View.VISIBLE);
                removeMapJsInterface();
                webView.loadUrlWithCheck(webBean.getUrl(), true);
            }
        }
    }

    public final void removeMapJsInterface() {
        // The jsInterface object is removed only for URLs that contain this host string; jsBridge
        // stays installed.
        if (webBean != null && !TextUtils.isEmpty(webBean.getUrl()) && webBean.getUrl().contains("t1.a-map.link")) {
            webView.removeJavascriptInterface("jsInterface");
        }
    }

    // 将直播协议前缀替换为直播 H5 页面地址
    public final String getLiveUrl() {
        // Only URLs that start with the prefix are rewritten, and empty ones are returned
        // unchanged; replace swaps every occurrence of the prefix, not just the leading one.
        String url = webBean.getUrl();
        return PrivacyAgreementManager.Companion.isNotEmpty(url) && url.startsWith("MediaConvergenceXinhua-LIVE")
                ? url.replace("MediaConvergenceXinhua-LIVE",
                "https://live.example/statics/live-h5/index.html") : url;
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
    }

    @Override
    public void hideTitleBar(boolean hideTitleBar) {
        super.hideTitleBar(hideTitleBar);
    }

    /**
     * Overridden with an empty body, so calls to this hook do nothing in this fragment.
     */
    @Override
    public void finishActivity() {
    }

    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only the WEIXIN and WEIXIN_CIRCLE targets notify the page through
            // shareSuccessCallback, and the script's return value is discarded.
            if (share_media == SHARE_MEDIA.WEIXIN
                    || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                webView.evaluateJavascript("javascript:shareSuccessCallback()", s -> ignoreShareResult(s));
            }
        }

        public static void ignoreShareResult(String s) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }


        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            // Each event names its target fragment, and only that instance reloads, since every
            // registered instance receives the event.
            if (refreshEvent.getFragment() == this) {
                webView.reload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(RefreshUrlEvent event) {
        if (event != null) {
            if (event.getFragment() == this) {
                // The new URL is stored in webBean before loading, so later loads use it.
                webBean.setUrl(event.getUrl());
                onRefresh(webBean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent cancellationEvent) {
        if (cancellationEvent != null) {

            // The upload runs before the user is cleared, so it can still read the token.
            uploadReporterInfo();

            UserManager.getInstance().setUser(null);
            // Navigation is posted one second later through the web view's message queue.
            webView.postDelayed(this::navigateToMain, 1000);
        }
    }

    private void navigateToMain() {
        // Posts a LoginSuccessEvent with a null payload, then opens /main/main with cancellation
        // set to true and fade transitions.
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        RouterHelper.getInstance().build("/main/main")
                .withBoolean("cancellation", true)
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(activity, new NavCallback2(activity));

    }

    @Override
    public void showShareButton(boolean shouldHide) {
        super.showShareButton(shouldHide);
    }

    public void updateShareData(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public interface VerificationCallback {
        void onVerified(CaptchaBean captchaBean);
    }

    /**
     * Must be set before the page calls the bridge; otherwise results are dropped.
     */
    public void setVerificationCallback(VerificationCallback verificationCallback) {
        this.verificationCallback = verificationCallback;
    }
}
