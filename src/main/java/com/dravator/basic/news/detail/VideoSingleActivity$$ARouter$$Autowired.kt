/*
 * Copies the videoUrl, videoImg and showSmall extras of a VideoSingleActivity's current intent
 * into the fields of the same names. A missing intent, missing extras or an absent key keeps the
 * field's current value. showSmall uses getBoolean with the current value as default, so it stays
 * false unless the extra sets it.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `VideoSingleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws IllegalStateException instead of being skipped.
        val substitute: VideoSingleActivity = target as? VideoSingleActivity ?: throw IllegalStateException("The target that needs to be injected must be VideoSingleActivity, please check your code!")
        substitute.videoUrl = substitute.intent?.extras?.run {
            when {
                containsKey("videoUrl") -> getString("videoUrl")
                else -> null
            }
        } ?: substitute.videoUrl
        substitute.videoImg = substitute.intent?.extras?.run {
            when {
                containsKey("videoImg") -> getString("videoImg")
                else -> null
            }
        } ?: substitute.videoImg
        substitute.showSmall = substitute.intent?.extras?.getBoolean("showSmall", substitute.showSmall) ?: substitute.showSmall
    }
}
