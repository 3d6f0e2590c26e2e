package com.dravator.basic.news.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import org.greenrobot.eventbus.EventBus

/**
 * Base of the topic list pages: inflates the page's layout, binds its views, registers for events
 * when the page asks, and loads its data (reloadData) the first time the page is shown. It keeps
 * the paging state (pageNum, pageSize) for the page.
 */
abstract class TopicCardFragment : Fragment() {

    abstract val layoutId: Int

    lateinit var hostContext: Context
    lateinit var hostActivity: Activity
    var pageNum: Int = 1
    var pageSize: Int = 10
    var unbinder: Unbinder? = null
    var dataLoaded: Boolean = false

    open fun isEventBus(): Boolean = false

    /** Loads the page from its first page. */
    abstract fun reloadData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
        hostActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataLoaded = false
        unbinder?.unbind()
        unbinder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
