/*
 * Shows each string in the list as the tvTitle text of an item_ai_ask row, and binds nothing else.
 */
package app.adapter

import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.main.R
import com.chad.library.adapter.base.BaseQuickAdapter

class AiAskAdapter :
    BaseQuickAdapter<String, BaseViewHolderKt>(R.layout.item_ai_ask) {

    override fun convert(holder: BaseViewHolderKt, item: String) {
        holder.setText(R.id.tvTitle, item)
    }
}
