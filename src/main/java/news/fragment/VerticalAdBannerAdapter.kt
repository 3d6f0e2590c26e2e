/*
 * Binds each vertical ad banner page. The image is center-cropped with 4 px rounded corners, and a
 * tap opens the item's link. Each tap also records a click under the vertical carousel labels
 * together with the item's name.
 */
package news.fragment

import android.view.View
import android.widget.ImageView
import app.bridge.WebNavigator
import app.tracking.TrackEvents
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.dao.model.response.ad.AdItemKt
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 广告图只取第一张
 */
class VerticalAdBannerAdapter(list: MutableList<AdItemKt?>?, private val banner: Banner<AdItemKt, BannerImageAdapter<AdItemKt>>) :
    BannerImageAdapter<AdItemKt>(list) {
    override fun onBindView(holder: BannerImageHolder, data: AdItemKt, position: Int, size: Int) {
        // The holder's own ImageView is reused, so the scale type and click listener are reset on
        // every bind.
        val view = holder.imageView
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        // The listener captures the data bound now, so recycled views open the current item.
        view.setOnClickListener { v -> openAdItem(data, banner, v) }
        val options = RequestOptions()
            .transform(RoundedCorners(4))
        // Glide is tied to the banner's context, and adImageList must hold at least one entry.
        Glide.with(banner.context)
            .load(data.adImageList[0] as String?)
            .apply(options)
            .into(view)
    }

    companion object {
        fun openAdItem(
            data: AdItemKt,
            banner: Banner<AdItemKt, BannerImageAdapter<AdItemKt>>,
            view: View?
        ) {
            // Throws if ContextUtil has no context, since !! is applied before the link opens.
            val context = ContextUtil.getContext()!!
            WebNavigator.openLink(context, "", data.linkUrl, "", null)
            // The click is tracked with an empty position and the banner's context.
            TrackEvents.trackAdClick(
                banner.context,
                "",
                "服务页竖图轮播", "首页服务页", data.name
            )
        }
    }
}
