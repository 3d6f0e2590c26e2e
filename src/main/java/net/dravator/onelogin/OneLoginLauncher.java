/*
 * Starts the one-click phone-number login screen with a fixed theme and maps its callbacks onto
 * the caller's Kotlin lambdas. The caller picks one of two modes by which lambdas it passes. With
 * authMaterialsClose set, fallback logins open the login page through the router, and the lambda
 * runs once that page or the auth screen appears. Without it, fallback logins go through
 * goLoginWithResults and report via loginSuccess, loginFailure and retry. Privacy clause links
 * open in the app's in-app web page route.
 */
package net.dravator.onelogin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ConvertUtils;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.dao.model.others.WebBean;

import kotlin.Unit;


import app.util2.ToastUtils2;

import app.util.RouteNavigator;

import app.bridge.GoLoginKt;

public class OneLoginLauncher {

    public static void startOneLogin(Context context,
                                     kotlin.jvm.functions.Function0<Unit> loginSuccess,
                                     kotlin.jvm.functions.Function0<Unit> loginFailure,
                                     kotlin.jvm.functions.Function0<Unit> retry,
                                     kotlin.jvm.functions.Function0<Unit> authMaterialsClose) {
        // 14dp expressed in sp for the privacy clause text, which comes to about 14 divided by the
        // system font scale, e.g. 14 at scale 1 and about 11 at scale 1.3.
        final int smallWebTextSize = ConvertUtils.px2sp(ConvertUtils.dp2px(14f));
        OneLoginThemeConfig oneLoginThemeConfig = new OneLoginThemeConfig.Builder()
                .setStatusBar(Color.WHITE, 0, true)
                .setAuthNavReturnImgView("ic_close_black", 25, 25, false, 8)
                .setAuthNavTextView("一键登录", 0xff333333, 18, false, "服务条款", Color.BLACK, 17)
                .setAuthNavTextViewTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT)
                .setLogoImgView("", 40, 40, false, 78, 0, 0)
                .setSloganView(0xff999999, 12, 180, 0, 0)
                .setNumberView(0xff333333, 32, 125, 0, 0)
                .setSwitchView("切换账号", 0xFF3973FF, 14, true, 290, 0, 0)
                .setLogBtnLayout("bg_btn_onelogin", "bg_btn_onelogin", 286, 55, 220, 0, 0)
                .setLogBtnTextView("本机号码一键登录", Color.WHITE, 16)
                .setLogBtnLoadingView("umcsdk_load_dot_white", 20, 20, 12)
                .setPrivacyLayout(256, 0, 20, 0, false)
                .setPrivacyCheckBox("gt_one_login_unchecked", "gt_one_login_checked", false, 15, 15, 0, 2)
                .setPrivacyClauseText("", "", "用户服务协议", "https://portal.example/html/agreement.html", "", "")
                .setPrivacyClauseView(0xffa8a8a8, 0xff003ca0, smallWebTextSize)
                .build();

        // Each callback either forwards to one of the caller's lambdas, skipping it when null, or
        // keeps the interface's default behaviour.
        new OneLoginController(context).setCallback(new OneLoginController.OneLoginCallback() {

            @Override
            public void onOtherLoginClick() {
                //other login
                Bundle bundle = new Bundle();
                // Requests code login; the password button sends the same flags with loginByCode
                // false.
                bundle.putBoolean("loginByCode", true);
                bundle.putBoolean("ONE_LOGIN", true);
                navigate(bundle);

            }

            // With authMaterialsClose, the router opens the login page and the lambda runs on
            // arrival; otherwise the result-reporting login starts only when the context is a
            // BaseActivityKt, and for any other context nothing happens.
            public final void navigate(Bundle bundle) {
                if (authMaterialsClose != null) {
                    RouteNavigator.getLoginPostcardWithBundle(bundle).navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            authMaterialsClose.invoke();
                        }
                    });
                } else {
                    if (context instanceof BaseActivityKt) {
                        GoLoginKt.goLoginWithResults((BaseActivityKt) context, loginSuccess, loginFailure, retry, bundle);
                    }
                }
            }

            @Override
            public void onPasswordLoginClick() {
                //other login
                Bundle bundle = new Bundle();
                bundle.putBoolean("loginByCode", false);
                bundle.putBoolean("ONE_LOGIN", true);
                navigate(bundle);
            }

            @Override
            public void onLoginFinish() {
                //login success
                if (loginSuccess != null) {
                    loginSuccess.invoke();
                }
            }

            @Override
            public void onErrorCode(String inOrUp) {
                // Errors fall back to the login page with no extras.
                navigate(null);
            }

            // Cancelling the auth screen is reported to the caller through retry.
            @Override
            public void onAuthCancel() {
                //retry
                if (retry != null) {
                    retry.invoke();
                }
            }

            @Override
            public void onLoginFailed(String extension) {
                // The failure toast is shown before the caller is notified.
                ToastUtils2.show("登录失败!");
                if (loginFailure != null) {
                    loginFailure.invoke();
                }
            }

            @Override
            public void onPrivacyClick(String clause, String url) {
                openUrl(url, context);
            }

            @Override
            public void onAuthActivityCreate(Activity activity) {
                OneLoginController.OneLoginCallback.super.onAuthActivityCreate(activity);
                // In the close mode the caller's lambda also runs when the auth screen is created,
                // so it can run again when a fallback login page arrives.
                if (authMaterialsClose != null) {
                    authMaterialsClose.invoke();
                }
            }

            // This and the overrides below only call the interface defaults.
            @Override
            public void onLoginClick() {
                OneLoginController.OneLoginCallback.super.onLoginClick();
            }

            @Override
            public void onPrivacyChecked(boolean checked) {
                OneLoginController.OneLoginCallback.super.onPrivacyChecked(checked);
            }

            @Override
            public boolean isActive() {
                return OneLoginController.OneLoginCallback.super.isActive();
            }

            @Override
            public void onSwitchClick() {
                OneLoginController.OneLoginCallback.super.onSwitchClick();
            }

            @Override
            public void onBackClick() {
                OneLoginController.OneLoginCallback.super.onBackClick();
            }
        }).startOneLogin(oneLoginThemeConfig, false);
    }

    /**
     * Used for privacy clause links and behaves the same as openWebPage.
     */
    public static void openUrl(String url, Context context) {
        openWebPage(url, context);
    }

    public static void openWebPage(String webUrlWithBars, Context context) {
        // Opens the router's /main/url page with the link wrapped in a WebBean, with the HTML
        // title flag set and a custom open transition.
        WebBean webBean = new WebBean(13, null, webUrlWithBars);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", webBean)
                .withBoolean("getHtmlTitle", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(context);
    }


}
