/*
 * Hosts a web fragment that loads the URL from the route extras, and reports reading of the
 * content described by pageInfo. onCreate fills both fields before calling super, then posts count
 * and integral events and adds read integral once per creation. onResume and onPause bracket each
 * visible period with start and end page-duration calls. setTitleBar restyles the back icon, then
 * shows or hides the share icon from a flag nested in redirectUrl.
 */
package com.dravator.basic.core.o2o

import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.bridge.UrlRouter
import app.channel.IntegralHelper
import client.ClientWebFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.client.ui.activity.AbsClientActivity
import com.dravator.client.ui.listener.OnReceiveWebTitleListener
import com.dravator.module_uar.bean.param.PageInfoBean
import app.router.RouterHelper
import org.greenrobot.eventbus.EventBus

@Route(path = "/core/activity/O2OClientActivity")
class O2OClientActivity : AbsClientActivity(), OnReceiveWebTitleListener {

    /**
     * Target URL from the KEY_O2O_URL extra; stays null if that extra is absent.
     */
    @Autowired(name = "KEY_O2O_URL")
    @JvmField
    var o2oUrl: String? = null

    /**
     * When null or without a content id, every event and analytics call below is skipped.
     */
    @Autowired(name = "page_info")
    @JvmField
    var pageInfo: PageInfoBean? = null

    override fun addClientFragment() {
        add(ClientWebFragment.newInstance(o2oUrl))
    }

    override fun getUrl(): String? {
        return o2oUrl
    }

    /**
     * 处理外链的顶部标题栏的右侧菜单显示隐藏
     * 地址中的redirectUrl内包含showOutlinkMenu参数时：值为1就显示，其他值就隐藏
     *
     * @param url 页面地址
     */
    fun applyOutlinkMenu(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            // The flag lives inside the redirectUrl value, so two queries are parsed; e.g.
            // showOutlinkMenu=1 there shows the share icon, 0 hides it, and a missing key leaves
            // it unchanged.
            val redirectUrl = UrlRouter.parseQuery(url!!)["redirectUrl"]
            if (!TextUtils.isEmpty(redirectUrl)) {
                val queryMap = UrlRouter.parseQuery(redirectUrl!!)
                val queryMapKey = queryMap.keys
                for (s in queryMapKey) {
                    val keyValue = queryMap[s]
                    if (TextUtils.equals(s, "showOutlinkMenu") && ivShare != null) {
                        if (!TextUtils.equals("1", keyValue)) {
                            ivShare.setVisibility(View.GONE)
                        } else {
                            ivShare.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to the UMeng share SDK, then to the hosted fragment if it is a
        // ClientWebFragment.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        fragment?.let {
            if (it is ClientWebFragment) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so the fields already hold route values when base
        // creation runs and when pageInfo is read below.
        RouterHelper.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        pageInfo?.let { pageInfo ->
            if (!TextUtils.isEmpty(pageInfo.getContentId())) {
                // Recreating the activity posts both events and adds read integral again.
                EventBus.getDefault().post(
                        AddCountEvent(
                            pageInfo.getContentId(),
                            pageInfo.getContentType(),
                            0
                        )
                )
                EventBus.getDefault().post(
                        AddIntegralEvent(
                            pageInfo.getContentId(),
                                pageInfo.getContentType(),
                                0
                        )
                )
                IntegralHelper.addReadIntegral(this, pageInfo.getContentId())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pageInfo?.let { pageInfo ->
            if (!TextUtils.isEmpty(pageInfo.getContentId())) {
                // false ends the duration span that the true call in onResume starts.
                Analytics.getInstance().trackPageDuration(
                        false, pageInfo.getContentId(), pageInfo.getPageTitle(),
                        pageInfo.getPageUrl(), pageInfo.getChannelId(), null
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        pageInfo?.let { pageInfo ->
            if (!TextUtils.isEmpty(pageInfo.getContentId())) {
                Analytics.getInstance().trackPageDuration(
                        true, pageInfo.getContentId(),
                        pageInfo.getPageTitle(), pageInfo.getPageUrl(), pageInfo.getChannelId(), null
                )
            }
        }
    }

    override fun setTitleBar() {
        super.setTitleBar()
        ivBack?.apply {
            setImageResource(R.drawable.ic_left_back_black)
            // Example: at 3x density 5dp is 15px, giving 30px left padding and 15px on the other
            // sides.
            val padding = SizeUtils.dp2px(5f)
            setPadding(padding * 2, padding, padding, padding)
        }
        applyOutlinkMenu(getUrl())
    }
}
