/*
 * Binds a topic card that shows the card's content list in a banner with a circle indicator in the
 * bottom-right corner. A tap on the activity area opens a fixed URL. The indicator is configured
 * only the first time a banner view is bound, and every later bind sets only a new adapter.
 * setCardList holds the card styling: a background and horizontal margins read from a dimension
 * resource and cached on the holder.
 */
package com.dravator.basic.core.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import app.news.adapter.BannerTopicAdapter
import app.news.adapter.NewsListAdapter
import app.util2.DensityUtils
import app.bridge.WebNavigator

class ListTopicKtHolder(adapter: NewsListAdapter?) : NewsCardViewHolder(adapter) {
    /**
     * 0 marks the value as not yet read. If the dimension itself resolves to 0, the resource is
     * read again on every call.
     */
    private var horizontalMargin = 0

    /**
     * Requires that the layout contain rl_item_root, because the !! throws otherwise. The cast
     * also requires that its layout params be MarginLayoutParams, or a ClassCastException is
     * thrown.
     */
    private fun setCardList(holder: XYBaseViewHolder) {
        val rootView: View = holder.getViewOrNull<View>(R.id.rl_item_root)!!
        rootView.setBackgroundResource(R.drawable.shape_news_list_card)
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        if (horizontalMargin == 0) {
            horizontalMargin = holder.context.resources.getDimensionPixelSize(R.dimen.list_item_card_margin)
        }
        params.leftMargin = horizontalMargin
        params.rightMargin = horizontalMargin
        // The params object is assigned back so the view applies the changed margins.
        rootView.layoutParams = params
    }

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        super.bindData(holder, data, position)
        // Each bind builds a fresh adapter over this item's contentList, so a recycled view never
        // shows the previous item's content.
        val adapter = BannerTopicAdapter(data.styleCardBean.contentList)
        val banner: Banner<NewsItemBean, BannerTopicAdapter> = holder.getView(R.id.banner)
        // Adapter and indicator are set on the first bind of this banner view. Later binds
        // only swap in the adapter for the bound item.
        if (banner.adapter == null) {
            // Unlike the investigate card, the radius and 10dp margins are computed only on this
            // first-bind path, giving an indicator 4dp wide and 4dp high.
            val radius = DensityUtils.dp2px(holder.context, 2f).toInt()
            val margins = IndicatorConfig.Margins()
            margins.rightMargin = ConvertUtils.dp2px(10f)
            margins.bottomMargin = ConvertUtils.dp2px(10f)
            banner.setAdapter(adapter)
                .setIndicator(CircleIndicator(holder.context))
                .setIndicatorWidth((radius * 2), radius * 2).setIndicatorMargins(margins).setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorNormalColor(Color.parseColor("#50ffffff"))
                .setIndicatorSelectedColor(Color.WHITE)
        } else {
            banner.setAdapter(adapter)
        }
        // The listener is replaced on each bind; it opens the URL with the holder's context.
        holder.getView<View>(R.id.rl_activity).setOnClickListener {
            WebNavigator.openUrl(holder.context, "https://frontend.example/race-to-top/#/hotChatList")
        }

    }

}
