package adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.user.PunchTheClockBean
import com.dravator.basic.me.R

/**
 * Rows of the punch-the-clock list: the content's title and how far its task is (two visits, one
 * praise, one comment and one share finish it).
 */
class PunchTheClockAdapter : BaseQuickAdapter<PunchTheClockBean, BaseViewHolder>(R.layout.item_punch_the_clock) {

    override fun convert(holder: BaseViewHolder, item: PunchTheClockBean) {
        holder.setText(R.id.tv_title, item.contentTitle)
        holder.setText(
            R.id.tv_progress,
            context.getString(R.string.punch_the_clock_progress, item.visitNum, item.praiseNum, item.commentNum, item.shareNum)
        )
    }
}
