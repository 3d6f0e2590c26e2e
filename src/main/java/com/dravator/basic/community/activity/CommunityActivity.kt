package com.dravator.basic.community.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import net.dravator.topics.R

/**
 * The community page on a screen of its own: the community channel's fragment with a back button;
 * the screen's extras (channel, PLATE_CODE, PLATE_NAME) go on to it.
 */
@Route(path = "/community/activity/CommunityActivity")
class CommunityActivity : BaseActivity<Nothing>() {

    override fun getContentView(): Int = R.layout.activity_community

    override fun initView2() {
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        val fragment = ARouter.getInstance().build("/community/fragment/community")
            .with(intent.extras)
            .withBoolean("community_type", true)
            .navigation() as Fragment
        showFragment(R.id.fl_content, fragment)
    }
}
