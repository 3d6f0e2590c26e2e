/*
 * Fills DrawDetailActivity's routed fields from the extras of its launching intent. A parcelable
 * payConfig replaces the field only when present. Missing drawType or drawTarget extras keep the
 * current value, because that value is the getInt default. A target of any other type throws
 * IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.user.PaySetResponse

import app.router.RouterHelper

/**
 * The name follows ARouter's naming for Autowired injectors.
 */
class `DrawDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().getService(SerializationService::class.java)
        val substitute = target as? DrawDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be DrawDetailActivity, please check your code!")
        val intent = substitute.getIntent()
        if (intent != null) {
            val obj0: PaySetResponse? = intent.getParcelableExtra("payConfig")
            if (null != obj0) {
                substitute.payConfig = obj0
            }
        }
        val intent1 = substitute.getIntent()
        if (intent1 != null) {
            val extras: BaseBundle? = intent1.getExtras()
            if (extras != null) {
                substitute.drawType = extras.getInt("drawType", substitute.drawType)
            }
        }
        val intent2 = substitute.getIntent()
        if (intent2 != null) {
            val extras: BaseBundle? = intent2.getExtras()
            // A missing extras bundle skips the read, leaving the default 0.
            if (extras != null) {
                substitute.drawTarget = extras.getInt("drawTarget", substitute.drawTarget)
            }
        }
    }
}
