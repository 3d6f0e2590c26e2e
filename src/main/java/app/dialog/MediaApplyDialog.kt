/*
 * Bottom dialog offering two choices; each one closes the dialog and then opens its own route
 * through RouteNavigator.openUrlLogin.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import base.BaseBottomDialog
import app.util.RouteNavigator
import com.dravator.basic.core.R

class MediaApplyDialog : BaseBottomDialog() {

    var selection = 0

    override fun getLayoutId(): Int {
        return R.layout.dialog_media_apply
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.trans
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        findViewById<View>(R.id.ll_apply_media).setOnClickListener {
            // The dialog is dismissed before navigation starts, and the route path is passed as it
            // stands.
            dismiss()
            RouteNavigator.openUrlLogin("/mc/activity/RegisterCertificationActivity")

        }

        // Follows the same dismiss-then-navigate order with a different route path.
        findViewById<View>(R.id.ll_apply_bind).setOnClickListener {
            dismiss()
            RouteNavigator.openUrlLogin("/mc/activity/AuthBindActivity")
        }
    }
}
