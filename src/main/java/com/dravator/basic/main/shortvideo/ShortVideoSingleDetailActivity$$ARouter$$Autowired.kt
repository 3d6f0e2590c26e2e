/*
 * Copies the "contentId" and "contentType" extras of the launching intent into a
 * ShortVideoSingleDetailActivity. Each field keeps its current value when the intent, its extras
 * or the key is missing.
 */
package com.dravator.basic.main.shortvideo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.RouterHelper

class `ShortVideoSingleDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    // The safe cast turns null or any other type into null, which ends in the
    // IllegalStateException below.
    val target: ShortVideoSingleDetailActivity? = `object` as? ShortVideoSingleDetailActivity
    if (target == null) {
      throw IllegalStateException("The target that needs to be injected must be ShortVideoSingleDetailActivity, please check your code!")
    }
    target.contentId = target.intent?.getExtras()?.let {
      if (it.containsKey("contentId")) {
          it.getString("contentId")
      } else {
          target.contentId
      }
    } ?: target.contentId
    // getInt takes the field's current value as its default, so a missing key leaves contentType
    // unchanged.
    target.contentType = target.intent?.getExtras()?.getInt("contentType", target.contentType) ?: target.contentType
  }
}
