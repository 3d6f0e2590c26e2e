/*
 * Binds an atlas item that has one picture. The base picture holder binds first, and then this
 * holder sets the title from HTML and registers it for exposure tracking. It loads a single cover
 * image and shows the picture count only when the count is positive.
 */
package com.dravator.basic.core.holder

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.NewsItemBean
import app.channel.ExposureTracker
import app.news.adapter.NewsAtlasAdapter
import image.GlideHelper

/**
 * 一张图片
 */
class NewsHTOnePicHolder(adapter: NewsAtlasAdapter?) : NewsHTBasePicHolder(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        super.bindData(holder, data, position)

        holder.getTextView(R.id.tv_title).let {
            // The title is parsed as HTML, so markup in it is rendered as styled text.
            val spanned = Html.fromHtml(data.title)
            it.text = spanned
            ExposureTracker.track(it, data.id)
        }

        val newsPic1 = holder.getImageView(R.id.iv_news_pic1)
        val tvPicNum = holder.getTextView(R.id.tv_pic_num)
        // When articleBean is null, the image and the count view are left unchanged from the
        // view's previous bind.
        data.articleBean?.let {
            // The first cover image is used, and the generic cover is the fallback when it is null
            // or empty.
            val url = if (TextUtils.isEmpty(it.mCoverImg1_s)) it.mCoverImg_s else it.mCoverImg1_s
            GlideHelper.with(holder.context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(url)
                .into(newsPic1)

            // A count of 0 or less hides the label.
            if (it.pics > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = it.pics.toString()
            } else {
                tvPicNum.visibility = View.GONE
            }
        }
    }

}
