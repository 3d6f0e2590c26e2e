/*
 * Shows a service list screen made of a back button, a title and one content fragment reached by
 * route. initView2 injects the routed NewsItemBean and sets the title from its style card or a
 * fallback string. It adds the fragment only if the container is still empty, so a recreated
 * activity keeps its restored fragment. finish applies a close animation when the caller asked for
 * one.
 */
package com.dravator.basic.main.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import com.dravator.basic.main.R2

import app.channel.FeatureSwitch

import app.util2.StatusBarUtil

import app.router.RouterHelper

@Route(path = "/main/activity/ServiceActivity")
class ServiceActivity : BaseActivity<Nothing>() {

    @BindView(R2.id.mImgBtn)
    lateinit var mImgBtn: ImageButton

    @BindView(R2.id.mTvTitle)
    lateinit var mTvTitle: TextView

    @BindView(R2.id.fl_content)
    lateinit var flContent: FrameLayout

    @Autowired
    var newsItemBean: NewsItemBean? = null

    var contentFragment: Fragment? = null

    var isAnimation: Boolean = false

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initView2() {
        RouterHelper.instance().inject(this)
        // Read straight from the intent rather than through injection; the default false makes
        // finish use the default transition.
        isAnimation = intent.getBooleanExtra("isAnimation",false)//是否需要动画
        if (newsItemBean != null) {
            var title = ""
            // Title rule: a non-empty style card title wins, and a null bean, a null card or an
            // empty title all fall back to R.string.hot_services.
            if (null != newsItemBean!!.getStyleCardBean() && !TextUtils.isEmpty(newsItemBean!!.getStyleCardBean().title)
            ) {
                title = newsItemBean!!.getStyleCardBean().title
            }
            mTvTitle.text = if (title.isNullOrEmpty()) {
                resources.getString(R.string.hot_services)
            } else {
                title
            }
        } else {
            mTvTitle.text = resources.getString(R.string.hot_services)
        }

        //返回按钮点击事件
        mImgBtn.setOnClickListener { view ->
            onBackClick(view)
        }
        StatusBarUtil.applyStatusBar(this)

        val fm = supportFragmentManager
        // After recreation the existing fragment is taken from the fragment manager, and a new one
        // is built and added only when none is found.
        contentFragment = fm.findFragmentById(R.id.fl_content)
        if (contentFragment == null) {
            //加载fragment
            var fragmentPath = if (FeatureSwitch.useSjService()) {
                "/main/SjServiceFragment"
            } else if (FeatureSwitch.useGovernmentService()) {
                "/main/GovernmentServiceFragment"
            } else if (FeatureSwitch.useLjService()) {
                "/main/LJServiceListFragment"
            } else {
                "/main/serviceListFragment"
            }
            // The title already shown is handed to the fragment as serviceTitle, so the title must
            // be resolved above before this call.
            contentFragment = RouterHelper.instance().build((fragmentPath))
                .withString("tabName", "activity")
                .withBoolean("isDetaild", true)
                .withString("serviceTitle",mTvTitle.text.toString())
                .navigation() as Fragment
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            supportFragmentManager.beginTransaction().add(R.id.fl_content, contentFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun finish() {
        super.finish()
        if (isAnimation){
            // Called after super.finish so it applies to this closing transition; 0 means no enter
            // animation for the screen underneath.
            overridePendingTransition(0,R.anim.activity_close)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_service
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }
}
