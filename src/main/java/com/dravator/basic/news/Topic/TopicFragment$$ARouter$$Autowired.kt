/*
 * Copies the "searchKey" string from a TopicFragment's arguments bundle into its keyword field
 * when ARouter injection runs on that fragment. Any other target type raises
 * IllegalStateException, while a missing bundle, a missing key or a null value leaves keyword
 * unchanged.
 */
package com.dravator.basic.news.Topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =  if(target is TopicFragment) target else null
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be TopicFragment, please check your code!")
        }
        val bundle = substitute.arguments
        if (null != bundle) {
            if(bundle.containsKey("searchKey")){
                bundle.getString("searchKey")?.let {
                    substitute.keyword = it
                }

            }

        }
    }
}
