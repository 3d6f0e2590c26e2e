/*
 * Shows a white title bar with a back button above a single channel fragment placed in
 * fl_container. initWidget sets up the title bar, hides the gradient divider, builds a ChannelBean
 * with a fixed name and alias, gets its fragment from ChannelRouter and adds it in a fragment
 * transaction.
 */
package com.dravator.basic.news.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.util.ChannelRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.news.R
import com.dravator.basic.news.databinding.ActivityTwentyFourHoursBinding

@Route(path = "/news/activity/TwentyFourHoursActivity")
class TwentyFourHoursActivity : BaseTitleActivity<ActivityTwentyFourHoursBinding>() {



    fun onBackClick(view: View) {
        finish()
    }


    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.run {
            setTitle("24\u5c0f\u65f6")
            setLeftButton(0, R.drawable.ic_left_back_black, this@TwentyFourHoursActivity::onBackClick)
            setTitleBarBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }
        gradientDivider.visibility = View.GONE
        // The bean is built here rather than loaded, so the channel shown depends only on these
        // fixed name and alias values.
        val channelBean = ChannelBean()
        channelBean.setName("\u5c0f\u65f6")
        channelBean.setAlias("xinhua_24_1_temp")
        val fragment: Fragment = ChannelRouter.createChannelFragment(context, channelBean)
        val fragmentManager: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.add(R.id.fl_container, fragment)
        // commitAllowingStateLoss does not throw if the activity's state is already saved, but
        // such a commit can be lost when that state is later restored.
        ft.commitAllowingStateLoss()
        ft.show(fragment)

    }

}
