package com.dravator.basic.main.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.main.R

/**
 * All services of a theme group: the group's child groups (extra serviceGroupBeanList, read by the page as serviceList), opened on the tapped one (selectIdx).
 */
@Route(path = "/main/activity/ServiceThemeMoreActivity")
class ServiceThemeMoreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xinhua_activity_fragment_container)
        if (savedInstanceState == null) {
            val args = Bundle(intent.extras ?: Bundle())
            args.putParcelableArrayList("serviceList", intent.getParcelableArrayListExtra<android.os.Parcelable>("serviceGroupBeanList"))
            val page = ARouter.getInstance().build("/main/ServiceThemeFragment").with(args).navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, page).commit()
        }
    }
}
