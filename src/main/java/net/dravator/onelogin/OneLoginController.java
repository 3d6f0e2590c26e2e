/*
 * Runs a phone-number one-tap login through the OneLogin SDK, plus WeChat, QQ and Weibo sign-in
 * through Umeng, and ends both paths by loading and saving the user profile. startOneLogin
 * registers custom views on the SDK auth page and requests a token. The SDK listener forwards page
 * events to OneLoginCallback and, on status 200, submits the token to the server. The third-party
 * path goes from the privacy check to getPlatformInfo, then to a bind check, and then either to
 * thirdLogin or to the phone-binding route. Both successful logins call fetchUserInfo and then
 * showLotteryDialog. The shared fields messageDialog and userInfoSaved decide whether the flow
 * ends as soon as the profile is saved or only after the lottery dialog closes.
 */
package net.dravator.onelogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.network.HttpManager;

import app.util.PageInfoTracker;
import app.util.RouteNavigator;
import app.util.ThirdPartyUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.igexin.sdk.PushManager;
import com.quick.qt.analytics.QtTrackAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.events.PaymentEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.channel.FeatureSwitch;

import dialog.MessageDialog;

import io.reactivex.Observer;

import app.api.UserApi;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.UserManager;

import app.util2.ToastUtils2;
import app.util2.Logger;
import app.util2.ManifestKeys;
import app.util2.DensityUtils;

import ui.dialog.LoadingDialogUtil;

/**
 * 一键登录控制器 - 基于 OneLogin SDK
 */
public class OneLoginController {

    /**
     * Log tag for the SDK result and button-click log lines.
     */
    public static final String TAG = "OneLoginView";
    /**
     * Compared with the SDK's "status" field in onResult and with ThirdLoginResult.status; other
     * results are treated as failures.
     */
    public static final int SUCCESS_STATUS = 200;

    /**
     * The auth page Activity, assigned by the listener's onAuthActivityCreate. It is the host for
     * the Umeng authorization, the lottery dialog and the loading dialog, and it stays null until
     * the SDK reports the page, so showLoading does nothing before then.
     */
    public Activity activity;
    /**
     * Context from the constructor, used to inflate the custom views, check installed apps, read
     * the push client id and build toast strings.
     */
    public Context context;
    public OneLoginCallback callback;
    /**
     * Defaults to 2 and is only stored here and returned by getLoginMode.
     */
    public int loginMode = 2;
    /**
     * Mirrors the auth page's privacy checkbox through onPrivacyCheckBoxClick. It starts false, so
     * the third-party buttons show a hint until the box is ticked.
     */
    public boolean privacyChecked = false;
    /**
     * Created lazily by the first showLoading with an active activity, then reused for later
     * shows.
     */
    public Dialog loadingDialog;
    /**
     * Lottery dialog from showLotteryDialog. While it is showing, the doFinally blocks and
     * fetchUserInfo skip closing the page, and its dismiss listener finishes the flow instead.
     */
    public MessageDialog messageDialog;
    public String pendingMessage;
    /**
     * Reset to false at the start of each fetchUserInfo and set true once the profile is saved.
     * The delayed runnable in the lottery dismiss listener reads it to choose between finishing
     * the flow and only hiding the loading state.
     */
    private boolean userInfoSaved;

