/*
 * Records an ad exposure whenever the vertical banner selects a page. The report sends the 1-based
 * position and item name under the vertical carousel labels, and all scroll events are no-ops.
 */
package news.fragment

import app.tracking.TrackEvents
import com.dravator.basic.dao.model.response.ad.AdItemKt
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.listener.OnPageChangeListener

class VerticalBannerPageListener(private val list: MutableList<AdItemKt?>?, private val banner: Banner<AdItemKt, BannerImageAdapter<AdItemKt>>) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // Requires a non-null list and ignores positions outside it.
        if (list!!.size > position) {
            // For example, a selected position of 1 is reported as "2".
            TrackEvents.trackAdExpose(
                banner.context,
                (position + 1).toString() + "",
                "服务页竖图轮播", "首页服务页", list[position]!!.name
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
