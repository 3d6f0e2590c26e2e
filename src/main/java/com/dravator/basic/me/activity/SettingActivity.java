/*
 * Settings screen that fills its toggles and labels from stored preferences, writes changes back,
 * and sends row taps to other screens, cache clearing, the update check, the font-size dialog or
 * logout. Setup runs through initView2, which injects routing, creates the presenter, fills the
 * title bar and then calls initView; onResume refreshes the home-channel label and starts page
 * analytics, which onPause ends. Logout starts in onViewClicked through the presenter, which
 * answers with handleLoginOutResult or handleError, and both sign the user out locally. Toggle
 * changes go to onCheckedChanged, which saves the choice and, for some switches, calls the push
 * SDK or a remote API. Theme colours set during init are set again whenever a ThemeEvent is
 * delivered.
 */
package com.dravator.basic.me.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.account.AccountUtils;
import app.api.EcardApi;
import app.channel.FeatureFlags;
import app.channel.FeatureSwitch;
import app.channel.RxLifecycleUtils;
import app.dialog.UpdateAppDialog;
import app.me.dialog.FontSizeDialog;
import app.network.HttpManager;
import app.nightmode.NightModeSetter;
import app.nightmode.NightModeUtils;
import app.router.RouterHelper;
import app.network.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.tracking.TrackEvents;
import app.unimp.UniManager;
import app.update.UpdateCallback;
import app.update.UpdateInfo;
import app.user.UserManager;
import app.util.AppUpdateChecker;
import app.util.BusinessApi;
import app.util.RouteNavigator;
import app.util2.CacheUtils;
import app.util2.SpUtils;
import app.util2.ToastUtils2;
import player.VideoPlayerManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igexin.sdk.PushManager;
import com.quick.qt.analytics.QtTrackAgent;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.vector.update_app.UpdateAppManager;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.widget.ConfirmTitlePopIosView;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ThemeEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.hz.ChangeOnLineParam;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.RecommendSwitchParam;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.api.UserApi;

import io.reactivex.disposables.Disposable;

import ui.dialog.CustomAlertDialog;
import ui.dialog.LoadingDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path so other modules can open it through the router. It acts as the
 * listener for every toggle and as the presenter's view, though only the logout callbacks do any
 * work.
 */
