package com.dravator.basic.me.activity.account

import c80.f_2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import k0.a_2

class `MyAccountActivity$$ARouter$$Autowired` : ISyringe {
    @f_2
    private var serializationService: SerializationService? = null

    /**
     * displayBottom stays false unless the intent carries it, so the media account section and the
     * settings entry are hidden by default.
     */
    override fun inject(@f_2 `object`: Any?) {
        serializationService = a_2.i().o(SerializationService::class.java)
        val target = `object` as? MyAccountActivity
            ?: throw IllegalStateException("The target that needs to be injected must be MyAccountActivity, please check your code!")
        target.displayBottom =
            target.intent?.extras?.getBoolean("displayBottom", target.displayBottom)
                ?: target.displayBottom
    }
}
