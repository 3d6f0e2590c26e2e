/*
 * Copies route extras into MediaVideoDetailActivity when ARouter inject runs. The parcelable
 * "live_media_bean" becomes media and the string "cId" becomes cId. Each field is assigned only
 * when its extra is present and non-null, so earlier values stay otherwise. Any other target type
 * throws IllegalStateException.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.subscribe.MediaBean

class `MediaVideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? MediaVideoDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be MediaVideoDetailActivity, please check your code!")
        val intent = substitute.intent
        if (intent != null) {
            val media = intent.getParcelableExtra<MediaBean>("live_media_bean")
            if (media != null) {
                substitute.media = media
            }
        }
        val extrasIntent = substitute.intent
        if (extrasIntent != null) {
            val extras = extrasIntent.extras
            if (extras != null && extras.containsKey("cId")) {
                val cId = extras.getString("cId")
                if (cId != null) {
                    substitute.cId = cId
                }
            }
        }
    }
}
