/*
 * Opens the login screen through the host's shared activity-result launcher and maps the result
 * code to success, failure or cancel callbacks. The same pair of functions exists for a
 * BaseActivityKt host and a PermissionHost. The short forms pass no-op failure and cancel
 * handlers.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.news.list.PermissionHost
import app.util.RouteNavigator
import com.dravator.basic.core.base.BaseActivityKt

fun BaseActivityKt.goLogin(loginSuccess: () -> Unit) {
    goLoginWithResults(loginSuccess, { }, { })
}

fun BaseActivityKt.goLoginWithResults(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    bundle: Bundle? = null
) {
    // The handler is assigned before the launch so that the returned result reaches these
    // callbacks. Each call overwrites the previous handler, and result codes other than the three
    // handled ones are ignored.
    startActivityBack = {
        when (it.resultCode) {
            Activity.RESULT_OK -> loginSuccess.invoke()
            // result code reported for a failed login
            -2 -> loginFailure.invoke()
            Activity.RESULT_CANCELED -> loginCancel.invoke()
            else -> {}
        }
    }
    // The target class comes from RouteNavigator's login postcard, and the optional bundle is
    // copied into the intent extras.
    startActivityLauncher.launch(Intent(this, RouteNavigator.getLoginPostcard().destination).apply {
        bundle?.let { putExtras(it) }
    })
}

fun PermissionHost.goLoginFragment(loginSuccess: () -> Unit) {
    goLoginFragmentWithResults(loginSuccess, { }, { })
}

fun PermissionHost.goLoginFragmentWithResults(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    bundle: Bundle? = null
) {
    startActivityBack = {
        when (it.resultCode) {
            Activity.RESULT_OK -> loginSuccess.invoke()
            // result code reported for a failed login
            -2 -> loginFailure.invoke()
            Activity.RESULT_CANCELED -> loginCancel.invoke()
            else -> {}
        }
    }
    // A PermissionHost is not itself a Context, so its context property builds the intent.
    startActivityLauncher.launch(Intent(context, RouteNavigator.getLoginPostcard().destination).apply {
        bundle?.let { putExtras(it) }
    })
}
