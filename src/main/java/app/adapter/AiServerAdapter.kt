/*
 * Binds a list of AI server entries, showing each entry's name. Entries that support deep thinking
 * also get a leading icon that reflects whether that mode is selected. Every row sets both its
 * icon and its selected state, so recycled views always match the item.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.news.AiServerItem
import com.dravator.basic.main.R

class AiServerAdapter :
    BaseQuickAdapter<AiServerItem, BaseViewHolderKt>(R.layout.item_ai_server) {

    override fun convert(holder: BaseViewHolderKt, item: AiServerItem) {
        holder.setText(R.id.tvTitle, item.name)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        // An entry is selected only when it supports deep thinking and that mode is switched on; a
        // non-deep-think item stays unselected even if its select flag is true.
        tvTitle.isSelected = item.isDeepThink && item.isDeepThinkSelect
        if (item.isDeepThink) {
            val drawable: Drawable? = if (item.isDeepThinkSelect) {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_seek_think_s
                )
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_seek_think_n)
            }
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}
