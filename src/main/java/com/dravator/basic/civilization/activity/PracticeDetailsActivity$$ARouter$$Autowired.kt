/*
 * Fills PracticeDetailsActivity's requestType and requestId from the extras of its launching
 * intent. A target of any other type throws IllegalStateException.
 */
package com.dravator.basic.civilization.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.RouterHelper

/**
 * Injects the "requestType" and "requestId" extras into [PracticeDetailsActivity].
 */
class `PracticeDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? PracticeDetailsActivity
            ?: throw IllegalStateException("The target that needs to be injected must be PracticeDetailsActivity, please check your code!")
        substitute.intent?.extras?.let {
            // getInt falls back to the field's current value, so a missing key keeps requestType
            // at its existing value.
            substitute.requestType = it.getInt("requestType", substitute.requestType)
        }
        // requestId changes only when the extras hold a non-null string under "requestId";
        // otherwise it keeps its existing value.
        substitute.requestId = substitute.intent?.extras?.getString("requestId") ?: substitute.requestId
    }
}
