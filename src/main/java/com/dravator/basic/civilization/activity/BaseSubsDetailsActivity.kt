/*
 * Shows the details of a BaseListBean handed in under "details_result". initView2 injects that
 * bean, shows the back button and the detail title, and then embeds the fragment at
 * "/civilization/BaseSubsDetailsFragment". The bean is passed to that fragment, and the back
 * button closes the screen.
 */
package com.dravator.basic.civilization.activity

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.practice.BaseListBean
import app.util2.AppUtils

@Route(path = "/civilization/baseSubsDetailsActivity")
class BaseSubsDetailsActivity : BaseActivity<Nothing>() {
    @JvmField
    @Autowired(name = DETAILS_RESULT)
    var details: BaseListBean? = null

    @JvmField
    @BindView(R2.id.left_btn)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.tv_title)
    var tvTitle: TextView? = null

    override fun getContentView(): Int {
        return R.layout.activity_base_subs_details
    }

    override fun initView2() {
        // This must run before the fragment is built so that details is filled when it is
        // forwarded.
        ARouter.getInstance().inject(this)
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        tvTitle!!.visibility = View.VISIBLE
        tvTitle!!.text = AppUtils.getStringById(R.string.detail)
        // The bean is passed on under "detail_result", a key separate from DETAILS_RESULT, and a
        // null details is forwarded as is.
        val fragment = ARouter.getInstance()
            .build("/civilization/BaseSubsDetailsFragment")
            .withParcelable("detail_result", details)
            .navigation() as Fragment?
        showFragment(R.id.fl_content, fragment)
    }

    @OnClick(R2.id.left_btn)
    fun onViewClicked(view: View) {
        // This is the only view registered with @OnClick, so any click on it finishes the
        // activity.
        if (view.id == R.id.left_btn) {
            finish()
        }
    }

    companion object {
        const val DETAILS_RESULT = "details_result"
    }
}
