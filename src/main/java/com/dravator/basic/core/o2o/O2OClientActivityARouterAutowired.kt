/*
 * Copies route extras from the activity's intent into O2OClientActivity's fields; any other target
 * type throws.
 */
package com.dravator.basic.core.o2o

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.module_uar.bean.param.PageInfoBean
import app.router.RouterHelper

class `O2OClientActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? O2OClientActivity
            ?: throw IllegalStateException("The target that needs to be injected must be O2OClientActivity, please check your code!")
        substitute.run {
            intent?.extras?.let { extras ->
                if (extras.containsKey("KEY_O2O_URL")) {
                    extras.getString("KEY_O2O_URL")?.let { value ->
                        o2oUrl = value
                    }
                }
            }

            // pageInfo is read as a Parcelable and is set only when that extra is present.
            intent?.getParcelableExtra<PageInfoBean>("page_info")?.let { value ->
                pageInfo = value
            }
        }
    }
}
