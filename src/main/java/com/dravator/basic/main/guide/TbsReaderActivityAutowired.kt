/*
 * Sets TbsReaderActivity.officeUrl from the launching intent's "officeUrl" string extra.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.RouterHelper

class `TbsReaderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().getService(SerializationService::class.java)
        // Any other target type fails with IllegalStateException.
        val substitute = target as? TbsReaderActivity ?: throw IllegalStateException("The target that needs to be injected must be TbsReaderActivity, please check your code!")
        val intent = substitute.intent
        if (null != intent) {
            intent.extras?.apply {
                // Only a present, non-null string overwrites officeUrl. Otherwise it stays null,
                // and downloadFile receives that null url.
                if (containsKey("officeUrl")) {
                    getString("officeUrl")?.run {
                        substitute.officeUrl = this
                    }
                }
            }
        }
    }
}
