/*
 * Hosts the topic channel list. It injects a NewsTopicBean from the route, sets a fixed title and
 * back button, and shows the fragment at "/news/topicChannelListFragment" with the bean forwarded
 * under the same key. Video playback pauses and resumes with the activity, and back first exits
 * full-screen playback.
 */
package com.dravator.basic.news.detail

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.topic.NewsTopicBean
import com.dravator.basic.news.R

import app.account.AccountUtils

import player.VideoPlayerManager

import app.router.RouterHelper

/**
 * 专题话题频道页面
 */
@Route(path = "/news/topicChannelList")
class TopicChannelListActivity : BaseActivity<Nothing?>() {
    /**
     * Stays null if the extra is absent; it is forwarded to the fragment as is, with no check.
     */
    @JvmField
    @Autowired
    var topicBean: NewsTopicBean? = null

    @JvmField
    @BindView(12614)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(13516)
    var titleTv: TextView? = null
    override fun initView2() {
        // Must run before the fragment is built, because topicBean is read from the injected
        // field.
        RouterHelper.getInstance().inject(this)

        titleTv!!.visibility = View.VISIBLE
        titleTv!!.setText(R.string.news_special)
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        leftBtn!!.setOnClickListener { v: View -> onBackClick(v) }

        // The non-null Fragment cast throws if navigation returns null or something other than a
        // Fragment.
        val fragment = RouterHelper.getInstance().build("/news/topicChannelListFragment")
                .withParcelable("topicBean", topicBean)
                .navigation() as Fragment
        showFragment(R.id.fl_content, fragment)
    }

    override fun getContentView(): Int {
        return R.layout.activity_topic_detail
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun onBackPressed() {
        if (VideoPlayerManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released only when AccountUtils.isActive() is false.
        if (!AccountUtils.isActive()) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.onResume()
    }
}
