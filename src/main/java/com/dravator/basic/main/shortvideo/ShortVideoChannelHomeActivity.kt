/*
 * Shows one channel's short-video list. On first creation the launch extras are copied into a new
 * bundle, ARouter builds the fragment at /main/ShortVideoListFragment with them, and the result
 * goes into fl_content.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.main.R

/**
 * The short-video feed of one channel (the extra channelId).
 */
@Route(path = "/main/ShortVideoChannelHomeActivity")
class ShortVideoChannelHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xinhua_activity_fragment_container)
        // On recreation the fragment manager restores the page itself, so a second copy is never
        // added.
        if (savedInstanceState == null) {
            val args = Bundle(intent.extras ?: Bundle())
            val page = ARouter.getInstance().build("/main/ShortVideoListFragment").with(args).navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, page).commit()
        }
    }
}