    /**
     * Only stores the context; activity stays null until the SDK creates its auth page.
     */
    public OneLoginController(Context context) {
        this.context = context;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public OneLoginController setCallback(OneLoginCallback callback) {
        this.callback = callback;
        return this;
    }

    public void setLoginMode(int mode) {
        this.loginMode = mode;
    }

    /**
     * 一键登录回调接口
     */
    public interface OneLoginCallback {
        /**
         * 登录按钮点击
         */
        default void onLoginClick() {
        }

        /**
         * 切换登录点击
         */
        default void onSwitchClick() {
        }

        /**
         * 返回按钮点击
         */
        default void onBackClick() {
        }

        /**
         * 密码登录点击
         */
        void onPasswordLoginClick();

        /**
         * 其他登录方式点击
         */
        void onOtherLoginClick();

        /**
         * 隐私协议勾选点击 (true: 已勾选, false: 未勾选)
         */
        default void onPrivacyChecked(boolean isChecked) {
        }

        /**
         * 隐私条款点击 (协议名称, 协议地址)
         */
        void onPrivacyClick(String name, String url);

        /**
         * 授权页 Activity 创建
         */
        default void onAuthActivityCreate(Activity authActivity) {
        }

        /**
         * 登录流程结束
         */
        void onLoginFinish();

        /**
         * 登录失败
         */
        void onLoginFailed(String message);

        /**
         * 一键登录返回错误码
         */
        void onErrorCode(String message);

        /**
         * 一键登录返回错误码 -20301 或 -20302
         */
        void onAuthCancel();

        default boolean isActive() {
            return false;
        }
    }

    /**
     * 一键登录监听器
     */
    public AbstractOneLoginListener oneLoginListener = new AbstractOneLoginListener() {
        // Stores the auth Activity before forwarding it, so later Umeng calls, dialogs and
        // onAuthActivityResult have a host.
        @Override
        public void onAuthActivityCreate(Activity activity) {
            OneLoginController.this.activity = activity;
            if (callback != null) {
                callback.onAuthActivityCreate(activity);
            }
        }

        @Override
        public void onResult(JSONObject obj) {
            Logger.debug(TAG, "onResult: " + obj);
            // On status 200, process_id and token are required, because getString throws
            // JSONException if either is missing, while authcode uses optString and becomes an
            // empty string when absent. The auth page stays open on success; submitOneLoginToken's
            // doFinally closes it.
            try {
                int status = obj.getInt("status");
                if (status == SUCCESS_STATUS) {
                    // 取号成功
                    String processId = obj.getString("process_id");
                    String token = obj.getString("token");
                    String authCode = obj.optString("authcode");
                    submitOneLoginToken(processId, token, authCode);
                } else {
                    // 取号失败
                    String error = obj.getString("errorCode");
                    // The failure branch also requires errorCode. The two listed codes go to
                    // onAuthCancel and every other code to onErrorCode.
                    if (callback != null) {
                        if (error.equals("-20301") || error.equals("-20302")) {
                            callback.onAuthCancel();
                        } else {
                            callback.onErrorCode(error);
                        }
                    }
                    // Runs after the callback whether or not a callback is set, so a failed token
                    // request always closes the auth page.
                    OneLoginHelper.with().dismissAuthActivity();
                }
            } catch (JSONException e) {
                // Any missing required field or non-JSON value lands here: a generic failure
                // message is reported and the page is closed.
                if (callback != null) {
                    callback.onLoginFailed("登录异常，请稍后重试！");
                }
                OneLoginHelper.with().dismissAuthActivity();
                e.printStackTrace();
            }
        }

        @Override
        public void onSwitchButtonClick() {
            Logger.info(TAG, "当前点击了切换账号按钮");
            if (callback != null) {
                callback.onSwitchClick();
            }
        }

        @Override
        public void onPrivacyCheckBoxClick(boolean isChecked) {
            // The state is stored before the callback runs, so authWithPlatform always sees the
            // latest checkbox value.
            privacyChecked = isChecked;
            if (callback != null) {
                callback.onPrivacyChecked(isChecked);
            }
        }

        @Override
        public void onBackButtonClick() {
            if (callback != null) {
                callback.onBackClick();
            }
        }

        @Override
        public void onLoginButtonClick() {
            if (callback != null) {
                callback.onLoginClick();
            }
        }

        @Override
        public void onPrivacyClick(String name, String url) {
            if (callback != null) {
                callback.onPrivacyClick(name, url);
            }
        }

        @Override
        public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
            // The Umeng forwarding uses the stored activity, so it depends on onAuthActivityCreate
            // having run for this page.
            super.onAuthActivityResult(requestCode, resultCode, data);
            // 转发给友盟处理第三方授权结果
            UMShareAPI.get(OneLoginController.this.activity).onActivityResult(requestCode, resultCode,
                    data);
        }
    };

