/*
 * Fills a DrawTypeActivity from its launching intent. payConfig is set only when the parcelable
 * extra is present. drawType takes the int extra, or keeps its current value when the intent,
 * bundle or key is missing. A target of any other type raises IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import androidx.annotation.Nullable

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.user.PaySetResponse

import com.alibaba.android.arouter.launcher.ARouter

class `DrawTypeActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable `object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as? DrawTypeActivity
            ?: throw IllegalStateException("The target that needs to be injected must be DrawTypeActivity, please check your code!")
        target.intent?.getParcelableExtra<PaySetResponse>("payConfig")?.let { target.payConfig = it }
        target.drawType = target.intent?.extras?.getInt("drawType", target.drawType) ?: target.drawType
    }
}
