/*
 * Copies the "contentId" string and "styleCardBean" Parcelable extras from NewsFlashActivity's
 * current intent into its @Autowired fields when RouterHelper.inject runs. The target must be a
 * NewsFlashActivity, otherwise it throws. The intent is read afresh for each field, so after
 * onNewIntent calls setIntent the new extras are picked up.
 */
package com.dravator.basic.news.detail

import android.os.Parcelable
import androidx.annotation.NonNull
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.StyleCardBean
import app.router.RouterHelper

class `NewsFlashActivity$$ARouter$$Autowired` : ISyringe {
  @NonNull
  private var serializationService: SerializationService? = null

  override fun inject(@NonNull target: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? NewsFlashActivity
    substitute ?: throw IllegalStateException("The target that needs to be injected must be NewsFlashActivity, please check your code!")
    val intent0 = substitute.intent
    if (intent0 != null) {
      val extras = intent0.extras
      // A missing key, or a key that maps to null, leaves contentId holding its earlier value.
      if (extras != null && extras.containsKey("contentId")) {
        extras.getString("contentId")?.let { substitute.contentId = it }
      }
    }
    val intent1 = substitute.intent
    if (intent1 != null) {
      // A missing extra leaves styleCardBean unchanged, so after a new intent without one, the
      // previous card stays in place.
      intent1.getParcelableExtra<Parcelable?>("styleCardBean")?.let { substitute.styleCardBean = it as StyleCardBean }
    }
  }
}
