package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.router.RouterHelper
import com.dravator.basic.core.activity.ScanLabelActivity
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.dao.model.others.WebBean

/**
 * The QR scanner of the app. A scan asks for the camera, then opens the scanner app through the
 * standard scan intent (SCAN_ACTION, answer in SCAN_RESULT) by the host activity's result launcher, and
 * hands the scanned text to the caller. Without a callback the text is handled here: a web address
 * opens in the app's web screen (/main/url), anything else is shown on the label screen
 * (ScanLabelActivity).
 */
object JsBridgeScanner {
    const val SCAN_ACTION = "com.google.zxing.client.android.SCAN"
    const val SCAN_RESULT = "SCAN_RESULT"

    /** Scans from a fragment whose activity is a BaseActivityKt. */
    fun scan(fragment: Fragment, callback: (String) -> Unit) {
        val host = fragment.activity as? BaseActivityKt ?: return
        scan(host, callback)
    }

    fun scan(activity: BaseActivityKt, callback: (String) -> Unit) {
        activity.pmsCallBack = { granted ->
            if (granted.isNotEmpty() && granted.values.all { it }) {
                launchScanner(activity, callback)
            }
        }
        activity.pmsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /** Scans and handles the result (see handleResult). */
    fun startScan(fragment: Fragment) {
        val host = fragment.activity as? BaseActivityKt ?: return
        scanBridge(host)
    }

    fun scanBridge(activity: BaseActivityKt) {
        scan(activity) { result -> handleResult(activity, result) }
    }

    fun launchScanner(activity: BaseActivityKt, callback: (String) -> Unit) {
        activity.startActivityBack = { result ->
            val text = result.data?.getStringExtra(SCAN_RESULT)
            if (result.resultCode == Activity.RESULT_OK && !text.isNullOrEmpty()) {
                callback(text)
            }
        }
        activity.startActivityLauncher.launch(Intent(SCAN_ACTION))
    }

    /** A web address opens in the web screen; any other text is shown on the label screen. */
    fun handleResult(context: Context, result: String) {
        if (result.startsWith("http://") || result.startsWith("https://")) {
            RouterHelper.getInstance().build("/main/url")
                .withParcelable("web_bean", WebBean(4, "", result))
                .navigation(context)
            return
        }
        val intent = Intent(context, ScanLabelActivity::class.java).putExtra("result", result)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
