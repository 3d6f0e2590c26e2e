/*
 * Copies the "code" string from a JiaXiuMediaFragment's arguments bundle into its mediaCode field
 * whenever router injection runs on that fragment.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.RouterHelper

class `JiaXiuMediaFragment$$ARouter$$Autowired` : ISyringe {

    @Autowired
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = RouterHelper.getInstance()
                .navigation(SerializationService::class.java)
        // Any other object, null included, ends injection with an IllegalStateException before the
        // arguments are read.
        val target = `object` as? JiaXiuMediaFragment
            ?: throw IllegalStateException("The target that needs to be injected must be JiaXiuMediaFragment, please check your code!")
        val bundle = target.arguments
        // A missing bundle or missing "code" key leaves mediaCode at its current value.
        if (null != bundle &&
            bundle.containsKey("code")
        ) {
            val code = bundle.getString("code")
            // A key that is present but holds null also leaves mediaCode unchanged.
            if (code != null) {
                target.mediaCode = code
            }
        }
    }
}
