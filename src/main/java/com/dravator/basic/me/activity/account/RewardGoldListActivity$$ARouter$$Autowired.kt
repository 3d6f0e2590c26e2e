/*
 * Fills RewardGoldListActivity.userAccount from the intent's parcelable "userAccount" extra;
 * inject throws IllegalStateException when handed any other kind of target.
 */
package com.dravator.basic.me.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.user.AccountDetailResponse

class `RewardGoldListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? RewardGoldListActivity

        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be RewardGoldListActivity, please check your code!"
            )
        }
        val intent = substitute.intent
        if (null != intent) {
            // When the extra is missing, the elvis falls back to the field's existing value
            // instead of null; a null intent leaves the field as it was.
            substitute.userAccount = intent.getParcelableExtra<AccountDetailResponse>("userAccount") ?: substitute.userAccount
        }
    }
}
