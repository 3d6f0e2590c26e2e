/*
 * Copies extras from a PhotoDetailActivity's launch intent into its routed fields when ARouter
 * injects it. Strings are written only when the key is present and its value is non-null. Ints and
 * booleans fall back to the field's current value, so missing extras leave the defaults unchanged.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhotoDetailActivity$$ARouter$$Autowired` : ISyringe {
    @Autowired
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails at this point, before any extra is read.
        val substitute = target as? PhotoDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be PhotoDetailActivity, please check your code!")


        var bundle = substitute.intent?.extras
        if (bundle != null && bundle.containsKey("mArticleId")) {
            bundle.getString("mArticleId")?.let {
                substitute.mArticleId = it
            }
        }


        // The key names differ from the field names: mPhotoType feeds photoType, and photo_index
        // feeds photoIndex.
        substitute.photoType = (substitute.intent?.extras
            ?.getInt("mPhotoType", substitute.photoType) ?: substitute.photoType)


        bundle = substitute.intent?.extras
        if (bundle != null && bundle.containsKey("picString")) {
            bundle.getString("picString")?.let {
                substitute.picString = it
            }
        }


        substitute.isBottomNumShow = (substitute.intent?.extras
            ?.getBoolean("isBottomNumShow", substitute.isBottomNumShow) ?: substitute.isBottomNumShow)


        substitute.photoIndex = (substitute.intent?.extras
            ?.getInt("photo_index", substitute.photoIndex) ?: substitute.photoIndex)
    }
}
