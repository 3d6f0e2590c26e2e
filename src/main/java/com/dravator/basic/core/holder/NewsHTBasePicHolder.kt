package com.dravator.basic.core.holder

import android.view.View
import app.comment.BaseItemHolder
import app.news.adapter.NewsAtlasAdapter
import app.news.adapter.NewsListAdapter
import app.util2.CountFormatter
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.NewsItemBean

/**
 * A row of the picture-gallery list: the subclasses show the title and the pictures, this base the
 * reads and praises the adapter keeps for the item, again on each count refresh.
 */
open class NewsHTBasePicHolder(adapter: NewsAtlasAdapter?) :
    BaseItemHolder<NewsAtlasAdapter, XYBaseViewHolder, NewsItemBean>(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        bindCounts(holder, data)
    }

    override fun bindDataPayloads(holder: XYBaseViewHolder, data: NewsItemBean, position: Int, payloads: List<Any>) {
        if (payloads.contains(NewsListAdapter.PAYLOAD_REFRESH)) {
            bindCounts(holder, data)
        }
    }

    /** The count views show nothing while a count is zero. */
    fun bindCounts(holder: XYBaseViewHolder, data: NewsItemBean) {
        val properties = adapter.getProperties(data)
        holder.getViewOrNull<android.widget.TextView>(R.id.tv_read_count)?.let {
            it.visibility = if (properties.readCount > 0) View.VISIBLE else View.GONE
            it.text = CountFormatter.format(properties.readCount)
        }
        holder.getViewOrNull<android.widget.TextView>(R.id.tv_praise_count)?.let {
            it.visibility = if (properties.praiseCount > 0) View.VISIBLE else View.GONE
            it.text = CountFormatter.format(properties.praiseCount)
        }
    }
}
