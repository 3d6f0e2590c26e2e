/*
 * Copies route extras from the activity's intent into its @Autowired fields when
 * RouterHelper.inject is called. The target must be a JiaXiuGuiYangHotDetailActivity, otherwise it
 * throws. styleCardBean is set only when the "styleCardBean" Parcelable extra is present, so a
 * missing extra leaves the field null. A Parcelable of another type fails the StyleCardBean cast.
 */
package com.dravator.basic.news.detail

import android.os.Parcelable
import androidx.annotation.NonNull
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.news.StyleCardBean
import app.router.RouterHelper

class `JiaXiuGuiYangHotDetailActivity$$ARouter$$Autowired` : ISyringe {
  @NonNull
  private var serializationService: SerializationService? = null

  override fun inject(@NonNull target: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? JiaXiuGuiYangHotDetailActivity
    substitute ?: throw IllegalStateException("The target that needs to be injected must be JiaXiuGuiYangHotDetailActivity, please check your code!")
    val intent0 = substitute.intent
    if (intent0 != null) {
      intent0.getParcelableExtra<Parcelable?>("styleCardBean")?.let { substitute.styleCardBean = it as StyleCardBean }
    }
  }
}
