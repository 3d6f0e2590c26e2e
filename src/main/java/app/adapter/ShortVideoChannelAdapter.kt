/*
 * Binds short video cards with a cover image and a like count, looking up each item's properties
 * in the shared propertiesMap by item id. A full bind sets the cover, the count and an
 * always-unliked heart. A partial bind carrying LIKE_PAYLOAD refreshes only the count, so a caller
 * can change a praise count in the map and notify with that payload without reloading the cover.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.news.adapter.BaseVbAdapter
import app.util2.CountFormatter
import com.bumptech.glide.Glide
import com.dravator.basic.core.adapter.VBViewHolder
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.LayoutChannelVideoItemBinding

class ShortVideoChannelAdapter(val propertiesMap: HashMap<String, NewsPropertiesBean>) :
    BaseVbAdapter<NewsItemBean, LayoutChannelVideoItemBinding>() {


    override fun convert(
        holder: VBViewHolder<LayoutChannelVideoItemBinding>,
        item: NewsItemBean
    ) {
        Glide.with(context).load(item.articleBean.mCoverImg_s).into(holder.binding.coverIv)

        updateLikeCount(holder, item)

        // 一直默认显示未点赞
        holder.binding.likeIv.setImageResource(R.drawable.ic_unpraise_white_30)
    }

    override fun convert(
        holder: VBViewHolder<LayoutChannelVideoItemBinding>,
        item: NewsItemBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Payloads that are not the Int LIKE_PAYLOAD are ignored.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload is Int) {
                    if (payload == LIKE_PAYLOAD) {
                        updateLikeCount(holder, item)
                    }
                }
            }
        }
    }

    fun updateLikeCount(
        holder: VBViewHolder<LayoutChannelVideoItemBinding>,
        bean: NewsItemBean
    ) {
        // With no entry for the id, or a null praise count, the label stays empty.
        val properties = propertiesMap[bean.id]
        var likeNum = ""
        properties?.praiseCount?.let {
            // Counts of zero or below show an empty label instead of "0"; positive counts go
            // through CountFormatter.
            if (it > 0) {
                likeNum = CountFormatter.format(it)
            }
        }
        // The text is always assigned, which clears any count left on a recycled view.
        holder.binding.likeNumTv.text = likeNum
    }


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutChannelVideoItemBinding {
        // attachToRoot is false, because RecyclerView attaches the item view itself.
        val binding = LayoutChannelVideoItemBinding.inflate(inflater, parent, false)
        return binding
    }

    companion object {
        /**
         * The payload convert compares against this exact Int.
         */
        const val LIKE_PAYLOAD = 666

    }
}
