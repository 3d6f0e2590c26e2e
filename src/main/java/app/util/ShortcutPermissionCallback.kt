/*
 * Dialog listener that opens the shortcut settings screen on confirm and does nothing on cancel or
 * input.
 */
package app.util

import dialog.CommonDialog
import android.content.Context
import shortcut.ShortcutHelper

class ShortcutPermissionCallback(private val context: Context): CommonDialog.CommonDialogListener{
    override fun onConfirm() {
        ShortcutHelper.getInstance().openSettings(context)
    }

    override fun onCancel() {
    }

    override fun onInput(tag: String?) {
    }
}
