package shortcut;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Collections;

/**
 * Pins shortcuts to the launcher's desktop. A shortcut whose id is already pinned is updated
 * instead; a launcher that cannot pin shortcuts is reported as a refused permission.
 */
public class ShortcutHelper {
    private static final ShortcutHelper INSTANCE = new ShortcutHelper();

    public static ShortcutHelper getInstance() {
        return INSTANCE;
    }

    public void requestPinShortcut(Context context, ShortcutInfoCompat shortcutInfo, ShortcutCallback callback) {
        ShortcutExecutor executor = new ShortcutExecutor() {
        };
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            callback.onPermissionDenied(context, 0, executor);
            return;
        }
        for (ShortcutInfoCompat pinned : ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)) {
            if (pinned.getId().equals(shortcutInfo.getId())) {
                callback.onUpdateResult(ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(shortcutInfo)));
                return;
            }
        }
        boolean requested = ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, null);
        callback.onCreateResult(requested, 0, executor);
    }

    /** Opens the app's system settings page, where shortcut creation can be allowed. */
    public void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
