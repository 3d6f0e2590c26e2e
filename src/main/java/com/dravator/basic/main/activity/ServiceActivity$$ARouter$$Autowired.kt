/*
 * Fills ServiceActivity.newsItemBean from the "newsItemBean" parcelable extra of its launch
 * intent. The field is written only when that extra is present, so a missing extra keeps the
 * current value, and a target that is not a ServiceActivity raises IllegalStateException.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.NewsItemBean

import app.router.RouterHelper

class `ServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.instance().getService(SerializationService::class.java)
        val substitute = target as? ServiceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ServiceActivity, please check your code!")
        substitute.intent?.let {
            val parcelableExtra = it.getParcelableExtra<NewsItemBean>("newsItemBean")
            if (parcelableExtra != null) {
                substitute.newsItemBean = parcelableExtra
            }
        }
    }
}
