/*
 * Copies the "type" intent extra into ExaminationListActivity.pageType when ARouter injects that
 * activity. The target must be that activity, or an IllegalStateException is thrown.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExaminationListActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = `object` as? ExaminationListActivity
        substitute = substitute ?: throw IllegalStateException("The target that needs to be injected must be ExaminationListActivity, please check your code!")
        // With no intent, no extras or no "type" key, pageType keeps its current value.
        val bundle_: Bundle? = if (null != substitute!!.intent) substitute.intent.extras else null
        if (bundle_ != null) {
            substitute.pageType =
                bundle_.getInt("type", substitute.pageType)
        }
    }
}
