/*
 * Presents an update prompt filled from an UpdateInfo in a centered, dimmed window with 40dp side
 * margins. Callers set an UpdateListener to hear whether the user confirmed or closed it. When the
 * update is forced, the close icon is hidden and confirming does not dismiss, so the dialog stays
 * on screen.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import base.BaseBottomSheetDialog
import app.update.UpdateInfo
import app.util.BusinessApi
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.core.R

class UpdateAppDialog(private val updateApp: UpdateInfo) : BaseBottomSheetDialog() {

    interface UpdateListener {
        fun onCancel()

        fun onConfirm()
    }

    /**
     * May stay null, in which case the buttons still show the toast and dismiss but report to no
     * one.
     */
    var listener: UpdateListener? = null

    fun setUpdateListener(listener: UpdateListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_update_app
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.translucent_background
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the close icon or the
        // confirm button can.
        isCancelable = false
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.visibility = if (updateApp.isForce) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_update).setOnClickListener {
            ToastUtils.showShort("开始下载")
            listener?.onConfirm()
            // A forced update keeps the dialog open after onConfirm, with no close icon to leave
            // by.
            if (!updateApp.isForce) {
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_version).text = updateApp.versionName
        findViewById<TextView>(R.id.tv_content).text = updateApp.content
        findViewById<TextView>(R.id.tv_title).text = updateApp.title
        ivClose.setOnClickListener {
            // The skip is recorded through BusinessApi before the listener's onCancel runs and the
            // dialog closes.
            BusinessApi.ignoreUpdate()
            listener?.onCancel()
            dismiss()
        }
    }

    override fun getLeftMargin(): Int {
        // dp2px yields a float that is truncated here; at density 2.0, 40dp becomes 80 pixels.
        return dp2px(40f).toInt()
    }

    override fun getRightMargin(): Int {
        return dp2px(40f).toInt()
    }

    /**
     * A transparent window background lets the layout's own shape show, with the screen behind
     * dimmed to 70%.
     */
    override fun initWindow(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.dimAmount = 0.7f
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }
}
