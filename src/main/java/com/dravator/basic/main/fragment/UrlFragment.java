/*
 * Shows one web page inside an X5WebView and sets up the title bar's back, close and share buttons
 * from the WebBean's numeric type and from the page url's query parameters. initWidget reads the
 * WebBean from the arguments, runs setupTitleBar, which ends in applyUrlParams, and then
 * loadPageUrl, which shows a network error view when offline. Base-class callbacks for progress,
 * titles, page finish and back-history changes keep the progress bar, the title and an optional
 * floating back button in step with the page. Share data comes from the page via JavaScript, from
 * updateShareData, or from the current url and title. EventBus handlers reload the page, swap its
 * url, queue a url for the next onResume, pass audio state to the page and handle account
 * cancellation.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dialog.CommonDialog;

import app.network.HttpManager;

import app.util.ShareDialogHelper;
import app.util.StatusBarUtils;
import app.util.UrlChecker;
import app.util.RouteNavigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.bean.AudioControlEvent;
import com.dravator.basic.common.bean.AudioJSBean;
import com.dravator.basic.common.location.LocationService;
import app.bridge.WebNavigator;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CancellationEvent;
import com.dravator.basic.dao.model.events.LoadUrlEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.RefreshUrlEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.activity.MainActivity;

import span.LinkClickSpan;
import app.channel.FeatureSwitch;

import io.reactivex.Observer;

import com.google.gson.Gson;

import app.api.UserApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.router.NavCallback2;

import app.router.RouterHelper;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.ClickFilter;
import app.util2.NetworkUtils;
import app.util2.ToastUtils2;

import web.gesture.PrivacyAgreementManager;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.blankj.utilcode.util.SPUtils;

/**
 * Registered under this router path; both newInstance overloads build through it so that
 * "web_bean" and "getHtmlTitle" arrive as fragment arguments.
 */
