/*
 * Injects ARouter arguments into a StyleCardMoreActivity: any other target is rejected with an
 * IllegalStateException, and the parcelable "styleCardBean" intent extra is copied into the
 * activity's field.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.StyleCardBean

class `StyleCardMoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as? StyleCardMoreActivity
        substitute ?: throw IllegalStateException(
            "The target that needs to be injected must be StyleCardMoreActivity, please check your code!"
        )
        val intent = substitute.intent
        if (null != intent) {
            val bundle = intent.getParcelableExtra<StyleCardBean?>("styleCardBean")
            // A missing extra leaves the field at its current value instead of overwriting it with
            // null.
            if (null != bundle) {
                substitute.styleCardBean = bundle
            }
        }
    }
}
