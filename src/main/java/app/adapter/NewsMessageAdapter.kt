/*
 * Binds message rows in one of two modes chosen by type. Type 1 hides the image and the ll_see
 * area. Type 0 loads the image and hides it when its path is empty. The read marker is hidden for
 * items whose isRead is 1.
 */
package app.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.msg.MessageItem
import com.dravator.basic.main.R

class NewsMessageAdapter(val type: Int) :
    BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_msg_news) {
    override fun convert(holder: BaseViewHolder, item: MessageItem) {
        holder.setGone(R.id.iv_img, type == 1)
            .setGone(R.id.ll_see, type == 1)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_time, item.messageDate)
        if(type==0) {
            Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_img))
            // Glide is still asked to load an empty path; the view is then hidden, so nothing
            // shows.
            holder.setGone(R.id.iv_img,item.img.isEmpty())
        }
        holder.setGone(R.id.read_view, item.isRead == 1)
    }
}
