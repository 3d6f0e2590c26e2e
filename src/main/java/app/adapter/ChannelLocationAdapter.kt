/*
 * Lists channels for picking a location and filters them by name. The adapter keeps its own items
 * list beside the base adapter's data: data holds the full set, while items is what is shown.
 * setList fills both, the filter searches data and publishes its matches into items, and getItem
 * and the item count read items, so every displayed row comes from the filtered list.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.graphics.drawable.DrawableCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.chad.library.adapter.base.BaseQuickAdapter

class ChannelLocationAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_select_location) {
    var locationIcon: Drawable? = null
    private var items: List<ChannelBean> = mutableListOf()

    override fun convert(viewHolder: BaseViewHolder, item: ChannelBean) {
        // The row reads from items by binding position instead of the item argument, so that it
        // matches the filtered list.
        val city = items[viewHolder.bindingAdapterPosition]
        val textView = viewHolder.getView<TextView>(R.id.tv_name)
        textView.text = city.name
        // The icon is created and tinted once with the first bound row's text colour, then shared
        // by every selected row.
        if (locationIcon == null) {
            @Suppress("DEPRECATION") locationIcon = context.resources.getDrawable(R.drawable.ic_qiqu_location)
            if (locationIcon != null) {
                locationIcon!!.setBounds(0, 0, locationIcon!!.minimumWidth, locationIcon!!.minimumHeight)
                DrawableCompat.setTint(locationIcon!!, textView.currentTextColor)
            }
        }
        // Only the selected channel shows the location icon at the end of its name.
        if (city.isSelected) {
            textView.setCompoundDrawables(null, null, locationIcon, null)
        } else {
            textView.setCompoundDrawables(null, null, null, null)
        }
    }

    val filter: Filter?
        get() = object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults? {
                // An empty constraint restores the full data list.
                val filtered = if (constraint.isEmpty()) {
                    data
                } else {
                    val temp: MutableList<ChannelBean> = ArrayList()
                    val like = constraint.toString()
                    for (channelBean in data) {
                        val name = channelBean.name
                        // Matching is a case-sensitive substring test; for example, "an" matches a
                        // channel whose name contains "an" but not "AN".
                        if (name.contains(like)) {
                            temp.add(channelBean)
                        }
                    }
                    temp
                }
                val results = FilterResults()
                results.values = filtered
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                // The shown list is swapped and the whole list redrawn; data is left untouched, so
                // a later empty query restores every channel.
                items = filterResults.values as List<ChannelBean>
                notifyDataSetChanged()
            }
        }

    override fun getItem(@IntRange(from = 0) position: Int): ChannelBean {
        return items[position]
    }

    override fun getDefItemCount(): Int {
        return items.size
    }

    override fun setList(collection: Collection<ChannelBean>?) {
        super.setList(collection)
        // items is set to the collection passed in, and the cast assumes a List is given.
        items = collection as List<ChannelBean>
    }
}
