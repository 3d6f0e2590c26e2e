/*
 * Copies the "code" string into mediaCode and the "type" int into newsType for a
 * JiaXiuMediaNewsFragment when router injection runs on it.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.RouterHelper

class `JiaXiuMediaNewsFragment$$ARouter$$Autowired` : ISyringe {

    @Autowired
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = RouterHelper.getInstance()
                .navigation(SerializationService::class.java)
        // A target that is not a JiaXiuMediaNewsFragment, null included, throws an
        // IllegalStateException.
        val target = `object` as? JiaXiuMediaNewsFragment
            ?: throw IllegalStateException("The target that needs to be injected must be JiaXiuMediaNewsFragment, please check your code!")
        val bundle = target.arguments
        if (null != bundle &&
            bundle.containsKey("code")
        ) {
            val code = bundle.getString("code")
            if (code != null) {
                target.mediaCode = code
            }
        }
        // This runs whenever arguments exist, separate from the "code" check. getInt falls back to
        // the current newsType, so a missing "type" keeps 0.
        target.arguments?.let {
            target.newsType = it.getInt("type",target.newsType)
        }
    }
}
