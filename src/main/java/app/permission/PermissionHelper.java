/*
 * Asks for the storage permissions that suit the OS version. A FragmentActivity context gets the
 * prompt through RxPermissions. Any other context opens the app's system settings page instead.
 * One shared instance comes from get().
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The storage permission that sharing pictures needs: asked from the screen when it can ask,
 * else the app's settings page opens where it can be granted.
 */
public class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper get() {
        return INSTANCE;
    }

    public static String[] storagePermissions() {
        // From Android 13 (TIRAMISU), images need READ_MEDIA_IMAGES; older versions use the read
        // and write external storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public void requestPermission(Context context) {
        if (context instanceof FragmentActivity) {
            new RxPermissions((FragmentActivity) context).request(storagePermissions()).subscribe(granted -> {
            }, error -> {
            });
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK is needed here because the context is not an activity, and starting an activity
        // from such a context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
