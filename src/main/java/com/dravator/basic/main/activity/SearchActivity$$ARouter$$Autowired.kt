/*
 * Copies routing extras from a SearchActivity's launch intent into its fields when inject is
 * called with that activity. The toolType, channelId and search_key strings are assigned only when
 * the key exists and its value is non-null, so otherwise the field initializers stay. The type and
 * is_home_news reads pass the current field value as the default, so a missing extra or bundle
 * leaves searchType and isHomeNews unchanged. Any other target raises IllegalStateException.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.RouterHelper

class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = RouterHelper.instance().getService(SerializationService::class.java)
        val substitute = target as? SearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be SearchActivity, please check your code!")
        substitute.intent?.let {
            if (it.getExtras()?.containsKey("toolType") == true) {
                it.getExtras()?.getString("toolType")?.let {
                    substitute.toolType = it
                }
            }
        }
        substitute.intent?.let {
            if (it.getExtras()?.containsKey("channelId") == true) {
                it.getExtras()?.getString("channelId")?.let {
                    substitute.channelId = it
                }
            }
        }
        substitute.intent?.let {
            substitute.searchType = it.getExtras()?.getInt("type", substitute.searchType) ?: substitute.searchType
        }
        substitute.intent?.let {
            substitute.isHomeNews = it.getExtras()?.getBoolean("is_home_news", substitute.isHomeNews)
                ?: substitute.isHomeNews
        }
        substitute.intent?.let {
            if (it.getExtras()?.containsKey("search_key") == true) {
                it.getExtras()?.getString("search_key")?.let {
                    substitute.searchKey = it
                }
            }
        }
    }
}
