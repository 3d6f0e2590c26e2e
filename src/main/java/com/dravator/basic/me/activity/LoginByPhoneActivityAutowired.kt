/*
 * Fills LoginByPhoneActivity's bindPhone and oneLogin from the intent's "BIND_PHONE" and
 * "ONE_LOGIN" extras when initView2 calls ARouter's inject.
 */
package com.dravator.basic.me.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `LoginByPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Any target that is not a LoginByPhoneActivity, including null, throws IllegalStateException.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? LoginByPhoneActivity
            ?: throw IllegalStateException("The target that needs to be injected must be LoginByPhoneActivity, please check your code!")
        var bundle: Bundle? = substitute.getIntent()?.getExtras()
        if (null != bundle) {
            // The field's current value is the default, so a missing extra leaves it unchanged,
            // and so does an intent with no extras.
            substitute.bindPhone = bundle.getBoolean(
                "BIND_PHONE",
                substitute.bindPhone
            )
        }
        var bundle2: Bundle? = substitute.getIntent()?.getExtras()
        if (null != bundle2) {
            substitute.oneLogin = bundle2.getBoolean(
                "ONE_LOGIN",
                substitute.oneLogin
            )
        }
    }
}
