/*
 * A flow-laid-out topic list that reuses the post-topic list layout but fills it with
 * ScTopicAdapter. setTopicList hides the view for null or empty input and otherwise passes the
 * list to the adapter. Tapping a topic opens "/topics/TopicDetailActivity" with only its KEY_ID.
 * Every constructor goes through setupView, so the adapter is ready before any list arrives.
 */
package net.dravator.topics.widget.topic

import adapters.ScTopicAdapter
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

/**
 * 话题列表
 */
class ScTopicListView : FrameLayout {
    private lateinit var context: Context
    private lateinit var rootView: View
    private lateinit var adapter: ScTopicAdapter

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
        // Because this view is the root, the layout attaches to it, and rootView ends up referring
        // to this view.
        rootView = inflate(context, R.layout.sc_view_post_topic_list, this)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.sc_recycler_topic)
        recyclerView.layoutManager = FlowLayoutManager()
        adapter = ScTopicAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val topic = adapter.getItem(position) as PostTopicData
            val bundle = Bundle()
            bundle.putString("KEY_ID", topic.topicId)
            RouteNavigator.navigateRoute("/topics/TopicDetailActivity", bundle)
        }
        recyclerView.adapter = adapter
    }

    fun setTopicList(list: List<PostTopicData?>?) {
        // Empty or null input makes the view GONE without clearing the adapter. Visibility comes
        // back with the next non-empty list.
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        adapter.setList(list)
    }
}
