/*
 * Copies intent extras into NewsFlashMoreActivity's injected fields when RouterHelper.inject is
 * called on it, and any other target throws IllegalStateException. A field is assigned only when a
 * non-null value is found, so absent extras keep earlier values.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.StyleCardBean

import app.router.RouterHelper

class `NewsFlashMoreActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? NewsFlashMoreActivity
        ?: throw IllegalStateException("The target that needs to be injected must be NewsFlashMoreActivity, please check your code!")
    val intent = substitute.intent
    if (intent != null) {
      val extras = intent.extras
      if (extras == null) {
        null
      } else if (extras.containsKey("contentId")) {
        extras.getString("contentId")
      } else  {
        substitute.contentId
      }?.let {
        substitute.contentId = it
      }
    }
    val intent2 = substitute.intent
    if (intent2 != null) {
      intent2.getParcelableExtra<StyleCardBean>("styleCardBean")?.let {
        substitute.styleCardBean = it
      }
    }
  }
}
