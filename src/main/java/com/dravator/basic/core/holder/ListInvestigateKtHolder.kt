/*
 * Binds a news-list card that shows the card's content list in an image banner with a circle
 * indicator in the bottom-right corner. A tap on the activity area opens a fixed web page. The
 * indicator is configured only the first time a banner view is bound, and every later bind
 * replaces only its adapter. The click target does not depend on the bound item.
 */
package com.dravator.basic.core.holder

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import app.news.adapter.InvestigateBannerAdapter
import app.news.adapter.NewsListAdapter
import app.util2.AppUtils
import app.util2.DensityUtils
import app.bridge.WebNavigator

class ListInvestigateKtHolder(adapter: NewsListAdapter?) : NewsCardViewHolder(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        super.bindData(holder, data, position)
        // A new adapter is built on every bind, so the banner always shows the contentList of the
        // item being bound.
        val adapter = InvestigateBannerAdapter(data.styleCardBean.contentList)
        val banner: Banner<NewsItemBean, InvestigateBannerAdapter> = holder.getView(R.id.banner)
        // The radius is 2dp in pixels, and the indicator width and height are each set to twice
        // that, 4dp.
        val radius = DensityUtils.dp2px(holder.context, 2f).toInt()
        val margins = IndicatorConfig.Margins()
        // The margins use ConvertUtils while the radius uses DensityUtils with the holder's
        // context. All of these values are computed on each bind, although only the first-bind
        // branch reads them.
        margins.rightMargin = ConvertUtils.dp2px(11f)
        margins.bottomMargin = ConvertUtils.dp2px(11f)
        // The banner is set up only while it has no adapter. Later binds on the same view attach the
        // new adapter and keep the indicator from the first bind.
        if (banner.adapter == null) {
            banner.setAdapter(adapter)
                .setIndicator(CircleIndicator(holder.context))
                .setIndicatorWidth((radius * 2), radius * 2).setIndicatorMargins(margins).setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setIndicatorNormalColor(Color.parseColor("#50ffffff"))
                .setIndicatorSelectedColor(Color.WHITE)
        } else {
            banner.setAdapter(adapter)
        }
        // The listener is set again on each bind and opens the page with the application context
        // instead of the holder's context.
        holder.getView<View>(R.id.rl_activity).setOnClickListener {
            WebNavigator.openWebPage(AppUtils.getAppContext(), "", "https://frontend.example/activity-page/pages/questionnaire/index.html#", "", null)
        }

    }




}
