/*
 * Shows an action's details inside an ActionShowDetailsFragment. initView2 injects actionId,
 * reveals the back and share buttons, sets a loading state and embeds the fragment routed with
 * that id. Compared with ActionDetailsActivity, the bound views here are lateinit rather than
 * nullable, and no title or back icon is set in code. Share results still reach UMShareAPI through
 * onActivityResult.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.ActionShowDetailsFragment
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity

@Route(path = "/civilization/actionShowDetailActivity")
class ActionShowDetailsActivity : BaseActivity<Nothing>() {
    @JvmField
    @Autowired(name = ACTION_ID)
    var actionId: String? = null

    /**
     * Being lateinit, reading this before binding throws UninitializedPropertyAccessException
     * rather than an NPE from !!.
     */
    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageButton

    @BindView(R2.id.mEmptyLayout)
    lateinit var mEmptyLayout: EmptyLayout

    @JvmField
    var fragment: ActionShowDetailsFragment? = null


    override fun getContentView(): Int {
        // This reuses ActionDetailsActivity's layout, so that layout must provide fl_content,
        // left_btn, right_btn and mEmptyLayout for both screens.
        return R.layout.activity_action_details
    }

    override fun initView2() {
        // Injection comes first so actionId is set before it is forwarded to the fragment.
        ARouter.getInstance().inject(this)
        setupTitleBar()
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        // A non-matching fragment type throws ClassCastException, while a null result leaves
        // fragment null.
        fragment = ARouter.getInstance().build("/civilization/ActionShowDetailsFragment")
                .withString(ACTION_ID, actionId)
                .navigation() as ActionShowDetailsFragment?
        showFragment(R.id.fl_content, fragment)
    }

    /**
     * The back button keeps whatever image the layout gives it, and the title view is not touched.
     */
    fun setupTitleBar() {
        leftBtn.visibility = View.VISIBLE
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_share_black)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    @OnClick(R2.id.left_btn, R2.id.right_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> finish()
            // Does nothing while fragment is null.
            R.id.right_btn -> fragment?.setShare()
        }
    }

    fun showEmptyView(type: Int) {
        mEmptyLayout.setErrorType(type)
    }

    companion object {
        const val ACTION_ID = "action_id"
    }
}
