/*
 * Binds each hot AI model row by loading its icon with Glide and filling title and description
 * text, then wiring a row click that opens the item's url in the web view, or shows a long toast
 * when that url is empty or null.
 */
package app.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.bridge.WebNavigator
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.news.AiHotModelItem
import com.dravator.basic.main.R
import com.chad.library.adapter.base.BaseQuickAdapter

class AiHotModelAdapter :
    BaseQuickAdapter<AiHotModelItem, BaseViewHolderKt>(R.layout.item_ai_hot_model) {

    override fun convert(holder: BaseViewHolderKt, item: AiHotModelItem) {
        Glide.with(context)
            .load(item.icon)
            .into(holder.getView<ImageView>(R.id.ivLogo))

        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvDesc, item.appContent)

        // The listener is set again on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.contentView.setOnClickListener {
            if (TextUtils.isEmpty(item.url)) {
                ToastUtils.showLong("正在接入中...")
            } else {
                WebNavigator.openUrl(context, item.url)
            }

        }
    }

}
