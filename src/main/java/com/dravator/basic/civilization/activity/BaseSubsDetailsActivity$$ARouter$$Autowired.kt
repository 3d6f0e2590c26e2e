/*
 * Reads the "details_result" Parcelable extra as a BaseListBean into
 * BaseSubsDetailsActivity.details when ARouter injects that activity. If the intent or the extra
 * is missing, details is left as it was.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.practice.BaseListBean

class `BaseSubsDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is null or of any other type stops with IllegalStateException.
        val substitute = target as? BaseSubsDetailsActivity ?: throw IllegalStateException("The target that needs to be injected must be BaseSubsDetailsActivity, please check your code!")
        val intent: Intent? = substitute.intent
        if (intent != null) {
            // Unlike the string injectors there is no extras or containsKey check here, because
            // getParcelableExtra returns null for an absent key.
            val parcelableExtra = intent.getParcelableExtra<BaseListBean>("details_result")
            if (parcelableExtra != null) {
                substitute.details = parcelableExtra
            }
        }
    }
}
