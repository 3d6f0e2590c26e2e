/*
 * Copies CalendarActivity's launch extras into its @Autowired fields. Missing primitive extras
 * fall back to the field's current value, and missing or null objects leave the field unchanged.
 * maxCount, isSubs and baseId are read under the constant key names, while isUpdate and
 * historyBean use their literal field-style keys. Any target other than a CalendarActivity throws
 * IllegalStateException.
 */
package com.dravator.basic.civilization.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean
import app.router.RouterHelper

class `CalendarActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouterHelper.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as? CalendarActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CalendarActivity, please check your code!")
        if (substitute.intent != null && substitute.intent.extras != null) {
            //基本数据类型
            substitute.maxCount = substitute.intent.extras!!.getInt("max_count", substitute.maxCount)
        }
        if (substitute.intent != null && substitute.intent.extras != null) {
            //基本数据类型
            substitute.isSubs = substitute.intent.extras!!.getBoolean("is_subs", substitute.isSubs)
        }
        if (substitute.intent != null && substitute.intent.extras != null) {
            // baseId is overwritten only when the key exists and holds a non-null string.
            if (substitute.intent.extras!!.containsKey("base_id")) {
                //String 类型
                val baseIdExtra = substitute.intent.extras!!.getString("base_id")
                if (baseIdExtra != null) {
                    substitute.baseId = baseIdExtra
                }
            }
        }
        if (substitute.intent != null && substitute.intent.extras != null) {
            //基本数据类型
            substitute.isUpdate = substitute.intent.extras!!.getBoolean("isUpdate", substitute.isUpdate)
        }
        if (substitute.intent != null) {
            // The reservation bean is read as a Parcelable under "mHistoryBean", which has to
            // match the key the caller used when it launched this activity.
            val temp = substitute.intent.getParcelableExtra<MySubsHistoryBean>("mHistoryBean")
            if (null != temp) {
                substitute.historyBean = temp
            }
        }
    }
}
