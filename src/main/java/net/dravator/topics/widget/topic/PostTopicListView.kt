/*
 * A flow-laid-out list of post topics. setTopicList hides the view for null or empty input and
 * otherwise hands the list to PostTopicAdapter. Tapping an item opens
 * "/topics/TopicSecondActivity" with the topic's id, its name and a KEY_TYPE of 1. Every
 * constructor goes through setupView, so the adapter exists before setTopicList can be called.
 */
package net.dravator.topics.widget.topic

import adapters.PostTopicAdapter
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.RouteNavigator
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.R

class PostTopicListView : FrameLayout {
    private lateinit var context: Context
    private lateinit var rootView: View
    private lateinit var adapter: PostTopicAdapter

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupView(context)
    }

    private fun setupView(context: Context) {
        this.context = context
        // Because this view is passed as the root, the layout is attached to it, and inflate
        // returns this view itself, not the layout's top view.
        rootView = inflate(context, R.layout.sc_view_post_topic_list, this)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.sc_recycler_topic)
        recyclerView.layoutManager = FlowLayoutManager()
        adapter = PostTopicAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // The non-null cast requires the tapped entry to be a PostTopicData, even though the
            // list type allows null elements.
            val topic = adapter.getItem(position) as PostTopicData
            bundle.putString("KEY_ID", topic.topicId)
            bundle.putString("KEY_TITLE", topic.topicName)
            bundle.putInt("KEY_TYPE", 1)
            RouteNavigator.navigateRoute("/topics/TopicSecondActivity", bundle)
        }
        recyclerView.adapter = adapter
    }

    fun setTopicList(list: List<PostTopicData?>?) {
        // A null or empty list hides the view and leaves the adapter's previous items in place.
        // The next non-empty list shows the view again.
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        adapter.setList(list)
    }
}
