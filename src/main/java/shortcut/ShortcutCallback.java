package shortcut;

import android.content.Context;

/**
 * Result of a desktop shortcut request: created or not, an existing one updated, or the launcher
 * refusing because the app may not create shortcuts.
 */
public interface ShortcutCallback {
    void onCreateResult(boolean isSuccess, int id, ShortcutExecutor executor);

    void onUpdateResult(boolean isSuccess);

    void onPermissionDenied(Context context, int mode, ShortcutExecutor executor);
}
