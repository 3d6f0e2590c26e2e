/*
 * Creates one row from item_msg_recycler for each message in the list; each row shows only what
 * the layout itself defines.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.msg.MessageItem
import com.dravator.basic.main.R

class RecyclerMessageAdapter(val type: Int) :
    BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_msg_recycler) {
    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        // Nothing is bound for this layout
    }
}
