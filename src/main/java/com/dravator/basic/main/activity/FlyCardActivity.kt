/*
 * Hosts FlyCardFragment in fl_content and hands it the launching intent's extras unchanged as its
 * arguments.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.main.R
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import app.message.ui.FlyCardFragment

@Route(path = "/main/FlyCardActivity")
class FlyCardActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {
    override fun initView2() {
        super.initView2()
        showFragment(R.id.fl_content, FlyCardFragment().apply {
            arguments = intent.extras
        })
    }
}
