/*
 * Base activity that, in onCreate, styles the status and navigation bars, inflates the layout from
 * getContentView, registers with the default EventBus and ButterKnife, builds the presenter by
 * reflection and finally calls initView2; onDestroy undoes these steps and destroys the presenter.
 * onPause closes a floating window and onResume schedules it again through a weakly held delayed
 * task. The static backgroundTime is written in onStop and read in onResume, but only by the
 * activity BaseApplication reports as last, to decide when a BackgroundTimeoutEvent is posted. It
 * also offers runtime-permission checks that end in onGranted or onDenied, fragment show and
 * replace helpers, and a stored font scale applied in attachBaseContext.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ReflectUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.BackgroundTimeoutEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.Logger;
import app.util2.AppUtils;
import app.util2.NightModeManager;
import app.util2.ClickFilter;
import app.util2.ColorUtils2;
import app.util2.SpUtils;
import app.util2.StatusBarManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api.AppConstants;

import floatwindow.FloatWindowHelper;

import app.util.StatusBarUtils;

public abstract class BaseActivity<T extends BasePresenter> extends BaseActivityKt implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Context context;
    public T presenter;
    public Unbinder unbinder;
    public int state = 1;
    /**
     * Shared by every instance: the time of the last activity's onStop, set to 0 by any onDestroy
     * and to Long.MAX_VALUE once onResume has consumed it.
     */
    public static long backgroundTime;
    public int limit = 10;
    /**
     * Fragment last shown by showFragment or set by replaceFragment; showFragment hides it before
     * showing the next one.
     */
    public Fragment currentFragment;
    /**
     * Root inflated in onCreate; it stays null when isCustomContentView returns true, and then the
     * floating window is never scheduled or its task removed.
     */
    public View contentView;
    /**
     * Kept in a field so closeFloatWindow removes the same Runnable that showFloatWindowDelay
     * posted.
     */
    public final Runnable floatWindowTask = new WeakActivityRunnable(this);

    /**
     * Holds the activity only weakly, so a pending post on contentView does not keep a finished
     * activity reachable; once it is collected, run does nothing.
     */
    public static class WeakActivityRunnable implements Runnable {
        public final WeakReference<BaseActivity<?>> activityRef;

        public WeakActivityRunnable(BaseActivity<?> activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            BaseActivity<?> activity = activityRef.get();
            if (activity != null) {
                activity.showFloatWindow();
            }
        }
    }
    /**
     * Created in onCreate after the content view is set, so it is null before that, which
     * closeFloatWindow checks for.
     */
    public FloatWindowHelper floatWindowHelper;
    /**
     * Set first thing in onCreate, before super.onCreate.
     */
    public long enterTime;
    /** Paging of the screens that load lists page by page (as BaseRecyclerViewActivity does). */
    public int pageNum = 1;
    public int pageSize = 20;
    /**
     * Layout resource inflated in onCreate unless isCustomContentView returns true.
     */
    public abstract int getContentView();
    /**
     * Last step of onCreate, after ButterKnife binding and presenter creation, so subclasses can
     * use both.
     */
    public abstract void initView2();



    //region 冗余业务暂无处理
    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, @NonNull Bundle outState) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
    //endregion


    //region 权限相关

    /**
     * 检查多个权限
     *
     * @param permissions 传入多个权限
     */
    public void checkPermission(String... permissions) {
        // Copies the varargs into a list so both overloads go through the same checks.
        List<String> permissionsList = new ArrayList<>();
        Collections.addAll(permissionsList, permissions);
        checkPermission(permissionsList);
    }

    /**
     * 检查多个权限
     *
     * @param permissionsList 传入多个权限的集合
     */
    public void checkPermission(List<String> permissionsList) {
        // 传入的权限为空
        if (permissionsList == null || permissionsList.isEmpty()) {
            // A null or empty request calls neither onGranted nor onDenied.
            return;
        }
        // SDK版本小于23（安卓6.0）时，无需处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6.0 permissions are granted at install time, so onGranted runs at
            // once.
            onGranted();
            return;
        }
        // 遍历权限集合，筛选出自己未被允许的权限
        List<String> unauthorizedPermissions = new ArrayList<>();
        for (String rawPermission : permissionsList) {
            // Only denied permissions are collected; asking for camera and storage with camera
            // already granted requests storage alone.
            if (ContextCompat.checkSelfPermission(this, rawPermission) == PackageManager.PERMISSION_DENIED) {
                unauthorizedPermissions.add(rawPermission);
            }
        }
        // If every permission is already granted, no dialog appears and onGranted runs
        // synchronously; otherwise the answer arrives later in onRequestPermissionsResult with
        // request code 1001.
        if (unauthorizedPermissions.size() > 0) {
            // 存在未被允许的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 申请权限
                requestPermissions(unauthorizedPermissions.toArray(new String[unauthorizedPermissions.size()]), 1001);
            }
        } else {
            // 所有权限都已被允许
            onGranted();
        }
    }

    /**
     * 权限申请完毕的回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for a cancelled request, calls neither callback; the request
        // code is not compared, so any request's results reach onGranted or onDenied.
        if (grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            // Both arrays are read at the same index; a single non-granted entry sends only the
            // denied names to onDenied.
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.isEmpty()) {
                // 获取权限成功
                onGranted();
            } else {
                onDenied(deniedPermissions);
            }
        }

    }

    /**
     * 判断是否有某项权限
     *
     * @param string 权限名
     * @return 是否有权限
     */
    public boolean hasPermission(String... string) {
        // Checks against the application context; null or no names give false, and the first
        // denied name gives false.
        if (string != null && string.length > 0) {
            for (String temp : string) {
                if (ContextCompat.checkSelfPermission(AppUtils.getAppContext(), temp) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    /**
     * 权限申请成功的回调方法
     */
    public void onGranted() {
    }

    /**
     * 权限申请失败的回调方法
     *
     * @param permissions 未被允许的权限
     */
    public void onDenied(List<String> permissions) {
    }
    //endregion

    /**
     * 判断当前 Activity 是否位于任务栈顶
     */
    public boolean isTopActivity() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Takes the class name of the top activity in the most recent task; a class that cannot be
        // loaded counts as not on top.
        String className = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
        try {
            return Class.forName(className).hashCode() == getClass().hashCode();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Subclasses return false to skip both the register in onCreate and the unregister in
     * onDestroy.
     */
    public boolean isEventBus() {
        return true;
    }

    /**
     * Run by floatWindowTask; the screen is kept on only if the helper holds a float view after
     * show.
     */
    public void showFloatWindow() {
        floatWindowHelper.show(this);
        keepScreenOnIfNeeded();
    }

    public final void keepScreenOnIfNeeded() {
        // Without a float view nothing is displayed, so the keep-on flag is left as it is.
        if (floatWindowHelper.getFloatView() == null) {
            return;
        }
        keepScreenOn();
    }

    public final void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Switches by hide and show, so added fragments stay alive with their state. Example: showing
     * A then B adds both; showing A again only hides B and shows A.
     */
    public void showFragment(int containerResId, Fragment showFragment) {
        try {
            if (showFragment == null || isFinishing()) {
                return;
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (showFragment.isAdded()) {
                // 已添加，隐藏当前 + 显示目标
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(showFragment);
                } else {
                    transaction.show(showFragment);
                }
            } else {
                // 未添加，隐藏当前 + 添加目标
                if (currentFragment != null) {
                    transaction.hide(currentFragment).add(containerResId, showFragment);
                } else {
                    transaction.add(containerResId, showFragment);
                }
            }

            // Set before commit, so currentFragment already points at the target even if the
            // commit throws and is only logged.
            currentFragment = showFragment;
            // Allowed after onSaveInstanceState, at the cost that such a change may be lost when
            // state is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Unlike showFragment, replace removes the fragments already in the container instead of
     * hiding them.
     */
    public void replaceFragment(int containerResId, Fragment targetFragment) {
        try {
            if (targetFragment == null || isFinishing()) {
                return;
            }

            currentFragment = targetFragment;

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(containerResId, targetFragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Logger.error(e);
        }
    }
    public void updateShareData(ShareInfo shareInfo) {}

    public void showShareButton(boolean showShare) {}

    /**
     * Opening with no focused view falls back to a forced toggle; closing with no focused view
     * does nothing, because hiding needs a window token.
     */
    public void toggleSoftInput(boolean openOrClose) {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (openOrClose) {
            if (getCurrentFocus() == null) {
                im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                im.showSoftInput(getCurrentFocus(), 0);
            }
        } else if (getCurrentFocus() != null) {
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 返回 false 时拦截返回键
     */
    public boolean isBackPressed() {
        return true;
    }

    /**
     * 响应返回键
     */
    @Override
    public void onBackPressed() {
        // A full-screen video gets the first chance to consume the back press. Only if it declines does
        // isBackPressed decide whether the activity goes back.
        if (!GSYVideoManager.backFromWindowFull(this)) {
            if (isBackPressed()) {
                super.onBackPressed();
            }
        }

    }


    /**
     * Undoes what onCreate set up; unbinder must have been assigned, which onCreate does before
     * initView2.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        closeFloatWindow();
        unbinder.unbind();
        // Any destroyed activity clears the process-wide values held by AppConstants and
        // ClickFilter.
        AppConstants.cachedValue = "";
        ClickFilter.clear();
        BaseApplication.instance().removeActivity(this);
        // After any destroy the next onResume of the last activity sees 0, so an event fires only
        // if isLockRequired is true, unless an onStop records a time first.
        backgroundTime = 0;

        // presenter stays null when reflection found no constructor or construction threw.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Posted 100 ms later on contentView so the window appears after layout; closeFloatWindow
     * cancels a post that has not yet run.
     */
    public void showFloatWindowDelay() {
        if (contentView != null && isFloatWindowEnabled()) {
            contentView.postDelayed(floatWindowTask, 100L);
        }
    }

    public void closeFloatWindow() {
        if (contentView != null) {
            contentView.removeCallbacks(floatWindowTask);
        }
        if (floatWindowHelper != null) {
            floatWindowHelper.dismiss();
        }
    }

    public boolean isFloatWindowEnabled() {
        return floatWindowEnabled;
    }

    /**
     * Defaults to true, so every screen shows the floating window unless it opts out.
     */
    public boolean floatWindowEnabled = true;

    /**
     * Turning it off also drops the keep-screen-on flag and closes the window; turning it on shows
     * nothing until the next onResume.
     */
    public void setFloatWindowEnabled(boolean enabled) {
        floatWindowEnabled = enabled;
        if (!enabled) {
            clearKeepScreenOn();
            closeFloatWindow();
        }
    }

    /** Hook for screens that change how the activity enters or leaves. */
    public void overrideActivity() {
    }

    /**
     * 子 Activity 可重写，判断是否使用自定义 contentView
     * @return true 表示不使用 getContentView()，使用 setContentView 自己设置
     */
    public boolean isCustomContentView() {
        return false;
    }
    /**订阅事件时，触发*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**Activity onCreate 之前，onLoad sth*/
    public void setWindowStyle() {
    }

    public void hideTitleBar(boolean visible) {
    }

    /**
     * Order matters: setWindowStyle precedes super.onCreate, bar styling precedes setContentView,
     * and the content view precedes ButterKnife binding, presenter creation and initView2.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 记录进入时间
        enterTime = System.currentTimeMillis();
        setWindowStyle();
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Registered with BaseApplication, whose last activity decides who records and checks
        // backgroundTime.
        BaseApplication.instance().addActivity(this);

        // 设置透明状态栏
        if (isStatusBarTransparent()){
            StatusBarUtils.setStatusBarTransparent(this);
        }else {

            // 设置自定义状态栏颜色
            if (TextUtils.isEmpty(getStatusBarColor())){
                // A null or empty getStatusBarColor falls back to the resource colour.
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.color_bg_ff_1d1d1e));
            }else {
                StatusBarUtils.setStatusBarColor(this,ColorUtils2.parseColor(getStatusBarColor()));
            }

            // 根据 StatusBar 颜色自动调整图标
            if (ColorUtils2.isLightColor(StatusBarUtils.getStatusBarColor(this))) {
                // Icons follow the colour read back from the window: a light bar gets dark icons,
                // a dark bar light ones.
                StatusBarUtils.setDarkStatusBarIcons(this);
            } else {
                StatusBarUtils.setLightStatusBarIcons(this);
            }
        }

        // 设置底部导航栏图标颜色（根据夜间模式）
        if (NightModeManager.getInstance().isNightMode()) {
            StatusBarUtils.setNavigationIconsLight(this);
        } else {
            StatusBarUtils.setNavigationIconsDark(this);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // 状态栏交由StatusBarManager处理
        if (shouldApplyStatusBar()) {
            // Runs after the manual styling above, so StatusBarManager's settings win where they
            // overlap.
            applyStatusBar();
        }

        // 子 Activity 通过 isCustomContentView() 决定是否使用自定义 contentView
        if (!isCustomContentView()) {
            contentView = LayoutInflater.from(this).inflate(getContentView(), null);
            setContentView(contentView);
        }

        floatWindowHelper = new FloatWindowHelper();
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Binding needs the views set above; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        startPresenter();
        initView2();
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Only on API levels above N is the stored font size turned into a scaled configuration
        // context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Resources res = newBase.getResources();
            Configuration config = res.getConfiguration();
            // 从 SharedPreferences 读取字号设置，范围 [0.9, 1.2]
            int fontSize = SpUtils.getInt(newBase, "KEY_FONT_SIZE", 2);
            float fontScale;
            switch (fontSize) {
                case 1:
                    fontScale = 0.9f;   // 小
                    break;
                case 3:
                    fontScale = 1.1f;   // 大
                    break;
                case 4:
                    fontScale = 1.2f;   // 特大
                    break;
                case 2:
                default:
                    fontScale = 1.0f;   // 默认标准（不缩放）
                    break;
            }
            config.fontScale = fontScale;
            // The scaled context becomes the base context, so this activity's resources use the
            // chosen scale.
            newBase = newBase.createConfigurationContext(config);
        }
        super.attachBaseContext(newBase);
    }

    @Keep
    private void startPresenter() {
        try {
            // ReflectUtils is given this activity's class to find the presenter constructor; any
            // failure leaves presenter null and is only logged or printed.
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                Logger.error("BaseActivity reflect constructor error");
                return;
            }
            // Constructed with (context, this) and started at once, before initView2 runs.
            presenter = (T) constructor.newInstance(context, this);
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showStopBackDialog(String message, String rightAnswer, String wrongAnswer) {
    }

    public final void hookNoop() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // Skipped when disabled, since setFloatWindowEnabled(false) already cleared the flag and
        // closed the window.
        if (isFloatWindowEnabled()) {
            clearKeepScreenOn();
            closeFloatWindow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reschedules the window that onPause closed.
        showFloatWindowDelay();

        // 仅栈顶 Activity 执行后台超时检测，避免前台其他 Activity 的 onResume 重复触发
        if (BaseApplication.instance().getActivityLast() == this) {
            if (isLockRequired()) {
                // The limit is 30000 ms. Example: stopped at t and resumed at t + 31000, the event
                // fires. A zero value also fires when a lock is required.
                if (backgroundTime == 0 || System.currentTimeMillis() - backgroundTime > 30000L) {
                    // 首次进入或后台超过 30 秒：重置后台时间并发送事件
                    backgroundTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new BackgroundTimeoutEvent());
                }
            } else {
                // Without a lock requirement, a zero time from a destroy posts nothing.
                if (backgroundTime != 0 && System.currentTimeMillis() - backgroundTime > 30000L) {
                    // 后台超过 30 秒：重置后台时间并发送事件
                    backgroundTime = System.currentTimeMillis();
                    EventBus.getDefault().post(new BackgroundTimeoutEvent());
                }
            }
            // The recorded time is consumed here; only the next onStop records a new one.
            backgroundTime = Long.MAX_VALUE;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 记录后台时间：以最后离开的 Activity 为准
        if (BaseApplication.instance().getActivityLast() == this) {
            // When one activity opens another, the new one is already last when the old one stops,
            // so only the last activity leaving records a time.
            backgroundTime = System.currentTimeMillis();
        }
    }

    /**
     * 首次进入时是否也发送后台超时事件
     *
     * @return true-需要， false-不需要
     */
    public boolean isLockRequired() {
        // Subclasses return true to fire the event also when backgroundTime is 0.
        return false;
    }

    /**
     * 判断当前 Activity 是否应处理状态栏
     * 子类可重写此方法自定义策略
     * @return true 表示由 StatusBarManager 处理状态栏，false 表示跳过
     */
    public boolean shouldApplyStatusBar() {
        // Default follows StatusBarManager's global switch.
        return StatusBarManager.getInstance().isEnabled();
    }

    /**
     * 是否使用透明状态栏
     * 返回 true：状态栏透明
     * 返回 false：使用自定义 getStatusBarColor() 的颜色
     *
     * @return 是否透明
     */
    public boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * 获取状态栏颜色
     * 子类可重写此方法；默认 null 表示使用 color_bg_ff_1d1d1e
     *
     * @return 颜色字符串（如 "#1D1D1E"），null 表示使用默认颜色
     */
    public String getStatusBarColor() {
        return null;
    }

    /**
     * 应用状态栏配置
     */
    public void applyStatusBar() {
        // Applies StatusBarManager's settings to this activity's window.
        StatusBarManager.getInstance().apply(getWindow());
    }

    /**
     * 应用状态栏配置到指定 Window
     */
    public void applyStatusBarToWindow(Window window) {
        // Same as applyStatusBar for another window, such as a dialog's.
        StatusBarManager.getInstance().apply(window);
    }
}
