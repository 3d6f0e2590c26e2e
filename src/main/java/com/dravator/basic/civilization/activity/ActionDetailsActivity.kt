/*
 * Hosts the detail screen for one action. initView2 first fills actionId from the intent through
 * ARouter injection. It then sets up the title bar, shows a loading state and embeds an
 * ActionDetailFragment built through ARouter with the same id. The share button hands off to that
 * fragment, and every activity result is also passed to UMShareAPI. Callers can switch the empty
 * or error layout later through showEmptyView.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.ActionDetailFragment
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import app.util2.AppUtils

@Route(path = "/civilization/actionDetailActivity")
class ActionDetailsActivity : BaseActivity<Nothing>() {
    /**
     * Set only by the ARouter inject call in initView2. If the "action_id" extra is absent it
     * stays null, and that null is forwarded to the fragment unchanged.
     */
    @JvmField
    @Autowired(name = ACTION_ID)
    var actionId: String? = null

    @JvmField
    @BindView(R2.id.left_btn)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.tv_title)
    var tvTitle: TextView? = null

    @JvmField
    @BindView(R2.id.right_btn)
    var rightBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.mEmptyLayout)
    var mEmptyLayout: EmptyLayout? = null

    @JvmField
    var fragment: ActionDetailFragment? = null

    override fun getContentView(): Int {
        return R.layout.activity_action_details
    }

    override fun initView2() {

        // This must run before the fragment is built, or actionId would still be null when passed
        // along with withString.
        ARouter.getInstance().inject(this)

        setupTitleBar()

        // The !! throws if view binding has not filled mEmptyLayout before initView2 runs. The
        // loading state stays up until some caller changes it through showEmptyView.
        mEmptyLayout!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        // The route must resolve to an ActionDetailFragment, or the cast throws
        // ClassCastException. If navigation returns null, fragment stays null and the share click
        // below does nothing.
        fragment = ARouter.getInstance().build("/civilization/ActionDetailFragment")
            .withString(ACTION_ID, actionId)
            .navigation() as ActionDetailFragment?
        showFragment(R.id.fl_content, fragment)
    }

    /**
     * Shows all three title-bar controls and sets their icons and text. It uses !! on each view,
     * so it must only be called after binding.
     */
    fun setupTitleBar() {
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        tvTitle!!.visibility = View.VISIBLE
        tvTitle!!.text = AppUtils.getStringById(R.string.action_detail)
        rightBtn!!.visibility = View.VISIBLE
        rightBtn!!.setImageResource(R.drawable.ic_share_black)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, not only those tied to sharing, so the share SDK can complete
        // callbacks it started from this screen.
        UMShareAPI.get(this)
            .onActivityResult(requestCode, resultCode, data)
    }

    @OnClick(R2.id.left_btn, R2.id.right_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> finish()
            // The safe call makes the share button a no-op while fragment is null.
            R.id.right_btn -> fragment?.setShare()
        }
    }

    fun showEmptyView(type: Int) {
        mEmptyLayout!!.setErrorType(type)
    }

    companion object {
        const val ACTION_ID = "action_id"
    }
}