@Route(path = "/me/activity/SettingActivity")
public class SettingActivity extends BaseActivity implements MyToggleButton.OnCheckedChangeListener,ModifyUserInfoWrapper.View {
    @BindView(R2.id.btn_small_video_switch)
    public MyToggleButton btn_small_video_switch;
    @BindView(R2.id.btn_night_switch)
    public MyToggleButton btn_night_switch;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.tv_clean_cache)
    public TextView tvCleanCache;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.btn_logout)
    public Button btn_logout;
    @BindView(R2.id.btn_wifi_switch)
    public MyToggleButton btn_wifi_switch;
    @BindView(R2.id.btn_push_switch)
    public MyToggleButton btn_push_switch;
    @BindView(R2.id.btn_broadcast_switch)
    public MyToggleButton btn_broadcast_switch;
    @BindView(R2.id.btn_recommend_switch)
    public MyToggleButton btn_recommend_switch;
    @BindView(R2.id.rl_recommend_switch)
    public RelativeLayout rl_recommend_switch;

    @BindView(R2.id.rl_small_video_switch)
    public RelativeLayout rl_small_video_switch;

    @BindView(R2.id.rl_channel)
    public View channelRl;
    @BindView(R2.id.rl_broadcast_voice)
    public View rl_broadcast_voice;
    @BindView(R2.id.tv_channel)
    public TextView channelText;
    @BindView(R2.id.font_text)
    public TextView fontText;

    /**
     * Created in initView2 and used only to send the logout request, whose outcome comes back
     * through handleLoginOutResult or handleError.
     */
    public ModifyUserInfoPresenter userInfoPresenter;
    /**
     * Snapshot of the stored PUSH_SWITCH value taken in initView; the push toggle is set to its
     * negation.
     */
    public boolean pushSwitchOn;
    /**
     * Snapshot of WIFI_SWITCH taken in initView; the Wi-Fi toggle is set to match it directly.
     */
    public boolean wifiSwitchOn;
    /**
     * True when stored SMALL_VIDEO_SWITCH reads false; the small-video toggle is shown checked in
     * that case, because the key is stored inverted.
     */
    public boolean smallVideoHidden;

    /**
     * Built on the first font-size change and reused after that, so its confirm and cancel
     * listeners are created once.
     */
    public ConfirmTitlePopIosView restartDialog;


    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Adds this activity to the application's activity list only when it is not already there,
        // so repeated resumes do not add duplicates.
        if(!BaseApplication.instance().isContains(SettingActivity.class)){
            BaseApplication.instance().addActivity(this);
        }
        // Read again on every resume so the label shows a channel picked on the screen opened from
        // rl_channel. Falls back to 新闻, which gives the label "新闻"页.
        String homePageName = SpUtils.getString(context,"home_page_name","新闻");
        channelText.setText("\"" + homePageName + "\"页");

        // Page analytics start here and end in onPause, with an empty property map.
        QtTrackAgent.onPageStart("system_settings_details_page");
        HashMap<String, Object> map = new HashMap<>();
        QtTrackAgent.setPageProperty(this,"system_settings_details_page",map);
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("system_settings_details_page");
    }

    @OnClick({
            R2.id.left_btn, R2.id.rl_clean_cache,
            R2.id.rl_about_us, R2.id.rl_broadcast_setting,
            R2.id.btn_logout, R2.id.rl_update,
            R2.id.tv_personalise,R2.id.rl_channel, R2.id.rl_font,
            R2.id.rl_theme})
    public void onViewClicked(View view) {
        // Each branch handles one row, and most also log a settings-click analytics event that
        // carries the row's label.
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.rl_clean_cache) {
            // Clears the caches first, then measures the cache size again so the label shows what
            // is left.
            CacheUtils.clearAllCache(SettingActivity.this);
            ToastUtils2.showShort("清理完成");
            tvCleanCache.setText(CacheUtils.getTotalCacheSize(this));
            TrackEvents.trackSystemSettingsButtonClick(this, "清除缓存", "");
        } else if (id == R.id.rl_about_us) {
            RouteNavigator.openRoute("/me/AboutUsActivity");
            TrackEvents.trackSystemSettingsButtonClick(this, "关于我们", "");
        } else if (id == R.id.rl_broadcast_setting) {
            RouteNavigator.openRoute("/me/BroadcastSettingActivity");
            TrackEvents.trackSystemSettingsButtonClick(this, "播报设置", "");
        } else if (id == R.id.btn_logout) {
            // The loading dialog stays up until handleLoginOutResult or handleError dismisses it;
            // the dismiss listener does nothing.
            LoadingDialogUtil.showLoadingWithOptions(SettingActivity.this, "正在退出", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            // The result comes back asynchronously through the presenter; closing the UniManager
            // apps does not wait for it.
            userInfoPresenter.requestLoginOut();
            UniManager.getInstance().closeAllApps();
        } else if (id == R.id.rl_update) {
            checkForUpdate();
            TrackEvents.trackSystemSettingsButtonClick(this, "检查更新", "");
        } else if (id == R.id.tv_personalise)     //个性化推荐
        {
            RouterHelper.getInstance().build("/main/url")
                    .withParcelable("web_bean",new WebBean(4,"","https://app.example/html/personalise.html"))
                    .navigation();
        } else if (id == R.id.rl_channel) {
            RouteNavigator.openDefaultChannel();
        } else if (id == R.id.rl_font) {
            // The dialog passes the chosen size label to applyFontSize.
            new FontSizeDialog(SettingActivity.this::applyFontSize).showDialog(getSupportFragmentManager());
        } else if (id == R.id.rl_theme) {
            // Started with request code 99 so the theme screen can return a result to this
            // activity.
            RouterHelper.getInstance()
                    .build("/me/activity/AppThemeActivity")
                    .navigation(this, 99);
        }
    }

    /**
     * Takes the label chosen in FontSizeDialog, shows it at once, and asks for a restart because
     * the new size only takes effect after one. Cancel just closes the popup and leaves the new
     * label on screen.
     */
    private void applyFontSize(String text) {
        if (null == restartDialog) {
            restartDialog = new ConfirmTitlePopIosView(context,
                    "字号调整需要重启示例新闻才能生效", "取消", "确定", new ConfirmTitlePopIosView.ConfirmTitleListener() {
                @Override
                public void onConfirm() {
                    restartDialog.dismiss();
                    // Relaunch from the splash screen and kill the process so the new font size applies
                    Intent intent = new Intent(context, RouteNavigator.getDestinationClass("/main/SplashActivity"));
                    // NEW_TASK lets the splash screen start in its own task while every activity
                    // in the current one is being finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    BaseApplication.instance().exitAllActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    System.gc();

                }

                @Override
                public void onCancel() {
                    restartDialog.dismiss();
                }
            });
        }
        fontText.setText(text);
        restartDialog.showPopupWindow();

        // Logged with the chosen size label as its value.
        TrackEvents.trackSystemSettingsButtonClick(this, "自提大小", text);
    }


    /**
     * Does nothing when no version JSON path is set. Otherwise the update manager fetches that
     * JSON through AppUpdateChecker, with the retry count set to 1. It then either shows
     * UpdateAppDialog, whose confirm starts the download, or shows an alert saying the app is up
     * to date.
     */
    public final void checkForUpdate() {
        String jsonPath = AppThemeInstance.getInstance().getVersionJsonPath();
        AppUpdateChecker appUpdateChecker = new AppUpdateChecker();
        appUpdateChecker.setRetryCount(1);
        if (!TextUtils.isEmpty(jsonPath)) {
            new UpdateAppManager.Builder()
                    .setActivity(this)
                    .setHttpManager(appUpdateChecker)
                    .setUpdateUrl(jsonPath)
                    .setThemeColor((AppThemeInstance.getInstance().isLibraryReady() || AppThemeInstance.getInstance().isModeThree()) ? ContextCompat.getColor(context, R.color.color_22) : AppThemeInstance.getInstance().getPrimaryColorValue())
                    .dismissNotificationProgress()
                    .build()
                    .checkNewApp(new UpdateCallback() {
                        @Override
                        public void onUpdate(UpdateInfo update, UpdateAppManager manager) {
                            UpdateAppDialog updateAppDialog = new UpdateAppDialog(update);
                            updateAppDialog.showDialog(getSupportFragmentManager());
                            updateAppDialog.setUpdateListener(new UpdateAppDialog.UpdateListener() {
                                @Override
                                public void onConfirm() {
                                    manager.download();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }

                        @Override
                        public void onNoUpdate() {
                            super.onNoUpdate();
                            CustomAlertDialog dialog = new CustomAlertDialog(SettingActivity.this).build();
                            dialog.setTitle("您当前App已是最新版本！")
                                    .setPositiveButton("确定", (v, msg) -> {

                                    })
                                    .setCancelable(true);
                            dialog.show();
                        }

                    });
        }
    }


    /**
     * Shows the title text and the back button, which onViewClicked handles by finishing.
     */
    public final void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_setting);
        leftBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Removes session cookies and then all cookies from the web view's cookie store; it is called
     * on both logout paths before the user info is cleared.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clearCookies(Context context) {
        CookieSyncManager.createInstance(this.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
    }

    @Override
    public String getStatusBarColor() {
        // Turns the colour int into hex after a '#'. For an opaque colour this gives '#ff'
        // followed by the six RGB digits, since toHexString writes all four bytes when the alpha
        // byte is not zero.
        return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView2() {
        // Injection and the presenter must exist before initView, since logout uses userInfoPresenter.
        RouterHelper.getInstance().inject(this);
        userInfoPresenter = new ModifyUserInfoPresenter(context, this);
        initTitleBar();
        initView();
    }

    /**
     * Reacts only to failures from the logout logic, matched by class name, and ignores other
     * presenter errors. A failed logout still signs the user out locally with the same steps as a
     * successful one, except the analytics sign-off.
     */
    @Override
    public void handleError(boolean executeSuccess, String classzName, int action, String error) {
        if (TextUtils.equals(LoginOutLogic.class.getName(), classzName)) {
            LoadingDialogUtil.dismissLoading();
            clearCookies(activity);
            UserManager.getInstance().setUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            RouteNavigator.gotoLogin(activity);
            finish();
        }
    }

    @Override
    public void handleLoginOutResult(CommonResponse loginOutResponse) {
        LoadingDialogUtil.dismissLoading();
        clearCookies(activity);
        UserManager.getInstance().setUserInfo(null);
        QtTrackAgent.onProfileSignOff();
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        RouteNavigator.gotoLogin(activity);
        finish();
    }

    /**
     * Applies feature flags to the visibility of each row, then loads every stored value into its
     * toggle before attaching that toggle's listener. This keeps the initial setChecked calls from
     * reaching onCheckedChanged.
     */
    public final void initView() {
        if(FeatureSwitch.isRecommendSwitchHidden()) rl_recommend_switch.setVisibility(View.GONE);

        if(FeatureFlags.isSmallVideoEnabled()) rl_small_video_switch.setVisibility(View.VISIBLE);
        // The channel row appears only when hasChannelGuide is 1; the default 0 hides it.
        channelRl.setVisibility(SpUtils.getInt(context, "hasChannelGuide", 0)==1?View.VISIBLE:View.GONE);
        setThemeColor();
        // PUSH_SWITCH is stored inverted: true means push is turned off
        pushSwitchOn = SpUtils.getBoolean(this, "PUSH_SWITCH");
        wifiSwitchOn = SpUtils.getBoolean(this, "WIFI_SWITCH");
        smallVideoHidden = !SpUtils.getBoolean(this, "SMALL_VIDEO_SWITCH");
        btn_push_switch.setChecked(!pushSwitchOn);
        if (wifiSwitchOn) {
            btn_wifi_switch.setChecked(true);

        } else {
            btn_wifi_switch.setChecked(false);
        }
        View nightSwitchView = findViewById(R.id.rl_night_switch);
        // The night-mode row is hidden in theme mode one or two, but its toggle still gets its
        // state and listener.
        nightSwitchView.setVisibility(AppThemeInstance.getInstance().isModeOneOrTwo() ? View.GONE : View.VISIBLE);
        btn_night_switch.setChecked(NightModeUtils.isNightMode(this.getApplicationContext()));
        // Recommendation defaults to off when the key has never been stored.
        btn_recommend_switch.setChecked(SpUtils.getBooleanWithDefault(this, "RECOMMEND_SWITCH", false));
        btn_night_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setChecked(smallVideoHidden);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_push_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_recommend_switch.setOnCheckedChangeListener(this);
        tvCleanCache.setText(CacheUtils.getTotalCacheSize(this));
        // The logout button is made visible only when the feature is on and a user is logged in;
        // otherwise it keeps the visibility set in the layout.
        if (FeatureSwitch.isLogoutEnabled() && UserManager.getInstance().isLogin()) {
            btn_logout.setVisibility(View.VISIBLE);
        }
        // The broadcast row is shown only for shop accounts, flagged by IS_SHOP.
        rl_broadcast_voice.setVisibility(SpUtils.getBoolean(this, "IS_SHOP") ? View.VISIBLE : View.GONE);
        btn_broadcast_switch.setChecked(SpUtils.getBoolean(this, "IS_BROADCAST"));
        btn_broadcast_switch.setOnCheckedChangeListener(this);
        // Maps stored sizes 1 to 4 to labels, with a default of 2 (标准). Any other stored value
        // leaves the label empty.
        int fontType = SpUtils.getInt(this, "KEY_FONT_SIZE", 2);
        String text = "";
        switch (fontType) {
            case 1:
                text = "小";
                break;
            case 2:
                text = "标准";
                break;
            case 3:
                text = "大";
                break;
            case 4:
                text = "特大";
                break;
        }
        fontText.setText(text);
    }

    @Override
    public void onCheckedChanged(MyToggleButton toggleButton, boolean isChecked) {
        // Stored inverted, so checking the toggle saves PUSH_SWITCH as false. The push SDK is
        // turned on or off to match, and then the setting is synced through BusinessApi.
        if (toggleButton.getId() == R.id.btn_push_switch) {
            SpUtils.putBoolean(SettingActivity.this, "PUSH_SWITCH", !isChecked);
            TrackEvents.trackSystemSettingsButtonClick(this, "推送设置", isChecked ? "1" : "0");
            if (isChecked) {
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
            BusinessApi.Companion.updatePushSwitch(this);
        } else if (toggleButton.getId() == R.id.btn_wifi_switch) {
            SpUtils.putBoolean(SettingActivity.this, "WIFI_SWITCH", isChecked);
            TrackEvents.trackSystemSettingsButtonClick(this, "仅Wi-Fi网络下载图片", isChecked ? "1" : "0");
        } else if (toggleButton.getId() == R.id.btn_night_switch) {
            // Applies night mode to the UI first and then saves it.
            NightModeSetter.applyNightMode(this, isChecked);
            NightModeUtils.setNightMode(this, isChecked);
            TrackEvents.trackSystemSettingsButtonClick(this, "夜间模式", isChecked ? "1" : "0");
        } else if (toggleButton.getId() == R.id.btn_small_video_switch) {
            // Checking this toggle hides small videos, so any playing videos are released and
            // AccountUtils is reset first. The value is stored inverted: checked saves
            // SMALL_VIDEO_SWITCH as false.
            if(isChecked){
                VideoPlayerManager.releaseAllVideos();
                AccountUtils.reset();
            }
            SpUtils.putBoolean(SettingActivity.this, "SMALL_VIDEO_SWITCH", !isChecked);
        } else if (toggleButton.getId() == R.id.btn_recommend_switch) {
            TrackEvents.trackSystemSettingsButtonClick(this, "个性化推荐", isChecked ? "1" : "0");
            // Saved locally before the request is sent. The call is bound to this screen's
            // lifecycle, and a failure only prints the stack trace without rolling back the local
            // value or the toggle.
            SpUtils.putBoolean(SettingActivity.this, "RECOMMEND_SWITCH", isChecked);
            HttpManager.getInstance().createService(UserApi.class)
                    .setRecommendSwitch("https://app.example/",
                            new RecommendSwitchParam(isChecked ? 1 : 0).getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess(BaseResponse response) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        } else if (toggleButton.getId() == R.id.btn_broadcast_switch) {
            // Sends the online state, 1 for checked and 0 for unchecked. The local IS_BROADCAST
            // flag is flipped only when the response succeeds and doResult parses to 1; errors are
            // ignored and the toggle stays where the user left it.
            ChangeOnLineParam broadcastParam = new ChangeOnLineParam();
            broadcastParam.onlineState = isChecked ? 1 : 0;
            HttpManager.getInstance().createService(EcardApi.class)
                    .changeOnlineState(broadcastParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse3<HashMap<String, String>>>() {

                        @Override
                        public void onSuccess(BaseResponse3<HashMap<String, String>> response) {
                            if (response.isSuccess()) {
                                if (response.data.containsKey("doResult")) {
                                    String doResult = response.data.get("doResult");
                                    Objects.requireNonNull(doResult);
                                    if (Integer.parseInt(doResult) == 1) {//切换上下线状态成功
                                        boolean isOnline = SpUtils.getBoolean(SettingActivity.this, "IS_BROADCAST");
                                        SpUtils.putBoolean(SettingActivity.this, "IS_BROADCAST", !isOnline);
                                    }
                                }
                            }

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * Paints the on-state layer of every toggle in the theme's primary colour and fills the logout
     * button's background with it. This requires that background to be a GradientDrawable.
     */
    public final void setThemeColor() {
        btn_wifi_switch.setColorBackLayerOn(AppThemeInstance.getInstance().getPrimaryColor());
        btn_push_switch.setColorBackLayerOn(AppThemeInstance.getInstance().getPrimaryColor());
        btn_night_switch.setColorBackLayerOn(AppThemeInstance.getInstance().getPrimaryColor());
        btn_recommend_switch.setColorBackLayerOn(AppThemeInstance.getInstance().getPrimaryColor());
        btn_small_video_switch.setColorBackLayerOn(AppThemeInstance.getInstance().getPrimaryColor());
        btn_broadcast_switch.setColorBackLayerOn(AppThemeInstance.getInstance().getPrimaryColor());
        GradientDrawable sd = (GradientDrawable) (btn_logout.getBackground());
        sd.setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void themeEvent(ThemeEvent themeEvent) {
        setThemeColor();
    }

    /**
     * The remaining view callbacks have empty bodies, since this screen uses the presenter only
     * for logout.
     */
    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult uploadHeadImgResult) {

    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse modifyUserInfoResponse, ModifyUserInfoParams mModifyUserInfoParams) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {

    }

    /**
     * Ignores the presenter passed in; the field is assigned directly in initView2.
     */
    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {

    }


}
