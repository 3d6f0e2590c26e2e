/*
 * Binds each child reply of a comment floor to a row showing its index, user name, text, location
 * with time, and a praise count whose icon and colour follow the praise state. Taps on the praise
 * view go to the adapter's child-click listener, so the host screen handles the praise action.
 */
package app.comment

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.channel.DateFormatter
import app.util2.CountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.core.R
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.response.news.CommentBean

/**
 *Description:  二级评论子评论适配器
 */
class CommentFloorChildAdapter : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_news_floor_child) {
    init {
        // Registering the praise view sends its taps to the child-click listener instead of the
        // row click.
        addChildClickViewIds(R.id.tv_comment_praise)
    }

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        val llContent = holder.getView<View>(R.id.ll_content)
        val llFill = holder.getView<View>(R.id.ll_fill)
        // Province and city are joined with no separator, followed by a space and the creation
        // time formatted with the flag false.
        val location = item.province + item.city + " " + DateFormatter.format(item.createTime, false)
        holder.setText(R.id.tv_index, item.number.toString())
            .setText(R.id.tv_user_name, item.username)
            .setText(R.id.tv_comment_child_content, item.txt)
            .setText(R.id.tv_info, location)
        val tvPraise = holder.getView<TextView>(R.id.tv_comment_praise)
        val iconDrawable: Drawable?
        if (item.isPraise == 0) {
            iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_news_praise_xs)
            tvPraise.setTextColor(context.resources.getColor(R.color.black_comment))
        } else {
            val primaryColor = AppThemeInstance.getInstance().primaryColorValue
            iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_news_praise_selected_xs)
            iconDrawable?.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
            tvPraise.setTextColor(primaryColor)
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        tvPraise.text = CountFormatter.format(item.praiseNum)
        // Both visibilities are set in each branch because recycled holders keep the previous
        // row's state.
        if (item.isViewAllReplies) {
            llFill.visibility = View.VISIBLE
            llContent.visibility = View.GONE
        } else {
            llFill.visibility = View.GONE
            llContent.visibility = View.VISIBLE
        }
    }


}
