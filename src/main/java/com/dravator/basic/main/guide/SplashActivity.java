/*
 * Runs the app's launch screen and decides where the user goes next. On the first start of each
 * version it shows a privacy dialog; agreeing stores a flag, initialises SDKs and calls
 * startLaunch again. A normal launch then caches site info, prefetches channel lists, starts
 * analytics and the remote config requests, and either routes to the guide screen or inflates the
 * splash layout and reads site info off the main thread. A push payload or deep link in the intent
 * goes straight to the main screen. Otherwise the current splash ad decides between a video ad, a
 * photo ad or direct navigation, and a shared countdown (countDownNum, isCanSkip, tv_skip) ends in
 * goToMain.
 */
package com.dravator.basic.main.guide;

import storage.LocalDataManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SplashIndicatorAdapter;
import app.api.AdApi;
import app.api.AppApi;
import app.api.AppConstants;
import app.api.IntegralUrls;
import app.bridge.WebNavigator;
import app.channel.AdvertManager;
import app.channel.ChannelUtil;
import app.channel.DateFormatter;
import app.channel.FeatureFlags;
import app.channel.IntegralHelper;
import app.channel.SiteInfoCache;
import app.network.HttpManager;
import app.tracking.TrackEvents;
import app.util.BusinessApi;
import app.util.RouteNavigator;
import app.util.StatusBarUtils;
import app.util2.UrlUtils;
import app.util2.AppUtils;
import app.util2.ClickGuard;
import app.util2.CountFormatter;
import app.util2.FileUrlUtils;
import app.util2.ImageLoader;
import app.util2.ImageSaver;
import app.util2.Logger;
import app.util2.ManifestKeys;
import app.util2.SpUtils;
import app.util2.StatusBarManager;
import app.util2.WxApiHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.igexin.sdk.PushManager;
import com.quick.qt.commonsdk.QtConfigure;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.widget.ConfirmTitlePopIosView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RedModeEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AddIntegralClickParam;
import com.dravator.basic.dao.model.response.ad.AdItem;
import com.dravator.basic.dao.model.response.ad.AdvListRes;
import com.dravator.basic.dao.model.response.ad.AppHbpRes;
import com.dravator.basic.dao.model.response.appService.AppConfigBean;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.widget.PrivacyPop;
import com.dravator.carousel.ScrollableViewPager;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.yqritc.scalablevideoview.ScalableVideoView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import json.JsonParser;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import app.router.NavCallback2;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.schedulers.Schedulers;

import web.gesture.PrivacyAgreementManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so other code can open the splash by route. Implementing
 * OnClickListener lets the skip label and the volume button both dispatch to onClick.
 */
