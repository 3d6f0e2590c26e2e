/*
 * Shows one splash image for a channel page, and tapping it opens an embedded mini app through
 * UniManager, passing a piece of the channel alias as an extra. onCreateView inflates the layout,
 * binds the image view and injects the routed "channel" argument into mChannel before
 * onViewCreated sets the image and click listener. The resume and pause callbacks report the start
 * and stop of channel time by channel name, and skip reporting while mChannel is null.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R

import app.unimp.UniManager
import app.news.list.SubscribeBaseFragment
import app.analytics.Analytics
import app.router.RouterHelper

@Route(path = "/main/SmartCommunityFragment")
class SmartCommunityFragment : SubscribeBaseFragment() {
    @BindView(R.id.iv_splash_image)
    lateinit var imageView: ImageView

    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null
    override fun onBackPressed(): Boolean {
        return false
    }


    /**
     * 跳转to智慧小区
     */
    private fun onImageClick(v: View?) {
        // Requires mChannel to be set and its alias to be at least 30 characters long, since !!
        // and substring(30) throw otherwise. For example, a 36-character alias passes only its
        // last 6 characters.
        UniManager.getInstance().openAppWithExtra(context, "__UNI__COMMUNITY_APP_ID", null, mChannel!!.getAlias().substring(30));
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        trackPageStop()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        trackPageStart()
    }

    fun trackPageStart() {
        mChannel?.apply {
            Analytics.getInstance().trackChannelDuration(true, name)
        }
    }

    fun trackPageStop() {
        mChannel?.apply {
            Analytics.getInstance().trackChannelDuration(false, name)
        }
    }
    
   override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        trackPageStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.layout_community_splash, container, false)
        // Binding must precede onViewCreated, which reads the lateinit imageView.
        ButterKnife.bind(this, root)
        // Injection here fills mChannel before the click handler and the tracking methods can read
        // it.
        RouterHelper.getInstance().inject(this)
        return root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView.setImageResource(R.drawable.bg_community_button)
        imageView.setOnClickListener {
            onImageClick(it)
        }

    }

  

}
