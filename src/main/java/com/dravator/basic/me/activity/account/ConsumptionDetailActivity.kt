/*
 * Shows one account record from the detailBean extra as four texts: kind, signed amount,
 * description and time. The extra's runtime class picks the wording. A missing extra or any other
 * class leaves the layout's own text.
 */
package com.dravator.basic.me.activity.account

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.user.CashRewardBean
import com.dravator.basic.dao.model.response.user.CoinRecordBean
import com.dravator.basic.dao.model.response.user.PresentBean
import com.dravator.basic.me.R

/**
 * One record of the creator account (extra detailBean: a cash reward, a present received or a
 * coin record): what it was, the amount and when.
 */
@Route(path = "/me/activity/account/ConsumptionDetailActivity")
class ConsumptionDetailActivity : BaseActivity<Nothing>() {

    override fun getContentView(): Int {
        return R.layout.activity_consumption_detail
    }

    override fun initView2() {
        findViewById<View>(R.id.left_btn)!!.setOnClickListener { finish() }
        // A present's amount is price times count: presentPrice 10 with presentNum 3 shows "+30金币"
        // and ends in "x3". For a coin record, objValue 1 means a tip, so coinNumber 50 shows
        // "-50金币". Any other objValue is treated as a top-up and shows the money paid.
        when (val bean = intent.getParcelableExtra<Parcelable>("detailBean")) {
            is CashRewardBean -> show(
                "收入", String.format("+%.2f元", bean.money),
                String.format("收到 %s 的 %s", bean.userName, bean.cashTypeStr), bean.createTime
            )
            is PresentBean -> show(
                "礼物", String.format("+%d金币", bean.presentPrice * bean.presentNum),
                String.format("收到 %s 的 %s x%d", bean.userName, bean.presentName, bean.presentNum), bean.createTime
            )
            is CoinRecordBean -> show(
                if (bean.objValue == 1) "支出" else "充值",
                if (bean.objValue == 1) String.format("-%d金币", bean.coinNumber) else String.format("+%d金币", bean.coinNumber),
                if (bean.objValue == 1) String.format("打赏-%s", bean.des) else String.format("虚拟币充值（¥%.2f）", bean.money),
                bean.createTime
            )
        }
    }

    /**
     * time may be null, and then the date row shows empty text.
     */
    private fun show(kind: String, amount: String, description: String, time: String?) {
        findViewById<TextView>(R.id.tv_kind)!!.text = kind
        findViewById<TextView>(R.id.tv_amount)!!.text = amount
        findViewById<TextView>(R.id.tv_description)!!.text = description
        findViewById<TextView>(R.id.tv_date)!!.text = time
    }
}
