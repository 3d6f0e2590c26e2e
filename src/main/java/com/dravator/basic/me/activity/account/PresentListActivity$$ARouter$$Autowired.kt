/*
 * Copies the parcelable "detailBean" extra from the launching intent into
 * PresentListActivity.detailBean when inject is called with that activity; any other target raises
 * IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.user.CoinRewardBean

class `PresentListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? PresentListActivity

        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be PresentListActivity, please check your code!"
            )
        }
        val intent = substitute.intent
        if (null != intent) {
            // A missing extra yields null, so the elvis keeps the value detailBean already held
            // instead of clearing it; a null intent skips the read entirely.
            substitute.detailBean = intent.getParcelableExtra<CoinRewardBean>("detailBean") ?: substitute.detailBean
        }
    }
}
