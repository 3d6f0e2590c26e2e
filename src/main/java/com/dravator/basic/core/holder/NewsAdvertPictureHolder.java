/*
 * Binds a picture advert: the first picture of the advert is loaded at its aspect ratio, and a
 * label is shown beside it. Items with no advert data are left untouched.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter;

import java.util.List;

import app.comment.BaseItemHolder;

/**
 * 广告 图片
 */
public class NewsAdvertPictureHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsAdvertPictureHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsBean, int position) {
        AdvertBean advertBean = newsBean.getAdvertBean();
        if (advertBean == null) {
            // Returning here also skips the label, so a recycled row keeps its previous label.
            return;
        }
        List<AdvertFileBean> list = advertBean.getPicList();
        if (list != null && !list.isEmpty()) {
            AdvertFileBean advertFileBean = list.get(0);
            if (null != advertFileBean) {
                String scale = advertFileBean.getRatio();
                // A ratio is used only if it contains a colon. For example, "4:3" is kept, while
                // an empty value or "1.5" falls back to "16:9".
                if (TextUtils.isEmpty(scale) || !scale.contains(":")) {
                    scale = "16:9";
                }
                int id = R.id.iv_news_pic;
                // The scale is passed to ImageLoader for the image view before the picture URL is
                // set on it.
                ImageLoader.getInstance().loadImage(holder.getContext(), holder.getImageView(id), 1, scale, 24);
                // The same 16:9 default drawable serves as both placeholders.
                holder.setImageWithPlaceholders(id, advertFileBean.getUrl(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            }
        }

        String label = advertBean.getLabel();
        if (TextUtils.isEmpty(label)) {
            // Falls back to the fixed advert label when the advert has none.
            label = "广告";
        }
        holder.setTextOrHide(R.id.tv_label, label);
    }
}
