/*
 * Fills UrlActivity's routed fields from its launching intent.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.module_uar.bean.param.PageInfoBean

import app.router.RouterHelper

class `UrlActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().getService(SerializationService::class.java)
        // Any other target type fails with IllegalStateException.
        val substitute = target as? UrlActivity ?: throw IllegalStateException("The target that needs to be injected must be UrlActivity, please check your code!")
        val intent = substitute.intent
        if (null != intent) {
            // The bean is read under "webBean". Beans sent as "web_bean" are picked up later by
            // initView2.
            intent.getParcelableExtra<WebBean>("webBean")?.run {
                substitute.webBean = this
            }
        }
        intent?.extras?.apply {
            // A string extra overwrites its field only when the key exists and its value is
            // non-null.
            if (containsKey("web_url")) {
                getString("web_url")?.run {
                    substitute.webUrl = this
                }
            }
        }
        intent?.extras?.apply {
            if (containsKey("title")) {
                getString("title")?.run {
                    substitute.title = this
                }
            }
        }
        intent?.extras?.apply {
            // The field's current value is used as the default, so a missing "getHtmlTitle" leaves
            // it false, as initialized.
            substitute.getHtmlTitle = getBoolean("getHtmlTitle", substitute.getHtmlTitle)
        }
        // Without a "page_info" Parcelable, pageInfo stays null, and UrlActivity skips all
        // integral, count and duration reporting.
        intent?.getParcelableExtra<PageInfoBean>("page_info")?.run {
            substitute.pageInfo = this
        }
    }
}
