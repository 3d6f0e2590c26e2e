/*
 * Sets the ARouter @Autowired field of PoliticsQuestionSearchActivity from its launching intent.
 * inject is given the activity, checks its type and copies the "type" extra into contentType.
 */
package com.dravator.module_politics.activity

import androidx.annotation.Nullable

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `PoliticsQuestionSearchActivity$$ARouter$$Autowired` : ISyringe {
  @Nullable
  private var serializationService: SerializationService? = null

  
  override fun inject(@Nullable target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not this activity throws IllegalStateException.
    val substitute = target as? PoliticsQuestionSearchActivity ?: throw IllegalStateException("The target that needs to be injected must be PoliticsQuestionSearchActivity, please check your code!")

    if (substitute.intent != null && substitute.intent.extras != null) {

      // If the extra is missing, contentType keeps its current value.
      substitute.contentType = substitute.intent.extras!!.getInt("type",substitute.contentType)

    }
  }
}
