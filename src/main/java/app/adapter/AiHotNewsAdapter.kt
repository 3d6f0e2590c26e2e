/*
 * Renders a ranked list of hot news titles, numbering rows from one and colouring the first three
 * rank numbers. A click opens the article only for logged-in users and otherwise routes to login.
 */
package app.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import app.bridge.WebNavigator
import app.util.RouteNavigator
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.news.AiHotNewsItem
import com.dravator.basic.main.R
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter

class AiHotNewsAdapter : BaseQuickAdapter<AiHotNewsItem, BaseViewHolderKt>(R.layout.item_ai_hot_news) {


    override fun convert(holder: BaseViewHolderKt, item: AiHotNewsItem) {
        val layoutPosition = holder.itemIndex
        val tv = holder.getView<TextView>(R.id.tvIndex)
        // The layout's original colours are cached in the view's tag on first bind, because
        // recycled rows may already carry a rank colour that would otherwise stick.
        val defaultColors = (tv.getTag(R.id.tvIndex) as? ColorStateList)
            ?: tv.textColors.also { tv.setTag(R.id.tvIndex, it) }
        // For example, itemIndex 0 shows "1".
        holder.setText(R.id.tvIndex, (layoutPosition + 1).toString())
            .setText(R.id.tvTitle, item.title)
        // Only the first three indexes get a rank colour here. Later rows get the layout's default colour.
        when (holder.itemIndex) {
            0 -> {
                tv.setTextColor(Color.parseColor("#FF4830"))
            }

            1 -> {
                tv.setTextColor(Color.parseColor("#FF903B"))
            }

            2 -> {
                tv.setTextColor(Color.parseColor("#FFC130"))
            }

            else -> {
                tv.setTextColor(defaultColors)
            }
        }
        holder.contentView.setOnClickListener {
            // The login state is read at click time, not bind time, so logging in later takes
            // effect without rebinding.
            if (UserManager.getInstance().isLogin) {
                val context = com.umeng.socialize.utils.ContextUtil.getContext()!!
                // Empty strings are passed for the title and extra arguments, with null as the
                // last argument.
                WebNavigator.openUrlWithParams(context, "", item.url, "", null)
            } else {
                RouteNavigator.gotoLogin(context)
            }

        }


    }

}
