/*
 * Copies the routed "channel" Parcelable from a SmallWishFragment's arguments into its mChannel
 * field.
 */
package com.dravator.basic.main.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.ChannelBean

import app.router.RouterHelper

class `SmallWishFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.getInstance().getService(SerializationService::class.java)
        // Any other target type fails at once with IllegalStateException instead of being skipped.
        val substitute = target as? SmallWishFragment ?: throw IllegalStateException("The target that needs to be injected must be SmallWishFragment, please check your code!")
        val bundle = substitute.arguments
        // With no arguments bundle, or no non-null "channel" entry, mChannel keeps the value it
        // already had.
        if (null != bundle) {
            bundle.getParcelable<ChannelBean>("channel")?.run {
                substitute.mChannel = this
            }
        }
    }
}
