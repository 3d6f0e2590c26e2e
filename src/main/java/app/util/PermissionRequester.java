/*
 * Runs runtime-permission requests through RxPermissions and, on denial, can show a
 * ConfirmPopTitleView popup that opens this app's system settings page. Each request method
 * subscribes to RxPermissions, which emits one combined Boolean. An on*Result handler then calls
 * PermissionCallback.onGranted, or falls back to onDenied or to one of the two dialog builders.
 * The dialog builders walk the requested permissions and stop at the first missing one that
 * qualifies for a popup. They store that popup in the static permissionDialog and show it. When no
 * permission qualifies, they answer the callback directly, unless a popup stored earlier is still
 * showing. The class also holds an overlay-permission check and an app-name lookup used in the
 * dialog text.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.ConfirmPopTitleView;

import app.util2.AppUtils;
import app.util2.ToastUtils2;

import app.channel.FeatureFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionRequester {
    /**
     * Static and overwritten by each dialog shown, so it always holds the latest one; the showing
     * checks go through this single field.
     */
    public static ConfirmPopTitleView permissionDialog;

    /**
     * Returns whatever popup was stored last. It may already be dismissed, and it is null until
     * some dialog has been built.
     */
    public static ConfirmPopTitleView getPermissionDialog() {
        return permissionDialog;
    }


    /**
     * @return true：有悬浮窗权限 false：无悬浮窗权限
     */
    public static boolean checkOverlayPermission(Context context) {
        // Below API 23 there is no overlay check, so only the small-video feature flag decides the
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(AppUtils.getAppContext())) {
                // 没有悬浮窗权限,去开启悬浮窗权限
                context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + AppUtils.getAppContext().getPackageName())));
                return false;
            } else {
                // When overlay drawing is allowed, the result is true only while the small-video
                // flag is on. Otherwise a toast is shown, the settings route is opened through
                // ARouter, and control falls through to the final false.
                if (FeatureFlags.isSmallVideoEnabled()) {
                    return true;
                } else {
                    ToastUtils2.showToast(context.getString(R.string.start_float_video));
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                }
            }
        } else {
            if (FeatureFlags.isSmallVideoEnabled()) {
                return true;
            } else {
                ToastUtils2.showToast(context.getString(R.string.start_float_video));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                return false;
            }
        }
        // Reached only on API 23 and above, when overlay drawing is allowed but the small-video
        // flag is off.
        return false;
    }

    public static void requestPermissions(Activity activity, @NonNull PermissionCallback callback, String... permissions) {
        // A new RxPermissions is built on each call. request emits one Boolean, which is true only
        // if every listed permission is granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
        // This is the plain route: no dialog is ever shown, and a denial reaches the callback as
        // onDenied(false).
        rxPermissions.request(permissions).subscribe(granted -> onPermissionResult(callback, granted));
    }

    public static void onPermissionResult(@NonNull PermissionCallback callback, Boolean granted) throws Exception {
        // granted is unboxed here, so the emitted Boolean must not be null.
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied(false);
        }
    }

    /**
     * Fragment中使用的方法，如果是Activity请调用requestPermissions
     */
    public static void requestPermissionsFromFragment(Fragment fragment, @NonNull PermissionCallback callback, String... permissions) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Activity activity = fragment.requireActivity();
        requestPermissions(activity, callback, permissions);
    }

    /**
     * Fragment中申请权限，被拒绝时弹窗引导去设置
     */
    public static void requestPermissionsWithRationale(Fragment context, String promptMessage, @NonNull PermissionCallback permissionCallback, String... permissions) {
        // Same request as requestPermissionsFromFragment, but a denial leads on to the settings
        // dialog instead of a plain onDenied.
        RxPermissions rxPermissions = new RxPermissions(context.requireActivity());
        rxPermissions.request(permissions).subscribe(granted -> onFragmentPermissionResult(permissionCallback, context, promptMessage, permissions, granted));
    }

    public static void onFragmentPermissionResult(@NonNull PermissionCallback permissionCallback, Fragment context, String promptMessage, String[] permissions, Boolean granted) throws Exception {
        if (granted) {
            permissionCallback.onGranted();
        } else {
            // Passes the fragment's getContext(). For non-storage permissions,
            // showPermissionDialog casts that context to Activity.
            requestPermissionsWithDialog(context.getContext(), promptMessage, permissionCallback, permissions);
        }
    }

    /**
     * Activity中适用，如果想申请权限的content部分自定义，使用这个方法
     */
    public static void requestPermissionsFromActivity(FragmentActivity context, String promptMessage, @NonNull PermissionCallback permissionCallback, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.request(permissions).subscribe(granted -> onActivityPermissionResult(permissionCallback, context, promptMessage, permissions, granted));
    }

    public static void onActivityPermissionResult(@NonNull PermissionCallback permissionCallback, FragmentActivity context, String promptMessage, String[] permissions, Boolean granted) throws Exception {
        if (granted) {
            permissionCallback.onGranted();
        } else {
            // Same fallback as the fragment variant, with the activity itself used as the dialog
            // context.
            requestPermissionsWithDialog(context, promptMessage, permissionCallback, permissions);
        }
    }

    public static void requestPermissionsIfNeeded(Context context, String promptMessage, @NonNull PermissionCallback permissionCallback, String... permissions) {
        // The context must be a FragmentActivity; both casts throw ClassCastException otherwise.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // Drops every permission for which the system reports that a rationale should be shown,
        // and requests only the rest.
        String[] permissionsWithoutRationale = getPermissionsWithoutRationale((Activity) context, permissions);
        // When every permission was dropped, the helper returns null, nothing is requested and the
        // callback is never called.
        if (null != permissionsWithoutRationale && permissionsWithoutRationale.length > 0) {
            rxPermissions.request(permissionsWithoutRationale).subscribe(granted -> onStoragePermissionResult(permissionCallback, context, promptMessage, granted));
        }
    }

    /**
     * Despite the generic permission list, a denial is judged by the two external-storage
     * permissions alone.
     */
    public static void onStoragePermissionResult(@NonNull PermissionCallback permissionCallback, Context context, String promptMessage, Boolean granted) throws Exception {
        if (granted) {
            permissionCallback.onGranted();
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The combined request failed while both storage permissions are held, so some other
            // permission was refused. That is reported as onDenied(false) with no dialog.
            permissionCallback.onDenied(false);
        } else {
            // A denial with storage not yet granted offers the storage dialog with "退出" as the
            // cancel label, whatever permissions were requested.
            showStoragePermissionDialog(context, promptMessage, "退出", permissionCallback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 获得应用名称
     *
     * @param context 应用上下文
     * @return 应用名
     */
    public static String getAppName(Context context) {
        String value;
        PackageManager pckManager = context.getPackageManager();
        try {
            // Flags 0 ask only for the basic package info that is needed to reach the application
            // label.
            PackageInfo packageInfo = pckManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // A labelRes of 0 means the label is not a string resource, so loadLabel reads the
            // label directly.
            if (labelRes == 0) return packageInfo.applicationInfo.loadLabel(pckManager).toString();
            value = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package gives null, which then reaches the dialog text as the app name.
            return null;
        }
        return value;
    }

    public static String[] getPermissionsWithoutRationale(Activity activity, String... permissions) {
        if (null != permissions && permissions.length > 0) {
            // The array is copied into an ArrayList because the list from Arrays.asList has a
            // fixed size and would reject remove.
            List<String> shouldRequestPermissionList = new ArrayList<>(Arrays.asList(permissions));
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // remove(Object) takes out only the first match. If a permission appears twice
                    // in the input and needs a rationale, one copy stays.
                    shouldRequestPermissionList.remove(permission);
                }
            }
            if (shouldRequestPermissionList.size() > 0) {
                return shouldRequestPermissionList.toArray(new String[0]);
            }
        }
        // null covers both an empty input and the case where every permission was filtered out.
        return null;
    }

    public static void requestPermissionsWithDialog(Context context, String promptMessage, @NonNull PermissionCallback permissionCallback, String... permissions) {
        // Passes a null cancel label, which showPermissionDialog replaces with "取消".
        showPermissionDialog(context, promptMessage, null, permissionCallback, permissions);
    }

    public static void showPermissionDialog(Context context, String promptMessage, String negativeButtonText, @NonNull PermissionCallback permissionCallback, String... permissions) {
        // A null or empty cancel label falls back to "取消".
        if (TextUtils.isEmpty(negativeButtonText))
            negativeButtonText = "取消";
        for (String permission : permissions) {
            // Granted permissions are skipped, so any popup concerns the first missing permission
            // in array order.
            int granted = ContextCompat.checkSelfPermission(context, permission);
            if (granted == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            String permissionName = "";
            // A missing storage permission always gets the dialog, whether or not the system would
            // still show a rationale.
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //存储权限被拒绝，显示弹窗申请权限
                permissionName = "存储";
                // An empty prompt is replaced by the permission name, which the resource string
                // then receives as its third format argument.
                if (TextUtils.isEmpty(promptMessage))
                    promptMessage = permissionName;
                // The core_permission_content resource is formatted with the app name, the
                // permission name and the prompt, in that order.
                String content = AppUtils.getAppContext().getString(R.string.core_permission_content, getAppName(context), permissionName, promptMessage);
                final String negativeButtonText2 = negativeButtonText;
                // A one-element array lets the anonymous listener reach the dialog built in the
                // same expression, since the listener cannot refer to a local variable that is not
                // yet assigned.
                final ConfirmPopTitleView[] dialogHolder = new ConfirmPopTitleView[1];
                // The static field and the holder are assigned together. The later isShowing
                // checks read the static, while the listener dismisses through the holder.
                permissionDialog = dialogHolder[0] = new ConfirmPopTitleView(context, permissionName + "权限申请", content, negativeButtonText2, "去设置", new ConfirmPopTitleView.OnConfirmListener() {
                    @Override
                    public void onCancel() {
                        dialogHolder[0].dismiss();
                        // 用户拒绝申请权限
                        permissionCallback.onDenied(false);
                    }

                    @Override
                    public void onConfirm() {
                        dialogHolder[0].dismiss();
                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                        Intent intent;
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        context.startActivity(intent);
                        // In this branch onReturnFromSettings fires after the settings activity is
                        // started; in the non-storage branch it fires before.
                        permissionCallback.onReturnFromSettings();
                    }
                });
                // The popup was just constructed, so this check sees the new instance and normally
                // shows it.
                if (!permissionDialog.isShowing()) {
                    permissionDialog.showPopupWindow();
                }
                // Returns after the first popup, so later permissions in the array are not
                // examined.
                return;
            } else {
                //其他权限被拒绝，判断是否还要申请
                boolean isNeverReminded = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
                if (isNeverReminded) {
                    // A permission not in this list keeps an empty name, so the title becomes just
                    // "权限申请".
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        permissionName = "手机状态";
                    } else if (permission.equals(Manifest.permission.CALL_PHONE)) {
                        permissionName = "拨打电话";
                    } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        permissionName = "定位";
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionName = "存储";
                    } else if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionName = "相机";
                    } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        permissionName = "麦克风";
                    }
                    if (TextUtils.isEmpty(promptMessage))
                        promptMessage = permissionName;
                    //用户选择了不再提醒的弹窗，禁止了该权限
                    String content = AppUtils.getAppContext().getString(R.string.core_permission_content, getAppName(context), permissionName, promptMessage);
                    final String negativeButtonText1 = negativeButtonText;
                    final ConfirmPopTitleView[] dialogHolder = new ConfirmPopTitleView[1];
                    permissionDialog = dialogHolder[0] = new ConfirmPopTitleView(context, permissionName + "权限申请", content, negativeButtonText1, "去设置", new ConfirmPopTitleView.OnConfirmListener() {
                        @Override
                        public void onCancel() {
                            dialogHolder[0].dismiss();
                            // 用户拒绝申请权限
                            permissionCallback.onDenied(false);
                        }

                        @Override
                        public void onConfirm() {
                            dialogHolder[0].dismiss();
                            // The callback is notified before the settings screen is started.
                            permissionCallback.onReturnFromSettings();
                            Uri packageUri = Uri.parse("package:" + context.getPackageName());
                            Intent intent;
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                            context.startActivity(intent);
                        }
                    });
                    if (!permissionDialog.isShowing()) {
                        permissionDialog.showPopupWindow();
                    }
                    return;
                }
            }
        }

        // No popup was built, so the caller is told onDenied(false). The call is skipped if a
        // popup from an earlier call is still showing in the static field.
        if (null == permissionDialog || !permissionDialog.isShowing()) {
            permissionCallback.onDenied(false);
        }
    }

    /**
     * Works like the storage branch of showPermissionDialog, but missing non-storage permissions
     * are skipped without a dialog. The fallback at the end reports success.
     */
    public static void showStoragePermissionDialog(Context context, String promptMessage, String negativeButtonText, @NonNull PermissionCallback permissionCallback, String... permissions) {
        if (TextUtils.isEmpty(negativeButtonText))
            negativeButtonText = "取消";
        for (String permission : permissions) {
            int granted = ContextCompat.checkSelfPermission(context, permission);
            if (granted == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            String permissionName = "";
            // Only a missing READ or WRITE external-storage permission produces a dialog.
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //存储权限被拒绝，显示弹窗申请权限
                permissionName = "存储";
                if (TextUtils.isEmpty(promptMessage))
                    promptMessage = permissionName;
                String content = AppUtils.getAppContext().getString(R.string.core_permission_content, getAppName(context), permissionName, promptMessage);
                final String negativeButtonText2 = negativeButtonText;
                final ConfirmPopTitleView[] dialogHolder = new ConfirmPopTitleView[1];
                permissionDialog = dialogHolder[0] = new ConfirmPopTitleView(context, permissionName + "权限申请", content, negativeButtonText2, "去设置", new ConfirmPopTitleView.OnConfirmListener() {
                    @Override
                    public void onCancel() {
                        dialogHolder[0].dismiss();
                        // 用户拒绝申请权限
                        permissionCallback.onDenied(false);
                    }

                    @Override
                    public void onConfirm() {
                        dialogHolder[0].dismiss();
                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                        Intent intent;
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        context.startActivity(intent);
                        permissionCallback.onReturnFromSettings();
                    }
                });
                if (!permissionDialog.isShowing()) {
                    permissionDialog.showPopupWindow();
                }
                return;
            }
        }

        // Reached when every listed storage permission is granted. The callback gets onGranted,
        // unless an earlier popup is still showing.
        if (null == permissionDialog || !permissionDialog.isShowing()) {
            permissionCallback.onGranted();
        }
    }

    /**
     * Every denial path in this class passes false as canAsk.
     */
    public interface PermissionCallback {
        /**
         * 权限申请成功时调用
         */
        void onGranted();

        /**
         * 权限申请失败时调用
         */
        void onDenied(boolean canAsk);

        /**
         * 用户点击去设置时调用
         */
        void onReturnFromSettings();
    }
}
