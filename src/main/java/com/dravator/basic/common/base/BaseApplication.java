package com.dravator.basic.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.network.HttpManager;
import app.util2.AppUtils;

/**
 * Root of the app's Application: the static handle, the stack of open activities, app-wide
 * display flags and the SDK setup that may only run once the user has agreed to the privacy
 * policy (crash report, X5, one-click login).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    static {
        // Every refresh layout without a header or footer of its own gets the app's header and the classic footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new SmartRefreshHeaderView(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /** Open activities, oldest first. */
    private final List<Activity> activityList = new ArrayList<>();

    /** Whether list images are drawn with rounded corners (set from the app theme). */
    private boolean roundImg;

    /** The launcher icon alias now in use, if the backend switched it. */
    private String iconName;

    public static BaseApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);
        // Pictures load through the app's own client, so they follow its app.server setting too
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(HttpManager.getInstance().okHttpClient));
    }

    /**
     * True while the privacy policy has not been agreed to, so SDKs must not read device data.
     * The app overrides this with its stored consent.
     */
    public boolean isDisableSensitiveApi() {
        return false;
    }

    /** Passes the user's consent on to the SDKs that were only pre-initialised. */
    public void agreeSensitiveCheckSDK() {
        UMConfigure.submitPolicyGrantResult(this, true);
    }

    public boolean isMainProcess(String processName) {
        return TextUtils.equals(getPackageName(), processName);
    }

    /** Bugly reads its app id from the manifest meta-data BUGLY_APPID. */
    public void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext());
    }

    public void initX5() {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.d("BaseApplication", "X5 core loaded: " + isX5);
            }
        });
    }

    /**
     * The one-click login service is the router's provider of /onelogin/service/OneLoginService;
     * the router calls its init(Context) when it first hands it out.
     */
    public void initOneLogin() {
        ARouter.getInstance().build("/onelogin/service/OneLoginService").navigation();
    }

    public boolean isRoundImg() {
        return roundImg;
    }

    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }

    /**
     * Switches the launcher icon to the activity-alias named iconName (package + "." + iconName)
     * and turns the previous alias off. Names without such an alias are ignored.
     */
    public void setIconName(String iconName) {
        if (TextUtils.isEmpty(iconName) || iconName.equals(this.iconName)) {
            return;
        }
        PackageManager pm = getPackageManager();
        ComponentName alias = new ComponentName(this, getPackageName() + "." + iconName);
        try {
            pm.getActivityInfo(alias, PackageManager.MATCH_DISABLED_COMPONENTS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        pm.setComponentEnabledSetting(alias, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        if (this.iconName != null) {
            pm.setComponentEnabledSetting(new ComponentName(this, getPackageName() + "." + this.iconName),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
        this.iconName = iconName;
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** The most recently opened activity still open, or null. */
    public Activity getActivityLast() {
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    public boolean isContains(Class<? extends Activity> activityClass) {
        for (Activity activity : activityList) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    public void exitAllActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