    /**
     * 预取号结果是否有效
     */
    public final boolean isPreGetTokenValid() {
        // Reports the SDK's view of whether the pre-fetched number result can still be used.
        return OneLoginHelper.with().isPreGetTokenResultValidate();
    }

    /**
     * 启动一键登录
     * @param config 授权页 UI 配置
     */
    public void startOneLogin(@NonNull OneLoginThemeConfig config, boolean showThirdLogin) {
        // 添加第三方登录视图
        addThirdLoginView();
        // 添加切换其他登录视图
        addChangeLoginView(showThirdLogin);
        // 添加 logo 视图
        addLogoView();
        // 开启登录
        OneLoginHelper.with().requestToken(config, oneLoginListener);
    }

    /**
     * 构建切换其他登录视图
     */
    public final void addChangeLoginView(boolean showThirdLogin) {
        // 从布局文件创建视图
        RelativeLayout changeLoginLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.view_change_login, null);
        // Full width, wrap content, pushed 290 dp from the top and centred horizontally. On a
        // screen with density 3, for example, dp2px(290) gives 870 px.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(0, SizeUtils.dp2px(290), 0, 0);
        rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        changeLoginLayout.setLayoutParams(rootParams);

        // Both links go to private handlers that notify the callback first and then close the auth
        // page.
        TextView tvPassLogin = changeLoginLayout.findViewById(R.id.tv_pass_login);
        TextView tvOtherLogin = changeLoginLayout.findViewById(R.id.tv_other_login);
        tvPassLogin.setOnClickListener(v -> onPasswordLoginClick(v));
        tvOtherLogin.setOnClickListener(v -> onOtherLoginClick(v));

