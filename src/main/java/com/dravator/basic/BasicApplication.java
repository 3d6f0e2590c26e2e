/*
 * Sets up app-wide SDKs and routed services when the process starts. onCreate runs in this order:
 * preInit, the parent onCreate, then router setup, which must come before every RouterHelper
 * lookup. Only in the main process does it then run one-tap login, the Umeng pre-init, the
 * lifecycle listener, the async task and the night-mode choice. The customer-service and
 * collaborative services are set up in every process. Privacy consent is kept per app version, and
 * it is passed to the customer-service SDK at startup or when agreeSensitiveCheckSDK is called.
 */
package com.dravator.basic;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.quick.qt.commonsdk.QtConfigure;
import com.umeng.commonsdk.UMConfigure;
import com.dravator.basic.common.service.CollaborativeService;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.xinhuasdk.base.AppLifecycleTracker;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.router.RouterHelper;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ManifestKeys;
import util.NamedThreadFactory;
import app.util2.NightModeManager;
import app.util2.ResourceInterceptor;
import app.util2.SpUtils;

import app.channel.AppGlobals;

public class BasicApplication extends CoreApplication {

    private void initAppTask() {
        ResourceInterceptor.getInstance().init(this, "");
    }

    @Override
    public void agreeSensitiveCheckSDK() {
        super.agreeSensitiveCheckSDK();
        QIYUKFService kfService = RouterHelper.getInstance().navigation(QIYUKFService.class);
        if(kfService != null) {
            kfService.agreePrivacy();
        }
    }

    public void initQYKF() {
        QIYUKFService kfService = RouterHelper.getInstance().navigation(QIYUKFService.class);
        if(kfService != null) {
            // The SDK is initialised before consent is granted; when the stored flag for this
            // version is already set, consent is given right away at startup.
            kfService.init(this);
            if(isDisableSensitiveApi()) {
                kfService.agreePrivacy();
            }
        }
    }


    @Override
    public boolean isDisableSensitiveApi() {
        // The key includes the version name, so consent is stored separately for each release;
        // version "2.1.0" reads "FIRST_INSTALL_PRIVACY2.1.0", and a new version name starts from
        // an unset key.
        String key = "FIRST_INSTALL_PRIVACY" + AppUtils.getVersionName(this);
        return SpUtils.getBoolean(this, key);
    }

    @Override
    public void onCreate() {
        // preInit runs before the parent onCreate and currently has an empty body.
        preInit();
        super.onCreate();
        // The router must be ready before any navigation lookup below, including the ones in
        // initQYKF and initCollaborativeService.
        initRouter();
        // The main process is detected by its process name; other processes skip this block but
        // still reach the two service inits after it.
        if (isMainProcess(DensityUtils.getProcessName(getApplicationContext()))){
            initOneLogin();//一键登陆
            initUmeng();
            initLifecycle();
            initAppAsync();

            // Theme modes one and two force day mode and also store false in NightModeManager; any
            // other mode follows the saved night-mode preference.
            if (AppThemeInstance.getInstance().isModeOneOrTwo()) {
                NightModeManager.getInstance().setNightMode(false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                AppCompatDelegate.setDefaultNightMode(NightModeManager.getInstance().isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        initQYKF();
        initCollaborativeService();
    }

    public final void initRouter() {
        RouterHelper.init(this);
    }

    public final void preInit() {

    }

    public final void initAppAsync() {
        if(!TextUtils.isEmpty("")) {
            new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("app-init"))
                    .execute(this::initAppTask);
        }
    }

    public final void initLifecycle() {
        // The tracker is initialised before the listener is added, and every foreground or
        // background change is then passed to AppGlobals.
        AppLifecycleTracker.init(this);
        AppLifecycleTracker.getInstance().addListener(new AppLifecycleTracker.OnAppStateChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                AppGlobals.getInstance().onAppForeground();
            }

            @Override
            public void onBackground(Activity activity) {
                AppGlobals.getInstance().onAppBackground();
            }
        });
    }

    public final void initCollaborativeService() {
        CollaborativeService service = RouterHelper.getInstance().navigation(CollaborativeService.class);
        if(service != null) {
            service.init(this);
        }
    }

    public final void initQtSdk() {
        // 自定义接口地址
        QtConfigure.setCustomDomain("https://quickaplus-he-api-cn-shanghai.aliyuncs.com", null);
        // Both calls take the channel from the manifest metadata entry UMENG_CHANNEL.
        QtConfigure.preInit(this, "YOUR_QT_APP_KEY", ManifestKeys.getMetaData("UMENG_CHANNEL"));
        QtConfigure.init(this, "YOUR_QT_APP_KEY", ManifestKeys.getMetaData("UMENG_CHANNEL"), 1, "");

    }

    public final void initUmeng() {
        // Only the Umeng pre-init runs here, with the app key and channel read from manifest
        // metadata.
        UMConfigure.preInit(this, ManifestKeys.getMetaData("UMENG_APPKEY"), ManifestKeys.getMetaData("UMENG_CHANNEL"));
    }

}
