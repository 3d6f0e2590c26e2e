/*
 * Copies the Parcelable extra "bundle" from StationListActivity's intent into its arguments field.
 * A target of any other type throws IllegalStateException. Arguments keeps its current value when
 * the intent or the extra is missing.
 */
package com.dravator.basic.civilization.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.RouterHelper

/**
 * Injects the "bundle" extra into [StationListActivity].
 */
class `StationListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? StationListActivity
            ?: throw IllegalStateException("The target that needs to be injected must be StationListActivity, please check your code!")
        substitute.arguments = substitute.intent?.getParcelableExtra<Bundle>("bundle") ?: substitute.arguments
    }
}
