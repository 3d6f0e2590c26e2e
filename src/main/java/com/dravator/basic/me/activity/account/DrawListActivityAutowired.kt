/*
 * Fills DrawListActivity's drawType, payConfig and userAccount from the launching intent.
 * Parcelable extras replace a field only when present. A missing drawType keeps the current value,
 * because that value is the getInt default. A target of any other type throws
 * IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.PaySetResponse

import app.router.RouterHelper

/**
 * The name follows ARouter's naming for Autowired injectors.
 */
class `DrawListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().getService(SerializationService::class.java)
        val substitute = target as? DrawListActivity
            ?: throw IllegalStateException("The target that needs to be injected must be DrawListActivity, please check your code!")
        val intent = substitute.getIntent()
        if (intent != null) {
            val extras: BaseBundle? = intent.getExtras()
            if (extras != null) {
                substitute.drawType = extras.getInt("drawType", substitute.drawType)
            }
        }
        val intent1 = substitute.getIntent()
        if (intent1 != null) {
            val obj0: PaySetResponse? = intent1.getParcelableExtra("payConfig")
            if (null != obj0) {
                substitute.payConfig = obj0
            }
        }
        val intent2 = substitute.getIntent()
        if (intent2 != null) {
            // Without this extra, userAccount stays null and getHeaderView leaves the balance text
            // unset.
            val obj1: AccountDetailResponse? = intent2.getParcelableExtra("userAccount")
            if (null != obj1) {
                substitute.userAccount = obj1
            }
        }
    }
}
