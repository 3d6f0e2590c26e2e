/*
 * Hosts a UrlFragment that shows a WebBean's page, and reports reading events for routed page
 * info. initView2 injects the routed extras, falls back to the "web_bean" extra for the bean, and
 * attaches the fragment once. When page_info carries a page id, it posts integral and count
 * events. It also sets the screen orientation from the url. Resume, pause and destroy report page
 * duration under the same page-id check. Back, finish and new intents use the current bean to
 * choose navigation, the close animation and a fragment refresh.
 */
package com.dravator.basic.main.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils

import app.util.StatusBarUtils
import app.util.PageInfoTracker

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.presenter.user.AutoLoginUrlPresenter
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.module_uar.bean.param.PageInfoBean

import app.channel.IntegralHelper
import app.analytics.Analytics

import app.router.RouterHelper

import org.greenrobot.eventbus.EventBus

@Route(path = "/main/url")
class UrlActivity : BaseActivity<AutoLoginUrlPresenter>(), AutoLoginUrlWrapper.View {
    @JvmField
    @Autowired
    var webBean: WebBean? = null

    @JvmField
    @Autowired(name = "web_url")
    var webUrl: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    /**
     * Passed to UrlFragment.newInstance, and stays false unless the "getHtmlTitle" extra is true.
     */
    @JvmField
    @Autowired
    var getHtmlTitle = false

    @JvmField
    @Autowired(name = "page_info")
    var pageInfo: PageInfoBean? = null

    var urlFragment: UrlFragment? = null

    /**
     * Assigned by setPresenter, whose cast throws for any non-null presenter of another class.
     */
    var mPresenter: AutoLoginUrlPresenter? = null


    override fun isEventBus(): Boolean {
        return true
    }

    override fun getStatusBarColor(): String? {
        return null
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }


    override fun getContentView(): Int {
        return R.layout.activity_url
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView2() {
        // Injection runs first, so webBean, getHtmlTitle and pageInfo come from the intent before
        // they are used below.
        RouterHelper.getInstance().inject(this);
        StatusBarUtils.setDarkStatusBarIcons(this)
        if (null == webBean) {
            // Injection reads the key "webBean", while startAction and onNewIntent use "web_bean",
            // so this fallback is what picks up beans sent through startAction.
            webBean = intent.getParcelableExtra("web_bean")
        }
        val fid = R.id.contentFrame
        // Reuses a fragment already in the container, such as one restored after recreation, and
        // creates and adds one only when none is attached. commitAllowingStateLoss lets the add go
        // through even after state has been saved.
        urlFragment = supportFragmentManager.findFragmentById(fid) as UrlFragment?
        if (null == urlFragment) {
            urlFragment = UrlFragment.newInstance(webBean, getHtmlTitle);
        }
        if (!urlFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(fid, urlFragment!!).commitAllowingStateLoss()
        }

        pageInfo?.run {
            if (!TextUtils.isEmpty(pageId)) {
                postIntegral(pageId, contentType)
                postAddCount(pageId, contentType)
                if (isLiveStream) {
                    val liveId =
                        Uri.parse(url.replace("#", "")).getQueryParameter("liveId");
                    postAddCount(liveId, 53)
                }
            }
        }

        // 根据URL中的orientation参数设置屏幕方向
        webBean!!.run {
            // webBean must be non-null here, or !! throws. The 12 added to the index is the length
            // of "orientation=". For example, "...?orientation=1&x" leaves the tail "1&x", which
            // starts with "1" and gives landscape. Any first character other than 0, 1 or 2 leaves
            // the orientation unchanged.
            val indexOfStart = url.indexOf("orientation=")
            if (url.contains("orientation=")) {
                val orientation = url.substring(indexOfStart + 12)
                if (orientation.startsWith("0")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else if (orientation.startsWith("1")) {
                    //横向
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (orientation.startsWith("2")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                }
            }
        }
    }

    /**
     * True only when pageInfo has contentType 1 and a url containing one of the two live markers.
     * Null pageInfo or an empty url gives false.
     */
    val isLiveStream: Boolean
        get() {
            pageInfo?.run {
                if (contentType == 1 && !TextUtils.isEmpty(url)) {
                    if (url.contains("xhmm-live-h5") || url.contains("MediaConvergenceXinhua-LIVE")) {
                        return true
                    }
                }
            }
            return false
        }


    fun postAddCount(id: String?, type: Int) {
        EventBus.getDefault().post(AddCountEvent(id, type, 0))
    }

    /**
     * Besides posting the event, this credits reading integral for the same id through
     * IntegralHelper.
     */
    fun postIntegral(id: String, type: Int) {
        EventBus.getDefault().post(AddIntegralEvent(id, type, 0))
        IntegralHelper.addReadIntegral(this, id)
    }

    override fun finish() {
        super.finish()
        // 安全中心页面关闭时不使用退出动画
        webBean?.apply {
            if (TextUtils.equals(AppThemeInstance.getInstance().safeCenterUrl, url)) {

            } else {
                overridePendingTransition(0, R.anim.activity_close)
            }
        }
    }

    override fun hideTitleBar(hide: Boolean) {
        super.hideTitleBar(hide)
        urlFragment?.hideTitleBar(hide)
    }

    override fun updateShareData(shareInfo: ShareInfo) {
        super.updateShareData(shareInfo)
        if (null != urlFragment) {
            urlFragment!!.updateShareData(shareInfo)
        }
    }

    override fun setPresenter(presenter: AutoLoginUrlWrapper.Presenter?) {
        mPresenter = presenter as AutoLoginUrlPresenter?
    }

    override fun handleError(canRefresh: Boolean, errorMsg: String?, errorCode: Int, who: String?) {
    }

    override fun onBackPressed() {
        val web = webBean
        // A null bean, or any type other than 2, takes the normal back path. Type 2 brings
        // "/main/main" forward, clearing activities above it and reusing an existing instance,
        // then closes this one.
        if (web == null || web.type != 2) {
            super.onBackPressed()
        } else {
            RouterHelper.getInstance().build("/main/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(this)
            finish()
        }
    }

    companion object {
        fun startAction(activity: Activity, bean: WebBean?) {
            // Puts the bean under "web_bean", the key that initView2 falls back to.
            RouterHelper.getInstance()
                .build("/main/url")
                .withParcelable(
                    "web_bean", bean
                ).navigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pageInfo?.run {
            if (!TextUtils.isEmpty(pageId)) {
                // Reports the page's duration from its enterTime when the activity is destroyed.
                PageInfoTracker.trackPageDuration(this, 1.0,enterTime)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new extras. A new "web_bean" refreshes the
        // existing fragment in place, so urlFragment must already have been set by initView2.
        setIntent(intent)
        val webBean = intent.getParcelableExtra<WebBean>("web_bean")
        if (null != webBean) {
            urlFragment!!.onRefresh(webBean)
        }
    }

    /**
     * Pause stops and resume starts the duration count, both under the same non-empty pageId check
     * as onDestroy.
     */
    override fun onPause() {
        super.onPause()
        pageInfo?.run {
            if (!TextUtils.isEmpty(pageId)) {
                Analytics.getInstance().trackPageDuration(false,  pageId, pageTitle, url, channelId, null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageInfo?.run {
            if (!TextUtils.isEmpty(pageId)) {
                Analytics.getInstance().trackPageDuration(true,  pageId, pageTitle, url, channelId, null)
            }
        }
    }
}
