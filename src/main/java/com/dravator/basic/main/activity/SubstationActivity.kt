/*
 * Hosts the fragment registered at /main/SubstationFragment in fl_content. It passes the fragment
 * a copy of the incoming extras with needBackBtn set to true.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.main.R

/**
 * The sub-station list of a style card (its header image, channel code and channels), with a back button.
 */
@Route(path = "/main/SubstationActivity")
class SubstationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xinhua_activity_fragment_container)
        if (savedInstanceState == null) {
            // Copying keeps the intent's own bundle unchanged when needBackBtn is added. After
            // recreation, the restored fragment is kept and nothing is added.
            val args = Bundle(intent.extras ?: Bundle())
            args.putBoolean("needBackBtn", true)
            val page = ARouter.getInstance().build("/main/SubstationFragment").with(args).navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, page).commit()
        }
    }
}
