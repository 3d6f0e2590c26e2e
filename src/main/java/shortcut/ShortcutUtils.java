package shortcut;

import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;

/**
 * Builder helpers for desktop shortcuts.
 */
public class ShortcutUtils {

    /** The shortcut opens the intent with the given action. */
    public static void setAction(ShortcutInfoCompat.Builder builder, Intent intent, String action) {
        intent.setAction(action);
        builder.setIntent(intent);
    }
}
