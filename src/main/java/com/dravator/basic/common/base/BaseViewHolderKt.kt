package com.dravator.basic.common.base

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's BRVAH view holder: the item view under the names the adapters use, and the position of
 * the item in the adapter's data (header views left out).
 */
open class BaseViewHolderKt(view: View) : BaseViewHolder(view) {

    val itemIndex: Int
        get() = getItemPosition()

    val contentView: View
        get() = itemView

    fun getItemView(): View = itemView

    fun getItemRoot(): View = itemView

    fun getRootView(): View = itemView

    fun getItemPosition(): Int {
        val position = bindingAdapterPosition
        val adapter = bindingAdapter
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return position
        return if (adapter is BaseQuickAdapter<*, *>) position - adapter.headerLayoutCount else position
    }
}
