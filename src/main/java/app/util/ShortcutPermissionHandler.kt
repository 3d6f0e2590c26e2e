/*
 * Shows the results of shortcut creation and update as toasts. When permission is denied, it opens
 * a dialog whose confirm button goes to the settings screen through ShortcutPermissionCallback.
 */
package app.util

import android.app.Activity
import android.content.Context
import dialog.CommonDialog
import shortcut.ShortcutCallback
import shortcut.ShortcutExecutor
import app.util2.ToastUtils2

class ShortcutPermissionHandler(private val activity: Activity): ShortcutCallback {

    override fun onCreateResult(isSuccess: Boolean, id: Int, executor: ShortcutExecutor) {
        // The id and executor are not used, and on failure the message points the user to the
        // shortcut permission setting.
        ToastUtils2.show(if (isSuccess) "创建成功" else "创建失败，请前往设置检查应用快捷方式权限是否开启")
    }

    override fun onUpdateResult(isSuccess: Boolean) {
        ToastUtils2.show(if (isSuccess) "更新成功" else "更新失败")
    }

    /**
     * The dialog is built on the stored activity, while the listener gets the context passed in
     * here.
     */
    override fun onPermissionDenied(context: Context, mode: Int, executor: ShortcutExecutor) {
        CommonDialog.CommonDialogBuilder(activity)
            .setTitle("快捷方式未开启")
            .setMessage("检测到权限未开启，请前往系统设置，为此应用打开\"创建桌面快捷方式\"的权限。")
            .setNegativeText("取消")
            .setPositiveText("前往设置")
            .setListener(ShortcutPermissionCallback(context))
            .build()
            .show()
    }
}
