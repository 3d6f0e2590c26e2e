/*
 * Gives activities a shared base: an empty/loading layout helper and two activity-result launchers
 * whose results go to replaceable callback properties. The helper is rebuilt by each
 * setContentView overload, so a subclass must set its content before it calls setLoading. Retries
 * from the helper reach onRetryLoad. A caller assigns startActivityBack or pmsCallBack and then
 * launches startActivityLauncher or pmsLauncher.
 */
package com.dravator.basic.core.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import emptyload.EmptyLoadHelper

/**
 * AppCompatActivity相关的基类
 */
abstract class BaseActivityKt : RxAppCompatActivity() {

    /**
     * Assigned only by the setContentView overloads, so reading it earlier, for example through
     * setLoading, throws UninitializedPropertyAccessException.
     */
    lateinit var emptyLoad: EmptyLoadHelper


    /**
     * There is one slot per launcher, so assigning a new callback replaces the earlier one; while
     * it is null the launcher's result is dropped.
     */
    var startActivityBack: ((ActivityResult) -> Unit)? = null
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * ----------------------------------- 空白布局相关 start ---------------------------------------
     */
    open fun buildEmptyLoad(): EmptyLoadHelper =
        EmptyLoadHelper.startBuilder().attach(this).onRetry { onRetryLoad() }.build()

    /**
     * The helper is built after super.setContentView, so it is created once the content view is in
     * place; a second setContentView call replaces the earlier helper.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        emptyLoad = buildEmptyLoad()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        emptyLoad = buildEmptyLoad()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        emptyLoad = buildEmptyLoad()
    }

    /**
     * Invoked through the onRetry callback that buildEmptyLoad registers; the default body does
     * nothing.
     */
    open fun onRetryLoad() {

    }

    /**
     * Shows (true) or ends (false) the loading state of the empty layout.
     */
    fun setLoading(show: Boolean) {
        if (show) emptyLoad.showLoading() else emptyLoad.hideLoading()
    }

    /**
     * ----------------------------------- 空白布局相关 end ---------------------------------------
     */

    /**
     * ----------------------------------- startActivityForResult相关 start ---------------------------------------
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The launcher is registered in a field initializer, during construction, which meets
            // the rule that registration must happen before the activity is started. The callback
            // is read when the result arrives, not when the launch is made.
            startActivityBack?.invoke(it)
        }
    /**
     * ----------------------------------- startActivityForResult相关 end ---------------------------------------
     */

    /**
     * ----------------------------------- RequestPermission相关 start ---------------------------------------
     */
    val pmsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The map passed on is keyed by permission name, with true for each permission that
            // was granted.
            pmsCallBack?.invoke(it)
        }
    /**
     * ----------------------------------- RequestPermission相关 end ---------------------------------------
     */


}