@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {
    /**
     * Shows the network error state; tapping it retries loadPageUrl while the view exists and the
     * url is non-empty.
     */
    public EmptyLayout emptyLayout;
    /**
     * Page description from the "web_bean" argument; its type selects the title bar layout and
     * several behaviours, and for type 6 its url follows in-page navigation.
     */
    public WebBean webBean;
    /**
     * Guards initWidget so setup and the first load run once per view; onDestroyView resets it so
     * a recreated view is set up again.
     */
    public boolean initialized;


    public boolean showLeftBack;


    /**
     * When true, from "getHtmlTitle", the document's own title replaces the title text, except for
     * type 9.
     */
    public boolean showHtmlTitle;

    /**
     * Share title taken from the hgWebShareTitle url parameter; used only when no ShareInfo was
     * supplied.
     */
    public String shareTitle;
    /**
     * Share data supplied through updateShareData; when set, it takes precedence over the url and
     * title in the generic share branch.
     */
    public ShareInfo shareInfo;

    /**
     * Url queued by LoadUrlEvent; onResume loads it once the user is logged in with a valid token,
     * then clears it.
     */
    public String pendingUrl;

    /**
     * Floating back button created by addBackButton for showXHBack=1; while null,
     * onCanGoBackChanged has nothing to toggle.
     */
    public ImageView backButton;

    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.progressbar)
    public ProgressBar progressBar;
    @BindView(R2.id.right_layout)
    public LinearLayout right_layout;
    @BindView(R2.id.share_btn)
    public ImageButton share_btn;
    @BindView(R2.id.app_bar_layout)
    public FrameLayout appBarLayout;
    @BindView(12274)
    public RelativeLayout pageContainer;


    /**
     * Share callbacks; only a successful share to WEIXIN or WEIXIN_CIRCLE is reported, by calling
     * the page's shareSuccessCallback function, whose result is ignored.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                webView.evaluateJavascript("javascript:shareSuccessCallback()", value -> {

                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * These static accessors let the anonymous dialog and JavaScript callbacks below reach the
     * fragment's dialog, context and activity through UrlFragment.this.
     */
    public static CommonDialog getDialog(UrlFragment fragment) {
        return fragment.dialog;
    }

    public static Context getAppContext(UrlFragment fragment) {
        return fragment.context;
    }

    public static Activity getShareActivity(UrlFragment fragment) {
        return fragment.activity;
    }

    public static Activity getJsCallbackActivity(UrlFragment fragment) {
        return fragment.activity;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_url;
    }

    @BindView(12544)
    public FrameLayout mLayout;

    public CommonDialog dialog;

    /**
     * Reads SHOW_LEFT_BACK from the bundle, false when absent.
     */
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        showLeftBack = bundle.getBoolean("SHOW_LEFT_BACK", false);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // Skipped when this view was already set up, so a repeat call does not rebind listeners or
        // reload the page.
        if (!initialized) {
            initialized = true;
            // The later steps read webBean directly, so callers must pass "web_bean"; both
            // newInstance overloads do.
            if (getArguments() != null) {
                webBean = getArguments().getParcelable("web_bean");
                showHtmlTitle = getArguments().getBoolean("getHtmlTitle");
            }

            webView = (X5WebView) rootView.findViewById(R.id.webView);
            emptyLayout = rootView.findViewById(R.id.empty_view);

            // The retry handler returns quietly when the view or url is missing, so tapping the
            // error view never reaches loadPageUrl's empty-url branch, which finishes the
            // activity.
            emptyLayout.setOnLayoutClickListener(v -> {
                if (webView == null || TextUtils.isEmpty(webBean.getUrl())) {
                    return;
                }
                loadPageUrl();
            });

            setupTitleBar();

            // The progress drawable follows the app theme: the blue layer under the blue theme,
            // the red layer otherwise.
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.layer_web_color_progressbar_blue : R.drawable.layer_web_color_progressbar_red));

            loadPageUrl();

            // Applies KeyboardUtils' soft-keyboard layout workaround to the host activity.
            KeyboardUtils.fixAndroidBug5497(activity);
        }
    }

    /**
     * Starts from an invisible back button that still takes its space, then each type picks its
     * own mix of back, rightBtn and share_btn; unlisted types such as 7 keep that default. The
     * title and url parameters are applied last, so they can override what the type chose.
     */
    public void setupTitleBar() {
        StatusBarUtils.addStatusBarPadding(context, appBarLayout);
        leftBtn.setVisibility(View.INVISIBLE);
        leftBtn.setImageResource(R.drawable.ic_back_black);
        // Example: type 4 shows back, a close icon on rightBtn and share_btn; type 3 removes the
        // whole app bar; type 14 hides all three buttons.
        switch (webBean.getType()) {
            case 1:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_share_black);
                break;
            case 2:
            case 17:
                leftBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                appBarLayout.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 8:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setImageResource(R.drawable.ic_back_black);
                share_btn.setImageResource(R.drawable.ic_share_black);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 9:
                leftBtn.setVisibility(View.INVISIBLE);
                leftBtn.setImageResource(R.drawable.ic_back_black);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                share_btn.setVisibility(View.VISIBLE);
                break;
            case 13:
                leftBtn.setVisibility(View.INVISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                break;
            case 14:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.GONE);
                share_btn.setVisibility(View.GONE);

                break;
            case 18:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setVisibility(View.VISIBLE);
                share_btn.setVisibility(View.GONE);
                break;
        }

        // An empty title leaves titleTv in its layout state; for the two listed titles the share
        // button is hidden again after the type switch may have shown it.
        if (!TextUtils.isEmpty(webBean.getTitle())) {
            titleTv.setText(webBean.getTitle());
            titleTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals(webBean.getTitle(), "安全中心") || TextUtils.equals(webBean.getTitle(), "积分排行")) {
                share_btn.setVisibility(View.GONE);
            }
        }
        // Runs after the title check, so a showOutlinkMenu=1 parameter can show share_btn again
        // even for those titles.
        applyUrlParams(webBean.getUrl());
    }

    /**
     * Only records the url; loading waits for onResume, where login is checked first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent event) {
        if (event != null) {
            pendingUrl = event.getUrl();
        }
    }

    /**
     * Loads the page url, or shows the network error view when offline.
     */
    public void loadPageUrl() {
        // An empty url cannot be shown, so the user gets a toast and the whole host activity
        // closes.
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils2.showToast(R.string.url_empty);
            activity.finish();
            return;
        }

        // Offline: the web view is hidden and the error layout shown, and its click handler calls
        // this method again.
        if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NONE) {
            webView.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            progressBar.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Runs before each load so a page on the matching host never sees the "jsInterface"
            // bridge.
            removeJsInterface();
            webView.loadUrlWithCheck(webBean.getUrl(), true);
        }
    }

    /**
     * Removes the "jsInterface" JavaScript bridge only when the url contains the listed host; does
     * nothing for a null bean or empty url.
     */
    public final void removeJsInterface() {
        if (webBean == null || TextUtils.isEmpty(webBean.getUrl())) return;
        if (webBean.getUrl().contains("t1.a-map.link")) {
            webView.removeJavascriptInterface("jsInterface");
        }
    }

    /**
     * Builds the fragment through the router so the bean travels as the "web_bean" argument read
     * in initWidget; "getHtmlTitle" stays absent and reads as false.
     */
    public static UrlFragment newInstance(WebBean bean) {
        return (UrlFragment) RouterHelper.getInstance().build("/main/UrlFragment")
                .withParcelable("web_bean", bean)
                .navigation();
    }

    /**
     * Same as above, also passing whether the document title should replace the title text.
     */
    public static UrlFragment newInstance(WebBean bean, boolean getHtmlTitle) {
        return (UrlFragment) RouterHelper.getInstance().build("/main/UrlFragment")
                .withParcelable("web_bean", bean)
                .withBoolean("getHtmlTitle", getHtmlTitle)
                .navigation();
    }

    /**
     * When hosted in MainActivity nothing is finished, so the privacy dialog's cancel cannot close
     * the main screen.
     */
    @Override
    public void finishActivity() {
        if (!(activity instanceof MainActivity)) {
            super.finishActivity();
        }
    }

    /**
     * Progress is ignored offline and once the bar is hidden, so a bar hidden by hideProgressBar
     * stays hidden. Example: 40 shows 40, 100 hides the bar, and later values no longer change it.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NONE) return;
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only pages opened with getHtmlTitle take the document title, and type 9 keeps its own title;
     * the getActivity check skips detached fragments.
     */
    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        if (showHtmlTitle && getActivity() != null) {
            if (webBean.getType() != 9) {
                titleTv.setText(title);
            }
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // The empty layout is hidden only when online, so an offline error view stays up after a
        // finished load.
        progressBar.setVisibility(View.GONE);
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NONE) {
            emptyLayout.setVisibility(View.GONE);
        }

        // For type 6, once there is history each finished url becomes webBean's url, so a retry,
        // share or onRefresh uses the latest page.
        if (webBean.getType() == 6 && view.canGoBack() && !TextUtils.isEmpty(url)) {
            webBean.setUrl(url);
        }
    }

    /**
     * Resumes the web view and reports its window as visible again, the counterpart of
     * onPauseLoaded.
     */
    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (webView != null) {
            webView.onResume();
            webView.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }

    /**
     * Pauses the view and its JavaScript timers and reports the window as invisible while the
     * fragment is not shown.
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
     * Type 6 pages have their cookies wiped when the fragment is destroyed, and the shareListener
     * field is cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webBean != null && webBean.getType() == 6) {
            clearCookies();
        }
        shareListener = null;
    }

    /**
     * Clearing the flag lets initWidget set up the next view created for this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initialized = false;
    }

    /**
     * Consumes back while the page has history; returning false lets the host handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * With true the app bar stays visible, with false it is removed from the layout.
     */
    @Override
    public void hideTitleBar(boolean isShowStatusBarPlaceHolder) {
        super.hideTitleBar(isShowStatusBarPlaceHolder);
        appBarLayout.setVisibility(isShowStatusBarPlaceHolder ? View.VISIBLE : View.GONE);
    }

    public final void showAppBar() {
        appBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the page options passed as query parameters of the url.
     *
     * @param url
     */
    public void applyUrlParams(final String url) {
        // Nothing happens for an empty url.
        if (!TextUtils.isEmpty(url)) {
            // Links that pass the agreement manager's check get no share button or progress bar,
            // and urls containing -LIVE also get a black page background.
            if (PrivacyAgreementManager.LinkChecker.isValidLink(url)) {
                share_btn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (url.contains("-LIVE")) {
                    webView.setBackgroundColor(Color.BLACK);
                }
            }

            // Each recognised key is handled on its own and unknown keys are ignored; HashMap
            // order is unspecified, so no key may rely on another being handled first.
            HashMap<String, String> hashMap = WebNavigator.parseUrlParams(url);
            for (String key : hashMap.keySet()) {
                String value = hashMap.get(key);
                if (TextUtils.equals(key, "hideTopView")) {
                    if (TextUtils.equals("1", value)) {
                        hideTitleBar(false);
                    } else {
                        showAppBar();
                    }
                    // The status bar checks read the whole url, not the parsed value, and the
                    // lowercase showstatusbar=1 counts only while the strict switch is off.
                    // Example: hideTopView=1&showStatusBar=1 removes the title bar and pads the
                    // page container below the status bar.
                    if (url.contains("showStatusBar=1") || (!FeatureSwitch.isStrictStatusBarParam() && url.contains("showstatusbar=1"))) {
                        StatusBarUtils.addStatusBarPadding(context, pageContainer);
                    }

                    // statusBarStyle=2 selects light status bar icons and any other statusBarStyle
                    // value dark ones; without the parameter the icons are left alone. These
                    // checks run only when hideTopView is present.
                    if (url.contains("statusBarStyle")) {
                        if (url.contains("statusBarStyle=2")) {
                            StatusBarUtils.setLightStatusBarIcons(getActivity());
                        } else {
                            StatusBarUtils.setDarkStatusBarIcons(getActivity());
                        }
                    }
                } else if (TextUtils.equals(key, "showOutlinkMenu")) {
                    // Any value other than "1", including empty, hides share_btn.
                    if (!TextUtils.equals("1", value)) {
                        share_btn.setVisibility(View.GONE);
                    } else {
                        share_btn.setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(key, "showXHBack")) {
                    if (TextUtils.equals("1", value)) {
                        addBackButton();
                    } else {
                        // Dropping the reference stops onCanGoBackChanged from toggling an earlier
                        // button; addBackButton then creates a new one.
                        backButton = null;
                    }
                } else if (TextUtils.equals(key, "hgWebShareTitle")) {
                    // An empty value keeps any earlier share title.
                    if (!TextUtils.isEmpty(value)) {
                        shareTitle = value;
                    }
                } else if (TextUtils.equals(key, "hideProgressBar")) {
                    if (TextUtils.equals("1", value)) {
                        hideProgressBar();
                    }
                } else if (TextUtils.equals(key, "show_attention")) {
                    // Passes the full url, so agreement is remembered per exact url.
                    if (TextUtils.equals("1", value)) {
                        showPrivacyDialog(url);
                    }
                }
            }
        }
    }

    /**
     * 0 lets the system choose, 1 forces landscape, 2 forces portrait; other values leave the
     * orientation unchanged.
     */
    @Override
    public void setOrientation(int orientationId) {
        super.setOrientation(orientationId);
        if (getActivity() != null) {
            if (orientationId == 0) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else if (orientationId == 1) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientationId == 2) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        }

    }

    /**
     * Shows the third-party link notice once per url.
     */
    public final void showPrivacyDialog(final String url) {
        // The key uses the whole url, so the same page with different parameters asks again.
        final String key = "openPage-" + url;
        boolean isShow = SPUtils.getInstance().getBoolean(key, false);
        // Once the user agrees the flag is stored and this url never shows the notice again;
        // declining calls finishActivity, which does nothing inside MainActivity.
        if (!isShow) {
            String privacyContent = "信息共享：当您使用服务板块里面的第三方链接时，%sapp仅提供第三方服务功能，不会收集您的相关信息，但不排除第三方服务链接存在收集个人信息的行为，您可以拒绝访问。 详见《隐私政策》。";
            // The %s placeholder receives the app name.
            final String message = String.format(privacyContent, getString(R.string.app_name));
            // Kept in a field so the OnShowListener can fetch the message view through getDialog.
            dialog = new CommonDialog.CommonDialogBuilder(activity).setTitle("温馨提示").setMessage(message)
                    .setPositiveText("同意")
                    .setListener(new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onConfirm() {
                            SPUtils.getInstance().put(key, true);
                        }

                        @Override
                        public void onCancel() {
                            finishActivity();
                        }

                        @Override
                        public void onInput(String link) {

                        }
                    }).setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog1) {
                            // Makes the privacy policy title in the message clickable
                            TextView textView = getDialog(UrlFragment.this).getMessageView();
                            SpannableString spannableString = new SpannableString(message);
                            // Worked span: lastIndexOf finds the policy title's first character,
                            // minus one steps back to the opening book-title mark, and the length
                            // 6 covers both marks around the four-character title, so the whole
                            // bracketed name becomes the link.
                            int linkIndex = message.lastIndexOf("隐私政策") - 1;
                            LinkClickSpan moreSpan = new LinkClickSpan(getAppContext(UrlFragment.this), this::onPrivacyLinkClick);
                            spannableString.setSpan(moreSpan, linkIndex, linkIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            textView.setText(spannableString);
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            // A transparent highlight avoids a tinted background when the link is
                            // tapped.
                            textView.setHighlightColor(Color.TRANSPARENT);
                        }


                        // Fast repeated taps are dropped; otherwise the primary policy address is
                        // checked before anything opens.
                        private void onPrivacyLinkClick(View view) {

                            if (ClickFilter.isFastClick()) {
                                return;
                            }
                            UrlChecker.checkUrl("https://mobile.news.example/html/privacyStatement.html", this::openPrivacyStatement);
                        }


                        // Opens the primary address when the check passes and the fallback
                        // otherwise, as a type 13 page (close button, no back) that shows the
                        // document's own title.
                        private void openPrivacyStatement(boolean checkResult) {
                            String privacyUrl = checkResult ? "https://mobile.news.example/html/privacyStatement.html"
                                    : "https://www.news.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
                            RouterHelper.getInstance().build("/main/url")
                                    .withParcelable("web_bean", new WebBean(13, null, privacyUrl))
                                    .withBoolean("getHtmlTitle", true)
                                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(getContext());

                        }
                    }).build();
            dialog.show();
        }

    }

    /**
     * Adds at most one floating back button, at the page container's bottom with 16dp left and
     * 20dp bottom margins. It starts hidden; onCanGoBackChanged shows it while the page has
     * history.
     */
    public void addBackButton() {
        if (backButton != null) {
            return;
        }
        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.ic_back_link_channel);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With history the button steps back; on the first page it hides itself.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (backButton != null) {
                        backButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int leftMargin = SizeUtils.dp2px(16.0f);
        int bottomMargin = SizeUtils.dp2px(20.0f);
        params.setMargins(leftMargin, 0, 0, bottomMargin);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        pageContainer.addView(backButton, params);
        backButton.setVisibility(View.GONE);
    }


    /**
     * All three title bar buttons share this handler, and each branch depends on webBean's type.
     */
    @OnClick({R2.id.right_btn, R2.id.left_btn, R2.id.share_btn})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.right_btn) {
            // rightBtn shares only for type 1, where it carries the share icon; for other types it
            // is a close button that finishes the host activity.
            if (webBean.getType() == 1) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(webBean.getUrl());
                shareInfo.setShareTitle(webBean.getTitle());
                shareInfo.setShareSummary(webBean.getTitle());
                ShareDialogHelper.getInstance().showShareSheet(activity, shareInfo);
            } else {
                activity.finish();
            }


        } else if (id == R.id.left_btn) {

            // Type 2 pages open the main route instead of stepping back.
            if (webBean.getType() == 2) {
                RouterHelper.getInstance().build("/main/main")
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .navigation(getContext(), new NavCallback2(getContext()));
            } else {
                goBackUntilFinish();
            }

        } else if (id == R.id.share_btn) {
            // These types take share data from the page itself; types 15 and 16 also show
            // share_btn but use the generic branch.
            if (webBean.getType() == 6 || webBean.getType() == 8
                    || webBean.getType() == 10
                    || webBean.getType() == 11 || webBean.getType() == 12) {
                if (activity != null) {
                    // The page supplies its own share parameters
                    webView.evaluateJavascript("javascript:getShareParams()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(final String value) {
                            // runOnUiThread moves the sheet work to the UI thread; an empty result
                            // shows nothing.
                            getJsCallbackActivity(UrlFragment.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(value)) {

                                        try {
                                            // The page returns a JSON string; optString yields an
                                            // empty string for missing keys, and unparsable output
                                            // is only logged, so no sheet appears.
                                            JSONObject jsonObject = new JSONObject(value);
                                            String url = jsonObject.optString("shareLink");
                                            String title = jsonObject.optString("shareTitle");
                                            String summary = jsonObject.optString("description");
                                            String picUrl = jsonObject.optString("shareImage");

                                            ShareInfo shareInfo = new ShareInfo();
                                            shareInfo.setShareUrl(url);
                                            shareInfo.setShareTitle(title);
                                            shareInfo.setShareSummary(summary);
                                            shareInfo.setSharePic(picUrl);
                                            ShareDialogHelper.getInstance().setShareListener(shareListener);
                                            ShareDialogHelper.getInstance().showShareSheetWithFlag(getShareActivity(UrlFragment.this), shareInfo, false);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    });

                }
            } else {
                // Uses, in order, data from updateShareData, or else the resolved url with the
                // hgWebShareTitle value or the web view's title.
                if (webBean == null || activity == null) {
                    return;
                }
                ShareInfo shareInfo = new ShareInfo();
                if (this.shareInfo == null) {
                    shareInfo.setShareUrl(resolveShareUrl());
                    if (TextUtils.isEmpty(shareTitle)) {
                        shareInfo.setShareTitle(webView.getTitle());
                    } else {
                        shareInfo.setShareTitle(shareTitle);
                    }
                } else {
                    // A supplied ShareInfo without a url gets the current page url written into
                    // the stored object itself.
                    if (TextUtils.isEmpty(this.shareInfo.getShareUrl())) {
                        this.shareInfo.setShareUrl(webBean.getUrl());
                    }
                    shareInfo = this.shareInfo;
                }
                // The listener is set on each share so a WEIXIN success reaches the page.
                ShareDialogHelper.getInstance().setShareListener(shareListener);
                ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, shareInfo, false);
            }
        }
    }

    @Override
    public void showShareButton(boolean isShowShareComponent) {
        super.showShareButton(isShowShareComponent);
        share_btn.setVisibility(isShowShareComponent ? View.VISIBLE : View.GONE);
    }

    /**
     * createInstance sets up the sync manager before the CookieManager calls; session cookies and
     * then all cookies are removed.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(requireContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    /**
     * Keeps the floating back button visible only while the page has history.
     */
    @Override
    public void onCanGoBackChanged(boolean canGoBack) {
        super.onCanGoBackChanged(canGoBack);
        if (backButton != null) {
            backButton.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The stored data is used by the next share_btn tap in the generic branch.
     */
    public void updateShareData(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Does nothing unless the feature switch allows it. Sends the push client id, latitude and
     * longitude as strings and, when present, the user's token; the response is ignored and errors
     * are only printed.
     */
    public final void uploadReporterInfo() {
        if (FeatureSwitch.isReporterUploadEnabled()) {
            ReporterUploadParams params = new ReporterUploadParams();
            String deviceToken = PushManager.getInstance().getClientid(context);
            params.setDeviceToken(deviceToken);
            params.setLatitude(String.valueOf(LocationService.getInstance().getLatitude()));
            params.setLongitude(String.valueOf(LocationService.getInstance().getLongitude()));
            TokenInfoBean tokenInfoBean = UserManager.getInstance().getUserInfo().getTokenInfo();
            if (tokenInfoBean != null) {
                params.setToken(tokenInfoBean.getToken());
            }
            HttpManager.getInstance().createService(UserApi.class).uploadReporter(params.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // do nothing
                    })
                    .subscribe(new Observer<CommonResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Announces the login state with a null payload, then opens the main route with "cancellation"
     * set.
     */
    private void navigateToMain() {
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        RouterHelper.getInstance().build("/main/main")
                .withBoolean("cancellation", true)
                .withTransition(R.anim.fade_in, R.anim.fade_out)
                .navigation(activity, new NavCallback2(activity));
    }


    /**
     * Order matters: the upload reads the user's token before setUserInfo(null) clears it. The
     * switch to main waits 1000 ms, posted through the web view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent cancellationEvent) {
        if (cancellationEvent != null) {
            uploadReporterInfo();
            UserManager.getInstance().setUserInfo(null);
            webView.postDelayed(this::navigateToMain, 1000);
        }
    }

    /**
     * Only the fragment named by the event reacts; any other instance ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent refreshEvent) {
        if (refreshEvent != null && refreshEvent.getFragment() == this) {
            webView.reload();
        }
    }

    /**
     * Replaces the bean url before loading, so later retries and shares use the new url.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(RefreshUrlEvent refreshUrlEvent) {
        if (refreshUrlEvent != null && refreshUrlEvent.getFragment() == this) {
            webBean.setUrl(refreshUrlEvent.getUrl());
            onRefresh(webBean);
        }
    }

    /**
     * Loads without rerunning the title bar or url parameter handling; a null bean or empty url is
     * ignored.
     */
    public void onRefresh(WebBean webBean) {
        if (webBean == null || TextUtils.isEmpty(webBean.getUrl())) {
            return;
        }
        webView.loadUrlWithCheck(webBean.getUrl(), true);
    }

    /**
     * Passes the audio state to the page's onAudioChange as JSON, with isPlay sent as 1 or 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMp3Change(AudioControlEvent event) {
        Gson gson = new Gson();
        AudioJSBean audioJSBean = new AudioJSBean(event.type, event.index, event.isPlay ? 1 : 0);
        String jsonStr = gson.toJson(audioJSBean);
        webView.callJsFunction("onAudioChange", jsonStr, null);
    }

    /**
     * Returns webBean's url, except that a valid link starting with the -LIVE prefix has that
     * prefix replaced by the live player page address. Example: the prefix followed by "?id=7"
     * becomes the player address followed by "?id=7".
     */
    public final String resolveShareUrl() {
        String shareLink = webBean.getUrl();
        // Live links use an app-internal prefix that is replaced by the web player address for sharing
        if (PrivacyAgreementManager.LinkChecker.isValidLink(shareLink) && shareLink.startsWith("MediaConvergenceXinhua-LIVE")) {
            String liveInShareUrl = "https://mobile.news.example/statics/live-h5/index.html";
            shareLink = shareLink.replace("MediaConvergenceXinhua-LIVE", liveInShareUrl);
        }
        return shareLink;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A url from LoadUrlEvent waits here until the fragment resumes, and is cleared once
        // loaded.
        if (TextUtils.isEmpty(pendingUrl) || webView == null) {
            return;
        }
        // Both checks send the user to login and leave pendingUrl set, so the url loads on a later
        // resume once they pass.
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.gotoLogin(activity);
            return;
        }
        if (!UserManager.getInstance().hasValidToken()) {
            RouteNavigator.gotoLogin(activity);
            return;
        }
        webView.loadUrl(pendingUrl);
        pendingUrl = null;
    }

}