@Route(path = "/main/SplashActivity")
public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Found in whichever ad layout was inflated, so it stays null when no ad is shown; the timer
     * callbacks and startSkipCountdown check for null before writing to it.
     */
    private TextView tv_skip;
    /**
     * Default countdown in milliseconds. startSkipCountdown adds 1000 before starting, so a photo
     * ad with no countDown of its own runs 4000 ms and its label first reads 4.
     */
    public static final long AD_TIME = 3000;
    /**
     * Remaining countdown in milliseconds. It is set from the ad's countDown seconds or from the
     * video duration, overwritten by every onTick, and read again when onRestart restarts the
     * timer.
     */
    private long countDownNum = AD_TIME;
    /**
     * Raw push JSON, kept only for the two special push kinds in handleLaunchIntent and passed on
     * to the main screen as "PushMessage".
     */
    private String pushMessage;
    /**
     * Built from every other parsed push payload and passed to the main screen as "NotifyMessage";
     * it stays null when the launch had no push data.
     */
    private NotifyMessage pushNotifyMessage;
    private ScalableVideoView vv_video;
    /**
     * At most one timer is live: startSkipCountdown cancels the old one before creating a new one,
     * and cancelCountdown and goToMain both cancel it and set it to null.
     */
    private CountDownTimer countDownTimer;
    private View view_advert;
    /**
     * Banner pager from setupBannerPager; updateRunnable checks it for null before paging.
     */
    private ScrollableViewPager view_pager;

    /**
     * Index of the banner page shown; only updateRunnable advances it.
     */
    private int currPage = 0;
    /**
     * Per-page display times in seconds, indexed like the banner pages. setupBannerPager reads
     * index 0, so the list must hold at least one entry before that call.
     */
    private final ArrayList<Integer> mDateTime = new ArrayList<>();
    /**
     * Data URI string of the launch intent, forwarded to the main screen as "schemeUri".
     */
    private String mSchemeData;
    /**
     * Whether tapping the label leaves the splash. Video ads and photo ads whose canSkip is not 1
     * set it false; onTick sets it back to true once defaultVideoCount runs out.
     */
    private boolean isCanSkip = true;
    /**
     * Label formats: tvSkip shows the skip text and seconds, tvNoSkip only the seconds padded with
     * spaces. Both take one integer.
     */
    private final String tvSkip = " 跳过 %d s ";
    private final String tvNoSkip = "   %d s   ";


    /**
     * Moves the banner one page forward and reschedules itself with the next page's time. With
     * times [3, 5], setupBannerPager posts the first run after 3 s, which shows page 1 and
     * schedules another run 5 s later; that run leaves currPage at 2, equal to the size, so it
     * schedules nothing more.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            currPage++;
            // The page change runs through runOnUiThread. The null check drops it when view_pager
            // was never found.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (view_pager == null) {
                        return;
                    }
                    view_pager.setCurrentItem(currPage);
                }
            });
            // Each run posts the next one through a new Handler on the current thread's looper.
            if (currPage < mDateTime.size()) {
                new Handler().postDelayed(updateRunnable, mDateTime.get(currPage) * 1000);
            }
        }
    };
    private PrivacyPop privacyPopup;
    /**
     * The player handed over by onPrepared. It stays null until a video is ready, and onRestart
     * uses that to tell whether a video was showing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set when the skip label is tapped while a splash item exists, so onAdClick no longer tracks
     * a separate "enter" click.
     */
    private boolean clickJump = false;
    /**
     * False while muted. onPrepared starts the video at volume 0, so the first tap on the volume
     * control sets it to full.
     */
    private boolean VolumeControlFlag = false;
    /**
     * Video position saved in onPause and restored by onRestart.
     */
    private int playerPosition;
    /**
     * Set only after activity_splash is inflated; handleAppAd treats null as "no ad to show".
     */
    private ViewStub view_stub;
    private View viewChild;
    /**
     * While true, goToMain returns without navigating, so the user's choice in the confirmation
     * popup decides when the splash leaves.
     */
    private boolean fromWxMini = false;
    /**
     * Created on the first goWXMini link and reused after that.
     */
    private ConfirmTitlePopIosView confirmTitlePopView;

    public boolean isDarkTheme() {
        return AppThemeInstance.getInstance().isModeOne();
    }

    /**
     * Entry point for onCreate, onNewIntent and the privacy dialog's agree callback. In
     * basic-function mode it only routes to the basic screen; otherwise it runs the privacy gate,
     * the startup work and then the guide or splash path.
     */
    public void startLaunch() {
        boolean isFirstBasicFunction = FeatureFlags.isFirstBasicFunction(this);
        if (isFirstBasicFunction) {
            postMainNavigation();
        } else {
            // The key includes the version name, so each new version name shows the privacy dialog
            // once more until onAgree writes that key.
            String key = "FIRST_INSTALL_PRIVACY" + AppUtils.getVersionName(SplashActivity.this);
            // Without agreement nothing else runs: the dialog is shown and this method returns.
            // onAgree later writes the key and calls startLaunch again, which then passes this
            // check.
            if (!SpUtils.hasKey(SplashActivity.this, key)) {
                MainActivity.isFirstEnterApp = true;
                showPrivacyDialog();
                PrivacyAgreementManager.LinkChecker.checkAgreement(this);
                return;
            }
            // Reset here because onNewIntent can run startLaunch again after an earlier ad turned
            // skipping off.
            isCanSkip = true;
            LocalDataManager mLocalData = new LocalDataManager(this);
            RequestSiteInfoResult localSiteInfo_ = mLocalData.getSiteInfo();
            // The guide path never reaches fetchSiteInfo: the site info is the app's from here on.
            SiteInfoCache.save(this, localSiteInfo_);
            // Prefetches every channel listed in the stored site info, each with cache and local
            // sort turned on; a null site info or channel list simply skips the prefetch.
            if (localSiteInfo_ != null) {
                if (localSiteInfo_.getChannelsJson() != null) {
                    List<ChannelJson> jsons = localSiteInfo_.getChannelsJson();
                    for (ChannelJson json : jsons) {
                        ChannelListParams params = new ChannelListParams();
                        params.setPid(json.getId());
                        params.setCode(json.getCode());
                        params.setJsonPath(json.getJsonPath());
                        params.setUseCache(true);
                        params.setUseLocalSort(true);
                        ChannelUtil.fetchAndCacheChannelList(SplashActivity.this, params);
                    }
                }
            }

            ChannelUtil.loadGuideConfig();

            // The WX API is registered only when the manifest carries a non-empty app id
            // meta-data.
            String wXAppId = ManifestKeys.getMetaData("WECHAT_APPID");
            if (!TextUtils.isEmpty(wXAppId)) {
                registerWxApi(wXAppId);
            }
            // Analytics setup, the startup config requests and the user sync all start here
            // without waiting for results; their callbacks arrive later on the main thread.
            initAnalytics();
            loadStartupConfig();
            BusinessApi.AuthApi.syncUserInfo();
            key = "FIRST_INSTALL" + AppUtils.getVersionName(SplashActivity.this);
            // The guide is shown only when this version's FIRST_INSTALL key is absent and the
            // theme has the guide turned on; either condition failing leads to the splash path.
            boolean isFirstInstall = !SpUtils.hasKey(SplashActivity.this, key)
                    && AppThemeInstance.getInstance().isOpenGuide();
            if (!isFirstInstall) {
                // Status-bar theme, translucency and fullscreen are applied to the window before
                // setContentView, so the splash layout is drawn full-screen.
                StatusBarManager.getInstance().applyDarkTheme(isDarkTheme());
                StatusBarManager.getInstance().applyModeThree(AppThemeInstance.getInstance().isModeThree());
                StatusBarManager.getInstance().setTranslucent(this.getWindow());
                StatusBarManager.getInstance().setFullscreen(this.getWindow());
                setContentView(R.layout.activity_splash);
                // The ad layouts are inflated into this stub later by handleAppAd.
                view_stub = findViewById(R.id.view_stub);
                fetchSiteInfo(mLocalData);
            } else {
                // The guide route fades in and out; NavCallback2 receives this activity as its
                // argument.
                ARouter.getInstance().build("/main/GuideActivity")
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .navigation(SplashActivity.this, new NavCallback2(SplashActivity.this));
            }
        }
    }

    /**
     * Reads site info on an IO thread and handles it on the main thread. Launch-intent handling
     * runs first; only when it has not already navigated is the current splash ad chosen and
     * shown.
     */
    private void fetchSiteInfo(LocalDataManager mLocalData) {
        Observable.just(mLocalData)
                .subscribeOn(Schedulers.io())
                .map(localDataManager -> requestSiteInfo(localDataManager))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestSiteInfoResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RequestSiteInfoResult requestSiteInfoResult) {
                        // requestSiteInfo never emits null, so an empty id is what marks "no
                        // stored site info" here.
                        if (!TextUtils.isEmpty(requestSiteInfoResult.getId())) {
                            handleSiteInfo(requestSiteInfoResult);
                        }
                        // True means navigation has already started or the activity has finished,
                        // so no ad is shown.
                        boolean isBack = handleLaunchIntent();
                        if (isBack) {
                            return;
                        }

                        // The splash data is refreshed before the valid item is read, so the
                        // choice uses the latest data.
                        AdvertManager.getInstance().refreshSplash();
                        AdItem mSimpleAd = AdvertManager.getInstance().getValidSplashItem();

                        // 根据广告类型展示视频/图片广告或进入主页
                        handleAppAd(mSimpleAd);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs on the IO thread. It stores the site info in SiteInfoCache and swaps null for an empty
     * result, because an RxJava 2 map must not return null.
     */
    private RequestSiteInfoResult requestSiteInfo(LocalDataManager localDataManager) throws Exception {
        RequestSiteInfoResult result = localDataManager.getSiteInfo();
        SiteInfoCache.save(this, result);
        return result == null ? new RequestSiteInfoResult() : result;
    }

    /**
     * Called only from the privacy dialog's agree callback, so these SDKs start only after the
     * user has agreed.
     */
    private void initSdks() {
        BaseApplication.instance()
                .initCrashReport();
        BaseApplication.instance()
                .initX5();
        BaseApplication.instance()
                .initOneLogin();
    }

    /**
     * preInit runs before init with the same app key and the channel read from the UMENG_CHANNEL
     * meta-data.
     */
    private void initAnalytics() {
        QtConfigure.setCustomDomain("https://quickaplus-he-api-cn-shanghai.aliyuncs.com", null);
        QtConfigure.preInit(this, "YOUR_QUICK_TRACKING_APP_KEY", ManifestKeys.getMetaData("UMENG_CHANNEL"));
        QtConfigure.init(this, "YOUR_QUICK_TRACKING_APP_KEY", ManifestKeys.getMetaData("UMENG_CHANNEL"), 1, "");
    }

    /**
     * Returns a new list and never null: an empty list for null or empty input, otherwise the
     * items whose start/end window contains now according to DateFormatter.
     */
    private List<SplashADBean> filterActiveSplashAds(List<SplashADBean> items) {
        List<SplashADBean> active = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (SplashADBean item : items) {
                if (DateFormatter.isInPeriod(item.getStarttime(), item.getEndtime())) {
                    active.add(item);
                }
            }

        }
        return active;
    }

    /**
     * Applies the same four status-bar steps that startLaunch uses before setContentView; info
     * itself is not read.
     */
    public void handleSiteInfo(RequestSiteInfoResult info) {
        StatusBarManager.getInstance().applyDarkTheme(isDarkTheme());
        StatusBarManager.getInstance().applyModeThree(AppThemeInstance.getInstance().isModeThree());
        StatusBarManager.getInstance().setTranslucent(this.getWindow());
        StatusBarManager.getInstance().setFullscreen(this.getWindow());
    }

    /**
     * A null item or a missing stub sends the user on without an ad. The media type "VIDEO" picks
     * the video layout; any other type uses the photo layout. Each branch sets the inflate
     * listener before inflate() because ViewStub calls it during inflation.
     */
    public void handleAppAd(AdItem item) {
        if (item == null || view_stub == null) {
            goToMainSafely();
            return;
        }
        // The exposure is tracked before the layout is chosen, so both ad kinds count it.
        TrackEvents.trackAdExpose(SplashActivity.this, "", "开机屏广告", "启动页", item.name);
        boolean isVideo = "VIDEO".equals(item.extraInfo.mediaType);
        if (isVideo) {
            StatusBarUtils.setStatusBarTransparent(SplashActivity.this);
            view_stub.setLayoutResource(R.layout.layout_splash_video_advert);
            view_stub.setOnInflateListener((viewStub, view) -> {
                onVideoAdInflated(item, viewStub, view);
            });
            viewChild = view_stub.inflate();
        } else {
            StatusBarUtils.setStatusBarTransparent(SplashActivity.this);
            view_stub.setLayoutResource(R.layout.layout_splash_photo_advert);
            view_stub.setOnInflateListener((viewStub, view) -> {
                onPhotoAdInflated(item, viewStub, view);
            });
            viewChild = view_stub.inflate();
        }
    }

    /**
     * Fills in the view; the countdown starts from onPrepared once the clip length is known, so
     * the values set here (isCanSkip, countDownNum, tv_skip) are in place before it starts.
     */
    private void onVideoAdInflated(AdItem item, ViewStub viewStub, View view) {
        setupVideoAd(item, view);
    }

    /**
     * setupPhotoAd sets isCanSkip and countDownNum first, so the countdown started next uses the
     * ad's own values.
     */
    private void onPhotoAdInflated(AdItem item, ViewStub viewStub, View view) {
        setupPhotoAd(item, view);
        startSkipCountdown();
    }

    /**
     * Resolves the class behind the "/main/main" route and compares it with the base activity of
     * the running tasks. With maxNum 1 only the most recent task is checked; an unresolved route
     * counts as not running.
     */
    public static boolean isMainActivityRunning(Context context) {
        Class<?> mainClass = RouteNavigator.getDestinationClass("/main/main");
        if (mainClass == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
        if (taskInfos != null && !taskInfos.isEmpty()) {
            for (ActivityManager.RunningTaskInfo info : taskInfos) {
                ComponentName componentName = info.baseActivity;

                if (TextUtils.equals(mainClass.getName(), componentName.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The skip tap is tracked whenever a splash item exists, but it navigates only while
        // isCanSkip is true; during an unskippable video the tap is recorded and then ignored.
        if (id == R.id.tv_skip) {
            AdItem simpleAdResult = AdvertManager.getInstance().getValidSplashItem();
            if (simpleAdResult != null) {
                clickJump = true;
                TrackEvents.trackSplashAdClick(this, simpleAdResult.name, "跳过");
            }
            if (isCanSkip) {
                goToMain();
            }

        } else if (id == R.id.voice_control) {
            // Toggles between full volume and mute; taps before the video is prepared do nothing
            // because mediaPlayer is still null.
            if (mediaPlayer != null) {
                if (!VolumeControlFlag) {
                    mediaPlayer.setVolume(1, 1);
                } else {
                    mediaPlayer.setVolume(0, 0);
                }
                VolumeControlFlag = !VolumeControlFlag;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防止多个主Activity开启
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }

            }
        }
        startLaunch();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rapid repeat intents are dropped before setIntent, so the earlier intent stays current.
        boolean isFastClick = ClickGuard.isFastClick();
        if (isFastClick) return;
        //保存新传入的intent
        setIntent(intent);
        // setIntent comes first so that handleLaunchIntent reads the new extras and data URI.
        startLaunch();
    }

    /**
     * Refreshes auth, then starts two independent requests: one for the red-mode theme and one for
     * the app config. Both deliver on the main thread and ignore errors. A cleanup of the
     * statistics user is scheduled 2 s later.
     */
    private void loadStartupConfig() {
        BusinessApi.AuthApi.refreshAuth();
        AdApi adApi = HttpManager.getInstance().createService(AdApi.class);
        adApi.getAppHbp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<AppHbpRes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<AppHbpRes> modeRes) {
                        if (modeRes != null && modeRes.data != null) {
                            // Holds the red mode as it was before the update. The event is posted
                            // only when that old value differs from the new isRed == 1; for
                            // example, false before and isRed 1 now posts one RedModeEvent.
                            boolean isModeChanged = AppThemeInstance.getInstance().isRedMode();
                            AppThemeInstance.getInstance().setRedMode(modeRes.data.isRed);
                            AppThemeInstance.getInstance().setRedImg(modeRes.data.redImgUrl);
                            // The done flag is set only when the response carries data, so a
                            // failed or empty response leaves it unchanged.
                            AppThemeInstance.getInstance().isAppModeNetworkDone = true;
                            if (isModeChanged != (modeRes.data.isRed == 1)) {
                                EventBus.getDefault().post(new RedModeEvent());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        Logger.info("manufacturer=====" + UrlUtils.getManufacturer());
        AppApi appApi = HttpManager.getInstance().createService(AppApi.class);
        appApi.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<AppConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<AppConfigBean> modeRes) {
                        if (modeRes != null && modeRes.data != null) {
                            // themesList must be filled before applyTheme, which picks the saved
                            // THEME_ID (default 0) from that list.
                            AppConstants.appConfigBean = modeRes.data;
                            AppConstants.themesList = modeRes.data.themes;
                            AppConstants.applyTheme(SpUtils.getInt(SplashActivity.this, "THEME_ID", 0));
                            AppConfigBean appConfig = modeRes.getData();
                            SpUtils.putObject(SplashActivity.this, "themes", modeRes.data.themes);
                            SpUtils.putObject(SplashActivity.this, "jumpUrls", modeRes.data.jumpUrls);
                            SpUtils.putInt(SplashActivity.this, IntegralUrls.instance.getStepKey(), modeRes.getData().step);
                            SpUtils.putInt(SplashActivity.this, IntegralUrls.instance.getOpenForeignRealKey(), modeRes.getData().isOpenForeignReal);
                            SpUtils.putInt(SplashActivity.this, IntegralUrls.instance.getUseNativeWalletKey(), modeRes.getData().isUseNativeWallet);
                            SpUtils.putInt(SplashActivity.this, "readNewsSeconds", modeRes.getData().readNewsSeconds);
                            SpUtils.putInt(SplashActivity.this, "hasChannelGuide", appConfig.hasChannelGuide);
                            // When the channel guide is off, any stored custom channel key is
                            // cleared; the blank check skips the write when it is already empty.
                            if (appConfig.hasChannelGuide == 0 && !CountFormatter.isBlank(SpUtils.getString(AppUtils.getAppContext(), "CUSTOM_CHANNEL_KEY")))
                                SpUtils.putString(SplashActivity.this, "CUSTOM_CHANNEL_KEY", "");
                            // Flags sent as 0/1 integers are stored as booleans by comparing them
                            // with 1; any other value reads as false.
                            SpUtils.putBoolean(SplashActivity.this, "hasSecondFloor", modeRes.getData().hasSecondPage == 1);
                            SpUtils.putString(SplashActivity.this, "hasSecondFloorText", appConfig.secondPageHintText);
                            SpUtils.putString(SplashActivity.this, "isShowSecondFloorGuidePic", appConfig.secondPageGuidePic);
                            SpUtils.putString(SplashActivity.this, "hasSecondFloorUrl", appConfig.secondPageLink);
                            SpUtils.putString(SplashActivity.this, "hasSecondFloorPic", appConfig.secondPagePic);
                            SpUtils.putBoolean(SplashActivity.this, "hasPersonalPage", appConfig.hasPersonalPage == 1);
                            SpUtils.putString(SplashActivity.this, "hasPersonalPageUrl", appConfig.personalPageLink);
                            SpUtils.putInt(SplashActivity.this, "needNotifyUpload", appConfig.needNotifyUpload);
                            SpUtils.putInt(SplashActivity.this, "promptDay", appConfig.promptDay);
                            SpUtils.putInt(SplashActivity.this, "aiDay", appConfig.aiDay);
                            SpUtils.putBoolean(SplashActivity.this, "openAi", appConfig.openAi == 1);
                            SpUtils.putString(SplashActivity.this, "aiUrl", appConfig.aiUrl);
                            SpUtils.putString(SplashActivity.this, "agentUrl", appConfig.agentUrl);
                            SpUtils.putInt(SplashActivity.this, "isVipOpen", appConfig.isVipOpen);
                            SpUtils.putString(SplashActivity.this, "vipOpenUrl", appConfig.vipOpenUrl);
                            SpUtils.putString(SplashActivity.this, "fontName", appConfig.fontName);
                            SpUtils.putString(SplashActivity.this, "pitchLevel", appConfig.pitchLevel);
                            SpUtils.putString(SplashActivity.this, "speedLevel", appConfig.speedLevel);
                            SpUtils.putInt(SplashActivity.this, "bannerCount", appConfig.bannerCount);
                            SpUtils.putInt(SplashActivity.this, "bulletinCount", appConfig.bulletinCount);
                            SpUtils.putInt(SplashActivity.this, "foregroundTask", appConfig.foregroundTask);
                            SpUtils.putInt(SplashActivity.this, "openAiComment", appConfig.openAiComment);
                            SpUtils.putObject(SplashActivity.this, "aiCommentBlackChannelIdList", modeRes.data.aiCommentBlackChannelIdList);
                            SpUtils.putObject(SplashActivity.this, "aiCommentBlackContentIdList", modeRes.data.aiCommentBlackContentIdList);
                            SpUtils.putString(SplashActivity.this, "vipImgUrl", modeRes.data.vipImgUrl);
                            SpUtils.putString(SplashActivity.this, "greenScoreUrl", modeRes.data.greenScoreUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The Handler is created on the calling thread, which is the main thread when startLaunch
        // runs from lifecycle callbacks.
        new Handler().postDelayed(SplashActivity::clearStatisticsUser, 2000);
    }

    private static void clearStatisticsUser() {
        BusinessApi.AuthApi.clearUser(null);
    }

    /**
     * Resets the server ad mode to 0 and registers onModeSwitched as the auth-change callback.
     */
    private void resetRedModeAndListen() {
        AppThemeInstance.getInstance().setServerAdMode(0);
        BusinessApi.AuthApi.setOnAuthChanged(SplashActivity::onModeSwitched);
    }

    public static void onModeSwitched(Integer type) {
    }

    /**
     * Three cases. A "data" extra is parsed as a push and, when it has a custom part, leads to the
     * main screen. Failing that, a non-empty data URI is kept as mSchemeData and leads there too,
     * or finishes the activity for the payback marker. With neither, it returns false and the ad
     * flow continues.
     */
    private boolean handleLaunchIntent() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            // The integral click is recorded for every non-empty payload, before parsing, so even
            // JSON that fails to parse is counted.
            long timeStamp = System.currentTimeMillis();
            AddIntegralClickParam param = new AddIntegralClickParam();
            param.timeStamp = timeStamp;
            param.content = data;
            IntegralHelper.addIntegralClick(param);
            PushBean pushBean = JsonParser.parse(data, PushBean.class);
            // When parsing fails or there is no custom part, the method falls through to return
            // false and the splash ad is shown as for a plain launch.
            if (pushBean != null && pushBean.getCustom() != null) {
                PushCustomBean mPushBean = pushBean.getCustom();
                // The two special push kinds keep the raw JSON for the main screen; every other
                // kind is copied field by field into a NotifyMessage.
                if (mPushBean.isXWMRTCPush() || mPushBean.isReporterConnection()) {
                    pushMessage = data;
                } else {
                    String id = mPushBean.getId();
                    int contentType = mPushBean.getContentType();
                    String listpattern = mPushBean.getmListpattern();
                    String url = null;
                    // Content type 30000 takes its link from getUrl; every other type uses
                    // getPubUrl.
                    if (contentType == 30000) {
                        url = mPushBean.getUrl();
                    } else {
                        url = mPushBean.getPubUrl();
                    }
                    String isChild = mPushBean.getIsChild();
                    String msgCode = mPushBean.getMsgCode();
                    String content = pushBean.getContent();
                    String msgType = mPushBean.getMsgType();
                    String messageId = mPushBean.getMessageId();
                    String type = mPushBean.getType();
                    String createTime = mPushBean.getCreateTime();
                    String pushId = mPushBean.getPushId();

                    pushNotifyMessage = new NotifyMessage();
                    pushNotifyMessage.setId(id);
                    pushNotifyMessage.setContentType(contentType);
                    // listpattern and isChild arrive as strings and are converted to int only when
                    // they are non-empty.
                    if (!TextUtils.isEmpty(listpattern)) {
                        pushNotifyMessage.setListpattern(Integer.parseInt(listpattern));
                    }
                    if (!TextUtils.isEmpty(isChild)) {
                        pushNotifyMessage.setIsChild(Integer.parseInt(isChild));
                    }
                    pushNotifyMessage.setTitle(pushBean.getTitle());
                    pushNotifyMessage.setPubUrl(url);
                    pushNotifyMessage.setMsgType(msgType);
                    pushNotifyMessage.setMsgCode(msgCode);
                    pushNotifyMessage.setMessageId(messageId);
                    pushNotifyMessage.setContent(content);
                    pushNotifyMessage.setType(type);
                    pushNotifyMessage.setCreatetime(createTime);
                    pushNotifyMessage.setPushId(pushId);
                    // Sends push feedback with a message id made from taskId + clientId + a
                    // dash-free UUID, MD5-hashed and printed in hex. BigInteger drops leading
                    // zeros, so the id can be shorter than 32 characters. Any exception is
                    // swallowed so feedback never blocks navigation.
                    try {
                        String taskId = getIntent().getStringExtra("gttask");
                        String action = getIntent().getStringExtra("gtaction");
                        String clientId = PushManager.getInstance().getClientid(getApplicationContext());
                        Logger.debug("initPushMessage taskid:======" + taskId + "gtaction:=======" + action + "clientid:=======" + clientId);
                        String extra = taskId + clientId + UUID.randomUUID().toString().replaceAll("-", "");
                        byte[] digest = MessageDigest.getInstance("MD5").digest(extra.getBytes(StandardCharsets.UTF_8));
                        // 加密装换为16进制字符串
                        BigInteger bigInteger = new BigInteger(1, digest);
                        extra = bigInteger.toString(16);
                        // 反馈推送结果
                        if (!TextUtils.isEmpty(action)) {
                            int actionId = Integer.parseInt(action);
                            Logger.debug("initPushMessage result:======" + PushManager.getInstance()
                                    .sendFeedbackMessage(getApplicationContext(), taskId, extra, actionId));
                        }
                    } catch (Exception ignored) {
                    }
                }

                // Both push branches end here, and returning true stops the ad from showing.
                goToMainSafely();
                return true;
            }

        } else if (!TextUtils.isEmpty(this.getIntent()
                .getDataString())) {
            mSchemeData = this.getIntent()
                    .getDataString();
            // A data URI containing this marker just closes the splash without opening the main
            // screen.
            if (mSchemeData.contains("nthhPaybackfromalipay")) {
                finish();
                return true;
            }
            goToMainSafely();
            return true;
        }
        return false;
    }

    /**
     * Saves the playing position and pauses, then cancels the timer; countDownNum keeps the last
     * remaining time from onTick for onRestart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (vv_video != null && vv_video.isPlaying()) {
            playerPosition = vv_video.getCurrentPosition();
            vv_video.pause();
        }
        cancelCountdown();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * super is not called, so the default back behaviour of finishing the activity never runs.
     */
    @Override
    public void onBackPressed() {
        // 启动页不响应返回键
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rapid restarts and a visible privacy dialog both skip restarting the countdown.
        if (ClickGuard.isFastClick()) return;
        if (privacyPopup != null && privacyPopup.isShowing()) {
            return;
        }
        // mediaPlayer is set only after a video was prepared, and the saved playerPosition is
        // handed back to the player. In both cases the countdown restarts from countDownNum, which
        // onTick keeps at the remaining time.
        if (mediaPlayer != null) {
            vv_video.start();
            vv_video.seekTo(playerPosition);
            startSkipCountdown();
        } else {
            startSkipCountdown();
        }

    }

    /**
     * Expects a valid splash item with extraInfo, because it reads the media type before anything
     * else. The skip format is used only for skippable non-video ads. A photo ad with countDown 5
     * gives 5000 + 1000 = 6000 ms and a label of 6 s; a 15000 ms video gives 14000 from
     * onPrepared, then 15000 here, and 15 s.
     */
    private void startSkipCountdown() {
        AdItem simpleAdResult = AdvertManager.getInstance().getValidSplashItem();
        boolean isVideo = "VIDEO".equals(simpleAdResult.extraInfo.mediaType);
        cancelCountdown();
        countDownNum += 1000;
        if (tv_skip != null) {
            if (isCanSkip && !isVideo) {
                tv_skip.setText(String.format(tvSkip, countDownNum / 1000));
            } else {
                tv_skip.setText(String.format(tvNoSkip, countDownNum / 1000));
            }

        }
        // Ticks every 1000 ms from countDownNum; onFinish calls goToMain.
        countDownTimer = new SplashCountDownTimer(countDownNum, 1000);
        countDownTimer.start();
    }

    /**
     * One full-size center-crop ImageView per URL, with the view itself used as the page key.
     */
    private class SplashPagerAdapter extends PagerAdapter {

        private List<String> imageUrls;

        public SplashPagerAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }


        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // 创建ImageView
            ImageView imageView = new ImageView(SplashActivity.this);

            // The view is added first because a freshly created ImageView has no LayoutParams
            // until a parent sets defaults; getLayoutParams would return null before addView.
            container.addView(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 获取ImageView的LayoutParams，并设置宽度和高度为匹配父布局
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(layoutParams);


            // 加载图片资源
            String imageUrl = imageUrls.get(position);
            loadAdImage(imageView, imageUrl);

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page's view, which is the object instantiateItem returned.
            container.removeView((View) object);
        }
    }

    /**
     * Drives both the label and the automatic exit: every tick stores the remaining time and
     * counts down defaultVideoCount, and onFinish shows zero and navigates.
     */
    private class SplashCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tv_skip != null) {
                if (isCanSkip) {
                    tv_skip.setText(String.format(tvSkip, 0));
                } else {
                    tv_skip.setText(String.format(tvNoSkip, 0));
                }


            }
            // Reaching the end always navigates unless goToMain itself returns early for a pending
            // mini-program popup.
            goToMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Logger.verbose("millisUntilFinished============" + millisUntilFinished + "defaultVideoCount======" + defaultVideoCount);

            // Stored so that onPause and onRestart can continue from the time that remained.
            countDownNum = millisUntilFinished;
            defaultVideoCount--;
            // Skipping unlocks on the fifth tick with the default count of 5, whatever isCanSkip
            // started as.
            if (defaultVideoCount <= 0) {
                isCanSkip = true;
            }
            if (tv_skip != null) {

                if (isCanSkip) {
                    // Integer division runs before Math.round, so 2500 ms shows 2.
                    tv_skip.setText(String.format(tvSkip, Math.round(millisUntilFinished / 1000)));
                } else {
                    tv_skip.setText(String.format(tvNoSkip, Math.round(millisUntilFinished / 1000)));
                }

            }
        }
    }

    /**
     * Returns the same object when its window contains now, otherwise null.
     */
    private AdvListRes filterActiveAd(@NonNull AdvListRes result) {
        if (isInTimeRange(result.startTime, result.endTime)) {
            return result;
        }
        return null;
    }

    // 空的开始/结束时间视为不限；时间格式解析失败视为不在有效期内
    private boolean isInTimeRange(String startTime, String endTime) {
        boolean afterStart = false;
        boolean beforeEnd;
        try {
            Date now = new Date();
            // A new SimpleDateFormat per call, using the default time zone and locale.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            afterStart = TextUtils.isEmpty(startTime) || now.after(format.parse(startTime));
            beforeEnd = TextUtils.isEmpty(endTime) || now.before(format.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
            beforeEnd = false;
        }
        return afterStart && beforeEnd;
    }

    /**
     * Binds the photo ad: shows the label, loads the image with a fade-in, and reads the skip and
     * countdown settings from extraInfo. Then it wires the image click to open the link and the
     * download icon to save the picture.
     */
    private void setupPhotoAd(AdItem item, View view) {
        ImageView iv_img = view.findViewById(R.id.iv_img);
        tv_skip = view.findViewById(R.id.tv_skip);
        tv_skip.setVisibility(View.VISIBLE);
        tv_skip.setOnClickListener(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_skip.getLayoutParams();
        // The label is pushed below the status bar because the splash window is translucent and
        // full-screen.
        layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
        tv_skip.setLayoutParams(layoutParams);
        String imageUrl = item.getAdImage1();
        loadAdImage(iv_img, imageUrl);
        AlphaAnimation alpha = createFadeInAnimation();
        iv_img.setAnimation(alpha);
        iv_img.setVisibility(View.VISIBLE);

        AdItem.ExtraInfo extraInfo = item.extraInfo;
        // 设置图片是否可被跳过
        isCanSkip = (extraInfo == null || extraInfo.canSkip == 1);
        if (extraInfo != null) {
            int countDown = extraInfo.countDown;
            // countDown is in seconds; 5 gives 5000 ms. Zero or negative keeps the current
            // countDownNum.
            if (countDown > 0) {
                countDownNum = countDown * 1000L;
            }
        }
        iv_img.setOnClickListener(v -> onAdClick(item, v));
        view.findViewById(R.id.iv_download)
                .setOnClickListener(v -> onDownloadClick(item, v));
    }

    /**
     * Tracks the click before checking the URL, so an ad with an empty link still counts a click
     * but does nothing else. Links containing goWXMini ask for confirmation first; any other link
     * leaves for the main screen and then opens the link.
     */
    private void openAdLink(AdItem advBean) {
        if (advBean == null) return;
        TrackEvents.trackAdClick(SplashActivity.this, "", "开机屏广告", "启动页", advBean.name);
        String url = advBean.linkUrl;
        if (TextUtils.isEmpty(url)) return;
        fromWxMini = url.contains("goWXMini");
        if (fromWxMini) {
            if (confirmTitlePopView == null) {
                confirmTitlePopView = new ConfirmTitlePopIosView(SplashActivity.this, WebNavigator.wxMiniTitle, "取消", "允许", new ConfirmTitlePopIosView.ConfirmTitleListener() {


                    @Override
                    public void onConfirm() {
                        // fromWxMini is cleared before goToMain, which would otherwise return
                        // without navigating.
                        fromWxMini = false;
                        WebNavigator.wxMiniFlag = false;
                        confirmTitlePopView.dismiss();
                        goToMain();
                        WebNavigator.openLink(SplashActivity.this, "", url, "", null);
                    }

                    @Override
                    public void onCancel() {
                        fromWxMini = false;
                        confirmTitlePopView.dismiss();
                        goToMain();
                    }
                });
            }
            confirmTitlePopView.showPopupWindow();
        } else {
            goToMain();
            if (url.startsWith("goToChannel/")) {
                // "goToChannel/" is 12 characters long, so "goToChannel/abc" stores "abc" as the
                // channel path.
                AppConstants.jumpChannelPath = url.substring(12);
            }
            WebNavigator.openLink(SplashActivity.this, "", url, "", null);
        }
    }

    /**
     * Opens the link, records the click under the ad's request id, and tracks an "enter" click
     * unless the skip label was tapped earlier.
     */
    private void onAdClick(AdItem item, View v) {
        openAdLink(item);
        BusinessApi.AuthApi.recordAdClick(item.requestId);
        // Track advert click event statistics
        AdItem advBean = AdvertManager.getInstance().getValidSplashItem();
        if (!clickJump && advBean != null) {
            TrackEvents.trackSplashAdClick(SplashActivity.this, advBean.name, "进入");
        }
    }

    private void onDownloadClick(AdItem item, View v) {
        String url = item.getAdImage1();
        preloadAdBitmap(url);
    }

    /**
     * Loads the ad image as a cropped bitmap and hands it to ImageSaver once it is ready; load
     * failures produce no callback here.
     */
    private void preloadAdBitmap(String url) {
        ImageLoader.loadBitmap(Bitmap.class, ImageLoader.MODE_CROP, this, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                ImageSaver.saveImage(SplashActivity.this, bitmap);
            }
        });
    }

    /**
     * Builds the multi-image banner: a horizontal indicator with transparent 8dp gaps including
     * the ends, a non-swipeable pager that keeps every page alive, and the skip label. Paging is
     * automatic through updateRunnable, starting mDateTime.get(0) seconds later.
     */
    private void setupBannerPager(List<SplashADBean> splashList, View container) {
        RecyclerView indicator = container.findViewById(R.id.recycler_view);
        indicator.setVisibility(View.VISIBLE);
        indicator.setLayoutManager(new LinearLayoutManager(SplashActivity.this, RecyclerView.HORIZONTAL, false));
        indicator.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(SplashActivity.this)
                .sizeResId(R.dimen.size_8)
                .colorResId(R.color.trans)
                .showFirstDivider()
                .showLastDivider()
                .build());
        SplashIndicatorAdapter indicatorAdapter = new SplashIndicatorAdapter(SplashActivity.this, splashList.size());
        indicator.setAdapter(indicatorAdapter);
        view_pager = container.findViewById(R.id.view_pager);
        view_pager.setVisibility(View.VISIBLE);
        view_pager.setScrollable(false);
        view_pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tv_skip = container.findViewById(R.id.tv_skip);
        tv_skip.setVisibility(View.VISIBLE);
        tv_skip.setOnClickListener(SplashActivity.this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tv_skip.getLayoutParams();
        layoutParams.topMargin += StatusBarUtils.getStatusBarHeight(SplashActivity.this);
        tv_skip.setLayoutParams(layoutParams);

        List<String> imageUrls = new ArrayList<>();
        for (SplashADBean item : splashList) {
            imageUrls.add(item.getPath());
        }

        view_pager.setAdapter(new SplashPagerAdapter(imageUrls));
        // The offscreen limit equals the page count, so every page is created once and kept in
        // memory.
        view_pager.setOffscreenPageLimit(imageUrls.size());
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The indicator follows the pager, and the whole adapter is refreshed to move the
                // highlight.
                indicatorAdapter.setSelectedIndex(i);
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        new Handler().postDelayed(updateRunnable, mDateTime.get(0) * 1000);
    }

    /**
     * Number of timer ticks before onTick unlocks skipping; it is never reset in this class.
     */
    private int defaultVideoCount = 5;


    /**
     * Shows a centred dialog (gravity 17 is Gravity.CENTER) at three quarters of the screen size
     * that outside taps cannot dismiss. Disagree closes the splash; agree stores this version's
     * privacy key, initialises SDKs and reruns startLaunch.
     */
    private void showPrivacyDialog() {
        // A dialog already on screen is not stacked again.
        if (null != privacyPopup && privacyPopup.isShowing()) return;
        privacyPopup = new PrivacyPop(this, ScreenUtils.getScreenWidth(this) * 3 / 4, ScreenUtils.getScreenHeight(this) * 3 / 4);
        privacyPopup.setPopupGravity(17);
        privacyPopup.setOutSideDismiss(false);
        privacyPopup.setActivity(this);
        privacyPopup.setPrivacyListener(new PrivacyPop.PrivacyPopListener() {
            @Override
            public void onDisagree() {
                privacyPopup.dismiss(SplashActivity.this);
                SplashActivity.this.finish();
            }

            @Override
            public void onAgree() {
                BaseApplication.instance()
                        .agreeSensitiveCheckSDK();
                String key = "FIRST_INSTALL_PRIVACY" + AppUtils.getVersionName(SplashActivity.this);
                SpUtils.putBoolean(SplashActivity.this, key, true);
                initSdks();
                privacyPopup.dismiss(SplashActivity.this);
                startLaunch();
            }
        });
        privacyPopup.showPopupWindow();

    }


    /**
     * Plays only a video already saved under adDirPath; anything else leaves for the main screen.
     * The clip starts muted and unskippable with a blank label, and the countdown begins in
     * onPrepared from the clip length.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupVideoAd(AdItem item, View view) {
        String imageUrl1 = item.getAdImage1();
        String path = AppConstants.adDirPath;
        if (!FileUrlUtils.isLocalFile(imageUrl1, path)) {
            goToMainSafely();
        } else {
            isCanSkip = false;
            cancelCountdown();
            vv_video = view.findViewById(R.id.player);
            tv_skip = view.findViewById(R.id.tv_skip);
            tv_skip.setOnClickListener(this);

            File file = new File(path, FileUrlUtils.getFileName(item.getAdImage1()));
            if (isCanSkip) {
                tv_skip.setText("\t跳过\t");
            } else {
                tv_skip.setText("");
            }
            try {
                Uri uri = Uri.parse(file.getAbsolutePath());
                vv_video.setDataSource(this, uri);
                //设置视频监听
                vv_video.prepare(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer = mp;
                        mp.setVolume(0, 0);
                        // Duration minus 1000 here plus the 1000 that startSkipCountdown adds
                        // gives a countdown equal to the clip length.
                        countDownNum = mp.getDuration() - 1000;
                        startSkipCountdown();
                        vv_video.start();
                    }
                });
                // Returning false leaves the touch unconsumed; every touch event, not only a tap,
                // opens the link and records a click.
                vv_video.setOnTouchListener((vv, event) -> {
                    openAdLink(item);
                    BusinessApi.AuthApi.recordAdClick(item.requestId);
                    return false;
                });
                //设置视频播放完成后的监听
                vv_video.setOnCompletionListener(mediaPlayer1 -> goToMain());

                //视频播放中遇到错误
                vv_video.setOnErrorListener((mediaPlayer1, i, i1) -> {
                    vv_video.stop();
                    goToMainSafely();
                    return true;
                });
            } catch (IOException e) {
                // IOException from setDataSource is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Navigates at once when the main activity is already the base of the top task; otherwise it
     * waits 100 ms before navigating.
     */
    private void goToMainSafely() {
        if (isMainActivityRunning(SplashActivity.this)) {
            goToMain();
        } else {
            new Handler().postDelayed(() -> SplashActivity.this.goToMain(), 100);
        }
    }

    /**
     * Fades in over 300 ms; fillAfter keeps the view fully opaque after the animation ends.
     */
    private static AlphaAnimation createFadeInAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        return alpha;
    }

    /**
     * Returns the first video-list item whose window contains now, or null for a null or empty
     * list or when none is in period.
     */
    private SplashADBean findActiveSplashAd(SplashADResult result) {
        if (result == null || result.getVideoList() == null || result.getVideoList()
                .isEmpty()) {
            return null;
        }
        for (SplashADBean item : result.getVideoList()) {
            if (DateFormatter.isInPeriod(item.getStarttime(), item.getEndtime())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Prefers the cached file under adDirPath and falls back to the URL. On success the layout
     * goes full-screen. Both callbacks return false so Glide still applies the image or its
     * default failure handling.
     */
    private void loadAdImage(ImageView imageView, String imageUrl) {
        // 创建一个RequestListener实例，用于监听Glide加载过程和结果
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                StatusBarUtils.setLayoutFullscreen(SplashActivity.this);
                return false;
            }
        };
        String path = AppConstants.adDirPath;
        if (FileUrlUtils.isLocalFile(imageUrl, path)) {
            File file = new File(path, FileUrlUtils.getFileName(imageUrl));
            Glide.with(SplashActivity.this)
                    .load(file)
                    .addListener(requestListener)
                    .into(imageView);
        } else {
            Glide.with(SplashActivity.this)
                    .load(imageUrl)
                    .addListener(requestListener)
                    .into(imageView);
        }
    }

    /**
     * Leaves for the main screen when playback ends, as the lambda in setupVideoAd does.
     */
    private class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            goToMain();
        }

    }

    /**
     * Cancels the timer so a later onFinish cannot navigate a second time. The "KEY_AGING_VERSION"
     * flag selects the elder main screen. Push, notify and scheme extras go along even when null.
     */
    private void goToMain() {
        if (fromWxMini) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        String routePath = "/main/main";
        if (SpUtils.getBoolean(this, "KEY_AGING_VERSION", false)) {
            routePath = "/main/ElderEditionMainActivity";
        }
        ARouter.getInstance().build(routePath)
                .withString("PushMessage", pushMessage)
                .withParcelable("NotifyMessage", pushNotifyMessage)
                .withString("schemeUri", mSchemeData)
                .navigation(SplashActivity.this, new NavCallback2(SplashActivity.this));
    }

    /**
     * Navigation to the basic-functions screen is posted on the decor view and runs 100 ms later.
     */
    private void postMainNavigation() {
        this.getWindow()
                .getDecorView()
                .postDelayed(this::navigateToBasicFunctions, 100);
    }

    /**
     * Opens with no enter animation and fades this screen out.
     */
    private void navigateToBasicFunctions() {
        ARouter.getInstance().build("/main/BasicFunctionsActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(SplashActivity.this, new NavCallback2(SplashActivity.this));
    }

    /**
     * Creates the API with the application context and signature checking on, stores it in the
     * shared holder, and registers the app id through that stored instance.
     */
    private void registerWxApi(String wxAppId) {
        Context appContext = this.getApplicationContext();
        IWXAPI api = WXAPIFactory.createWXAPI(appContext, wxAppId, true);
        WxApiHolder.getInstance()
                .setApi(api);
        WxApiHolder.getInstance()
                .getApi()
                .registerApp(wxAppId);
    }

}
