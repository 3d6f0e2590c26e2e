/*
 * Shows an examination list screen, made of a header titled from pageType and a list fragment
 * routed through ARouter with the same type. onCreate makes the status bar transparent, pushes the
 * header below the status bar and sets the title. initView2 injects pageType and places the
 * fragment in fl_content. A night-mode event recreates the activity.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.NightModeEvent
import com.dravator.basic.me.R
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.ThreadMode
import app.util2.DensityUtil
import app.util2.StatusBarUtil
import org.greenrobot.eventbus.Subscribe

/**
 * 列表type：1固定答题 2随机答题 3闯关答题 4专项答题 5答题记录
 */
@Route(path = "/me/activity/ExaminationListActivity")
open class ExaminationListActivity : BaseActivity<Nothing>() {

    @BindView(R.id.iv_back)
    lateinit var ivBack: View
    @BindView(R.id.cl_head)
    lateinit var cl_head: View
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    /**
     * Filled from the "type" extra when ARouter injects in initData. 0 or an unknown value
     * gives an empty title.
     */
    @Autowired(name = "type")
    @JvmField
    var pageType: Int = 0


    override fun getContentView(): Int {
        return R.layout.activity_list_examination
    }

    @OnClick(R.id.iv_back)
    fun click(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        var lp = cl_head.layoutParams as LinearLayout.LayoutParams?
        lp!!.topMargin = lp.topMargin + DensityUtil.getStatusBarHeight(this)
        cl_head.layoutParams = lp
        tvTitle.text = getPageTitle()
    }

    fun getPageTitle(): String {
        // Values 1 to 5 map to the titles listed in the class comment, and anything else gives an
        // empty string.
        return if (pageType == 1) {
            "固定答题"
        } else if (pageType == 2) {
            "随机答题"
        } else if (pageType == 3) {
            "闯关答题"
        } else if (pageType == 4) {
            "专项答题"
        } else if (pageType == 5) {
            "答题记录"
        } else {
            ""
        }
    }

    override fun initView2() {
        // Injection must come before the fragment is built, so the fragment receives the injected
        // type.
        ARouter.getInstance().inject(this)
        showFragment(R.id.fl_content, ARouter.getInstance().build("/me/activity/ExaminationListFragment").withInt("type",pageType).navigation() as Fragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNightMode(nightModeEvent: NightModeEvent?) {
        // Rebuilds the activity so the screen is shown again in the new mode.
        recreate()
    }
}
