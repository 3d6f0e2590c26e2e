/*
 * Shows one splash image for a channel page, and tapping it opens an embedded mini app through
 * UniManager. onCreateView inflates the layout, binds the image view and injects the routed
 * "channel" argument into mChannel. onViewCreated then sets the image and its click listener. The
 * resume and pause callbacks report the start and stop of time spent on the channel, keyed by the
 * channel's name. While mChannel is null, that reporting does nothing.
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

@Route(path = "/main/SmallWishFragment")
class SmallWishFragment : SubscribeBaseFragment() {
    @BindView(R.id.iv_splash_image)
    lateinit var imageView: ImageView
    /**
     * Set only by RouterHelper.inject from the fragment arguments, so it stays null when no
     * "channel" Parcelable was passed.
     */
    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null
    override fun onBackPressed(): Boolean {
        return false
    }


    /**
     * 跳转to小心心许愿
     */
    private fun onImageClick(v: View?) {
        UniManager.getInstance().openApp(context, "__UNI__SMALL_WISH_APP_ID")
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
        val root: View = inflater.inflate(R.layout.layout_wish_splash, container, false)
        // Binding has to come before onViewCreated, which reads the lateinit imageView and would
        // throw if it were still unbound.
        ButterKnife.bind(this, root)
        // Injection runs here, before onViewCreated and the resume callbacks, so mChannel is
        // already set when tracking first reads it.
        RouterHelper.getInstance().inject(this)
        return root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView.setImageResource(R.drawable.bg_wish_button)
        imageView.setOnClickListener {
            onImageClick(it)
        }

    }

  

}