        // Registered under the key "change_login_button" with root view id 0.
        OneLoginHelper.with()
                .addOneLoginRegisterViewConfig("change_login_button",
                        new AuthRegisterViewConfig.Builder()
                                .setView(changeLoginLayout)
                                .setRootViewId(0)
                                .build());

    }

    /**
     * 构建第三方登录视图
     */
    public final void addThirdLoginView() {
        // 开关开启时不添加第三方登录视图
        if (FeatureSwitch.isThirdLoginHidden()) {
            // With the switch on, no third-party view is inflated or registered.
            return;
        }
        // 从布局文件创建视图
        RelativeLayout thirdLoginLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_third_login, null);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom of the page with an 87 dp bottom margin.
        rootParams.setMargins(0, 0, 0, SizeUtils.dp2px(87));
        rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        thirdLoginLayout.setLayoutParams(rootParams);

        LinearLayout llWechat = thirdLoginLayout.findViewById(R.id.ll_login_by_wenxi);
        LinearLayout llQq = thirdLoginLayout.findViewById(R.id.ll_login_by_qq);
        LinearLayout llWeibo = thirdLoginLayout.findViewById(R.id.ll_login_by_weibo);

        // Each platform row is shown only when its app key is non-empty in the manifest metadata,
        // and the flag records whether any row is visible. For example, with only WECHAT_APPID
        // set, WeChat is visible, QQ and Weibo are GONE, the flag is true and the view is
        // registered.
        boolean needShowThirdLogin = false;
        if (!TextUtils.isEmpty(ManifestKeys.getMetaData("QQ_APPID"))) {
            llQq.setVisibility(View.VISIBLE);
            needShowThirdLogin = true;
        } else {
            llQq.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ManifestKeys.getMetaData("WECHAT_APPID"))) {
            llWechat.setVisibility(View.VISIBLE);
            needShowThirdLogin = true;
        } else {
            llWechat.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ManifestKeys.getMetaData("WEIBO_APPKEY"))) {
            llWeibo.setVisibility(View.VISIBLE);
            needShowThirdLogin = true;
        } else {
            llWeibo.setVisibility(View.GONE);
        }
        // Listeners are attached to all three rows, but a GONE row cannot be tapped.
        llWechat.setOnClickListener(v -> onWeChatClick(v));
        llQq.setOnClickListener(v -> onQqClick(v));
        llWeibo.setOnClickListener(v -> onWeiboClick(v));

        // When no platform key is configured, the inflated layout is discarded and nothing is
        // added to the auth page.
        if (!needShowThirdLogin) {
            return;
        }
        OneLoginHelper.with()
                .addOneLoginRegisterViewConfig("thid_login_button",
                        new AuthRegisterViewConfig.Builder()
                                .setView(thirdLoginLayout)
                                .setRootViewId(0)
                                .build());
    }

    /**
     * 构建 logo 视图
     */
    public final void addLogoView() {
        // A 60 by 60 dp app icon, 30 dp from the top and centred horizontally.
        ImageView logoImg = new ImageView(context);
        logoImg.setImageResource(R.mipmap.icon);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(
                SizeUtils.dp2px(60),
                SizeUtils.dp2px(60));
        logoParams.setMargins(0, SizeUtils.dp2px(30), 0, 0);
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoImg.setLayoutParams(logoParams);

        OneLoginHelper.with()
                .addOneLoginRegisterViewConfig("logo_view",
                        new AuthRegisterViewConfig.Builder()
                                .setView(logoImg)
                                .setRootViewId(0)
                                .build());
    }


    /**
     * 微信登录
     */
    private void onWeChatClick(View v) {
        // WeChat authorization starts only when the WeChat client package is installed; otherwise
        // a toast is shown and nothing else happens.
        if (DensityUtils.isAppInstalled(context, "com.tencent.mm")) {
            authWithPlatform(SHARE_MEDIA.WEIXIN);
        } else {
            ToastUtils2.showRes(R.string.check_we_chat);
        }
    }

    /**
     * QQ登录
     */
    private void onQqClick(View v) {
        // Same install check as WeChat, using the QQ client package.
        if (DensityUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
            authWithPlatform(SHARE_MEDIA.QQ);
        } else {
            ToastUtils2.showRes(R.string.check_qq);
        }
    }

    /**
     * 新浪登录
     */
    private void onWeiboClick(View v) {
        // Same install check, using the Weibo client package.
        if (DensityUtils.isAppInstalled(context, "com.sina.weibo")) {
            authWithPlatform(SHARE_MEDIA.SINA);
        } else {
            ToastUtils2.showRes(R.string.check_wb);
        }
    }

    /**
     * 其他登录方式
     */
    private void onOtherLoginClick(View v) {
        // The callback runs before the auth page is dismissed, so it can start the next screen
        // while the page is still present.
        if (callback != null) {
            callback.onOtherLoginClick();
        }
        OneLoginHelper.with().dismissAuthActivity();
    }

    /**
     * 密码登录
     */
    private void onPasswordLoginClick(View v) {
        // Same order as the other-login link: notify the callback first, then dismiss the auth
        // page.
        if (callback != null) {
            callback.onPasswordLoginClick();
        }
        OneLoginHelper.with().dismissAuthActivity();
    }

    /**
     * 第三方登录
     */
    public final void authWithPlatform(SHARE_MEDIA platform) {
        // Third-party login is blocked with a hint until the auth page's privacy box is ticked.
        if (!privacyChecked) {
            ToastUtils2.showHint(R.string.register_msg);
            return;
        }
        requestPlatformInfo(platform);
    }

    /**
     * 友盟 - 请求第三方登录授权
     */
    public final void requestPlatformInfo(SHARE_MEDIA platform) {
        // Asks Umeng to run authorization as part of each getPlatformInfo call. Results arrive in
        // umAuthListener, and the stored auth activity is used as the host.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, umAuthListener);
    }

    /**
     * 三方授权回调
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // Shows the loading dialog, builds the login params from the platform's returned map and
        // starts the bind check.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            showLoading();
            checkBindStatus(ThirdPartyUtils.buildThirdLoginParams(context, platform, data));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
            // hideLoading also stops the SDK's loading and dismisses the auth page, so a failed
            // authorization closes the page.
            ToastUtils2.showText("授权登录失败：" + t.getMessage());
            hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            // Cancelling takes the same closing path as an error, with a localized cancel message.
            ToastUtils2.showText(context.getString(R.string.string_cancel));
            hideLoading();
        }
    };

    /**
     * 检查第三方授权用户绑定状态
     */
    public void checkBindStatus(ThirdLoginParams params) {
        // The request runs on the io scheduler and delivers its results on the Android main
        // thread, so the UI calls in the observer are made on that thread.
        HttpManager.getInstance().createService(UserApi.class)
                .checkThirdBind(params.getMapNotNull())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> map) {
                        // Only the exact string "true" counts as bound. Any other value, or a
                        // missing key, takes the phone-binding route.
                        if ("true".equals(map.get("isExist"))) {
                            // 已绑定手机号，直接登录
                            loginWithThirdParty(params);
                        } else {
                            // 未绑定手机号，跳转绑定手机页面
                            hideLoading();
                            // The extras carry the third-party params to the binding screen so it
                            // can finish the login there. onLoginFinish is called before
                            // navigating.
                            Bundle extras = new Bundle();
                            extras.putBoolean("BIND_PHONE", false);
                            extras.putBoolean("FROM_THIRD_LOGIN", true);
                            extras.putParcelable("THIRD_LOGIN_PARAMS", params);
                            callback.onLoginFinish();
                            RouteNavigator.navigateRoute("/me/bindPhone", extras);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides loading, which also closes the auth page, and reports the error
                        // message.
                        e.printStackTrace();
                        hideLoading();
                        if (callback != null) {
                            callback.onLoginFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 第三方授权登录
     */
    public void loginWithThirdParty(ThirdLoginParams params) {
        HttpManager.getInstance().createService(UserApi.class)
                .thirdLogin(params.getMapNotNull())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after onNext or onError. Loading is hidden here only when
                        // no lottery dialog is showing; otherwise that dialog's dismiss listener
                        // ends the flow.
                        if (messageDialog == null || !messageDialog.isShowing()) {
                            hideLoading();
                        }
                    }
                })
                .subscribe(new Observer<ThirdLoginResult>() {
                    @Override
                    public void onNext(ThirdLoginResult result) {
                        // Requires both status 200 and a user object; any other result only shows
                        // the server's message.
                        if (result.status == SUCCESS_STATUS
                                && result.getUser() != null) {
                            // The profile request starts before the dialog opens.
                            // showLotteryDialog assigns and shows messageDialog synchronously, so
                            // the doFinally check that runs right after onNext already sees it as
                            // showing.
                            fetchUserInfo(result.getUser().getId(), result.getUs());
                            showLotteryDialog(result.getLotteryUrl());
                        } else {
                            ToastUtils2.showText(result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onLoginFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * 提交一键登录token
     */
    public final void submitOneLoginToken(String processId, String token, String authCode) {
        // Starts from BaseParam's common map and adds the SDK's process id, token and authcode,
        // plus the push SDK client id as deviceToken.
        HashMap<String, String> params = new BaseParam().getMap();
        params.put("process_id", processId);
        params.put("token", token);
        params.put("authcode", authCode);
        params.put("deviceToken", PushManager.getInstance().getClientid(context));

        HttpManager.getInstance().createService(UserApi.class)
                .oneLogin(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // The SDK's loading state is always stopped. The auth page is closed only
                        // when no lottery dialog is up, so the dialog keeps its host activity.
                        OneLoginHelper.with().stopLoading();
                        if (messageDialog == null || !messageDialog.isShowing()) {
                            OneLoginHelper.with().dismissAuthActivity();
                        }
                    }
                })
                .subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onNext(LoginResult loginResult) {
                        // On success this follows the same sequence as the third-party path: load
                        // the profile, then show the lottery dialog if a URL is present.
                        if (loginResult.isSuccess()) {
                            fetchUserInfo(loginResult.getId(), loginResult.getUs());
                            showLotteryDialog(loginResult.getLotteryUrl());
                        } else {
                            if (callback != null) {
                                callback.onLoginFailed(loginResult.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors are passed to the callback. The auth page is
                        // still handled by doFinally.
                        if (callback != null) {
                            callback.onLoginFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Loads the profile for the id returned by login and saves it, attaching the us value from the
     * request. It then broadcasts the login events and may end the flow.
     */
    public final void fetchUserInfo(String userId, String us) {
        UserInfoParams params = new UserInfoParams();
        params.userId = userId;
        params.us = us;
        // The reset keeps a flag left over from an earlier login from ending this flow too early.
        userInfoSaved = false;

        HttpManager.getInstance().createService(UserApi.class)
                .getUserInfo(params.getMapNotNull())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        if (userInfoBean != null) {
                            // The us value from the request is set on the bean before saving, so
                            // the stored user keeps the value returned by login.
                            userInfoBean.setUs(params.us);
                            UserManager.getInstance().saveUserInfo(userInfoBean);
                            PageInfoTracker.updateUserInfo();
                            QtTrackAgent.onProfileSignIn(userInfoBean.getM2oId());
                            // Subscribers receive the login, the two AddIntegralEvent posts, the
                            // profile change and the payment refresh only after the profile has
                            // been saved.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessEvent(userInfoBean.getId()));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ModifyUserInfoEvent());
                            org.greenrobot.eventbus.EventBus.getDefault().post(new PaymentEvent());
                            // Set before the dialog check, so a dismiss runnable that runs later
                            // sees the saved state.
                            userInfoSaved = true;
                            // With no lottery dialog showing, the flow ends now. Otherwise the
                            // dialog's dismiss listener ends it after the user closes the dialog.
                            if (messageDialog == null || !messageDialog.isShowing()) {
                                dismissAndNotify();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // userInfoSaved stays false here, so a later dialog close only hides the
                        // loading state and does not call onLoginFinish.
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onLoginFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * A null or empty URL shows nothing, and messageDialog keeps any earlier instance.
     */
    public final void showLotteryDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Uses the stored auth activity as the host.
        messageDialog = new MessageDialog(activity, url);
        messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 弹窗关闭后延时结束登录流程
                Handler handler = new Handler(Looper.getMainLooper());
                // Finishes the flow 200 ms after the lottery dialog closes, on the main looper,
                // once the user info has been saved.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (userInfoSaved) {
                            dismissAndNotify();
                        } else {
                            hideLoading();
                        }
                    }
                }, 200);
            }
        });
        messageDialog.show();
    }

    /**
     * Hides loading, which also closes the auth page, and then tells the callback the login flow
     * has ended.
     */
    public final void dismissAndNotify() {
        hideLoading();
        if (callback != null) {
            callback.onLoginFinish();
        }
    }

    public final void showLoading() {
        // Does nothing while there is no auth activity or while it is finishing, which avoids
        // showing a dialog on a dead window.
        if (activity != null && !activity.isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogUtil.showLoadingWithOptions(
                        activity != null ? activity : (Activity) context,
                        "正在登录…",
                        false,
                        null
                );
            }
            // Shown on every call, including when the cached dialog is reused.
            loadingDialog.show();
        }
    }

    public final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // The dialog is dismissed only while it is showing and its activity is alive.
            if (activity != null && !activity.isFinishing()) {
                loadingDialog.dismiss();
            }
        }
        // These two SDK calls run even when no loading dialog exists, so every hideLoading also
        // stops the SDK's loading and closes the auth page.
        OneLoginHelper.with().stopLoading();
        OneLoginHelper.with().dismissAuthActivity();
    }

    /**
     * 获取登录方式
     */
    public int getLoginMode() {
        // Returns the value set by setLoginMode, or 2 by default.
        return loginMode;
    }

    public void release() {
    }
}
