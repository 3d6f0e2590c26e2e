/*
 * Copies the parcelable "userAccount" extra from the launching intent into
 * RewardCashListActivity.userAccount; passing any other target to inject raises
 * IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.user.AccountDetailResponse

class `RewardCashListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? RewardCashListActivity

        if (substitute == null) {
            throw IllegalStateException(
                "The target that needs to be injected must be RewardCashListActivity, please check your code!"
            )
        }
        val intent = substitute.intent
        if (null != intent) {
            // If the extra is absent the elvis keeps the current userAccount rather than
            // overwriting it with null; with no intent at all the field is left untouched.
            substitute.userAccount = intent.getParcelableExtra<AccountDetailResponse>("userAccount") ?: substitute.userAccount
        }
    }
}
