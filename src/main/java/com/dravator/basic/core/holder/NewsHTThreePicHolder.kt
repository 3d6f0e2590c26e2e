/*
 * Binds an atlas item that has three picture slots. The base picture holder binds first, and then
 * this holder sets the HTML title and registers it for exposure tracking. It fills each slot from
 * its own cover image, with fallbacks, and shows the picture count only when the count is
 * positive.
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
 * 三张图片
 */
class NewsHTThreePicHolder(adapter: NewsAtlasAdapter) : NewsHTBasePicHolder(adapter) {

    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        super.bindData(holder, data, position)

        val tvPicNum = holder.getTextView(R.id.tv_pic_num)
        val newsPic1 = holder.getImageView(R.id.iv_news_pic1)
        val newsPic2 = holder.getImageView(R.id.iv_news_pic2)
        val newsPic3 = holder.getImageView(R.id.iv_news_pic3)

        holder.getTextView(R.id.tv_title).let {
            val spanned = Html.fromHtml(data.title)
            it.text = spanned
            ExposureTracker.track(it, data.id)
        }

        // When articleBean is null, the three images and the count keep whatever the recycled view
        // showed before.
        data.articleBean?.let {
            val pic1: String = if (TextUtils.isEmpty(it.mCoverImg1_s)) it.mCoverImg_s else it.mCoverImg1_s
            // An empty slot falls back to pic1, not to the generic cover. If only mCoverImg_s is
            // set, all three views show that image.
            val pic2: String = if (TextUtils.isEmpty(it.mCoverImg2_s)) pic1 else it.mCoverImg2_s
            val pic3: String = if (TextUtils.isEmpty(it.mCoverImg3_s)) pic1 else it.mCoverImg3_s
            val placeholderImageId = R.drawable.vc_default_image_4_3

            // All three loads use the same placeholder, so every slot shows it until its image
            // loads.
            GlideHelper.with(holder.context)
                .placeholder(placeholderImageId)
                .load(pic1)
                .into(newsPic1)

            GlideHelper.with(holder.context)
                .placeholder(placeholderImageId)
                .load(pic2)
                .into(newsPic2)

            GlideHelper.with(holder.context)
                .placeholder(placeholderImageId)
                .load(pic3)
                .into(newsPic3)

            // A count of 0 or less hides the label, even though three image views are still
            // filled.
            if (it.pics > 0) {
                tvPicNum.visibility = View.VISIBLE
                tvPicNum.text = it.pics.toString()
            } else {
                tvPicNum.visibility = View.GONE
            }
        }
    }

}
