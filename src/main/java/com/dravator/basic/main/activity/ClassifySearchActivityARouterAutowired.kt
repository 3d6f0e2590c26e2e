/*
 * Copies the "toolType" and "search_key" string extras from the target activity's intent into its
 * fields. It throws IllegalStateException for any target that is not a ClassifySearchActivity, and
 * it leaves a field unchanged when its key is missing or holds null.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.RouterHelper

/**
 * DESC：此类由编译器自动生成。
 */
public class `ClassifySearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
            serializationService =
                    RouterHelper.getInstance().navigation(SerializationService::class.java)
        val target: ClassifySearchActivity? = `object` as? ClassifySearchActivity
        if (target == null) {
            throw IllegalStateException("The target that needs to be injected must be ClassifySearchActivity, please check your code!")
        }
        // Each key is checked on its own, so a missing extra does not block the other one; a null
        // intent or extras bundle skips both.
        target.intent?.extras?.apply{
            if(containsKey("toolType")){
                val toolType=getString("toolType")
                toolType?.let {
                    target.toolType = it
                }
            }
        }
        target.intent?.extras?.apply{
            if(containsKey("search_key")){
                val searchKey=getString("search_key")
                searchKey?.let {
                    target.searchKey = it
                }
            }
        }
    }
}
