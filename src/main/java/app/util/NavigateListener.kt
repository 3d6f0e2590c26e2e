/*
 * Dialog listener whose confirm action opens the tag URL from the IntegralUrls instance with the
 * stored context; input and cancel are ignored.
 */
package app.util

import android.content.Context
import dialog.CommonDialog
import app.api.IntegralUrls

class NavigateListener(private val context: Context) : CommonDialog.CommonDialogListener {
    override fun onInput(url: String?) {
    }

    override fun onCancel() {
    }

    override fun onConfirm() {
        RouteNavigator.openUrl(this.context, IntegralUrls.instance.tagUrl)
    }


}
