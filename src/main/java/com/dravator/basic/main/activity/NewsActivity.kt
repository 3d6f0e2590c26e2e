/*
 * Reads the parcelable extra "channel" and shows its name as the title, or an empty title when the
 * extra is missing. The page that ChannelRouter builds for that channel is placed into fl_content.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.ChannelRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R

/**
 * One channel (the extra "channel") on a page of its own, built as the channel pager builds it.
 */
@Route(path = "/main/NewsActivity")
class NewsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xinhua_activity_fragment_container)
        val channel: ChannelBean? = intent.getParcelableExtra("channel")
        title = channel?.name ?: ""
        // The page is added only on a fresh start, because after recreation the fragment manager
        // restores it and a second add would stack a copy. Without a channel, the container stays
        // empty.
        if (savedInstanceState == null && channel != null) {
            val page = ChannelRouter.createChannelFragment(this, channel)
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, page).commit()
        }
    }
}
