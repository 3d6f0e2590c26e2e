/*
 * A bottom dialog that supplies only its layout and background colour resource. It is open for
 * subclasses.
 */
package app.me.dialog

import base.BaseBottomDialog
import com.dravator.basic.me.R

open class PublishDialog : BaseBottomDialog() {
    override fun getBackgroundColorRes(): Int {
        return R.color.trans
    }

    override fun getLayoutId(): Int {
        return R.layout.action_publish
    }
}
