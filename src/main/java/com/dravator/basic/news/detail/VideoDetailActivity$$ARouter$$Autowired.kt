/*
 * Copies routing extras from a VideoDetailActivity's launch intent into its fields, after looking
 * up the router's SerializationService: "contentId" becomes articleId only when that key is
 * present, and "contentType" is read as an int; a missing intent or extra keeps the current value.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null

    override fun inject(target: Any?){
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails at once with IllegalStateException, before any field is
        // touched.
        val t = target as? VideoDetailActivity?: throw IllegalStateException("The target that needs to be injected must be VideoDetailActivity, please check your code!")

        t.intent?.apply{ if(extras?.containsKey("contentId") == true){
            t.articleId = extras?.getString("contentId") ?: t.articleId
        } }
        t.contentType = t.intent?.extras?.getInt("contentType", t.contentType) ?: t.contentType
    }
}
