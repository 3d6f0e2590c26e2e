/*
 * Binds one tile of a vertical video strip. The cover and title come from the nested article or
 * media-account bean when the item is of that kind and carries one, and otherwise from the item
 * itself. The cover is then shown at 9:16 and the title as HTML.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;

import app.comment.BaseItemHolder;
import app.news.adapter.NewsMultiTypeAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/**
 * A tile of the vertical short-video strip: the 9:16 cover with its title. A tap goes to the
 * adapter's item click listener (the strip opens the short-video detail).
 */
public class NewsVerticalVideoHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsVerticalVideoHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        String cover = bean.getMCoverImg_s();
        String title = bean.getTitle();
        if (bean.isArticle() && bean.getArticleBean() != null) {
            NewsArticleBean article = bean.getArticleBean();
            // getCoverImg_s is preferred and getMCoverImg_s is used only when it is empty;
            // likewise the short title wins over the full title unless it is empty.
            cover = TextUtils.isEmpty(article.getCoverImg_s()) ? article.getMCoverImg_s() : article.getCoverImg_s();
            title = TextUtils.isEmpty(article.getShorttitle()) ? article.getTitle() : article.getShorttitle();
        } else if (bean.isSubscribe() && bean.getMediaBean() != null) {
            MediaBean media = bean.getMediaBean();
            // The media cover is taken with no fallback, so an empty value here stays empty.
            cover = media.getCoverImg_s();
            title = TextUtils.isEmpty(media.getShorttitle()) ? media.getTitle() : media.getShorttitle();
        }
        holder.setImage9x16(R.id.iv_pic, cover);
        // An empty or null title sets "" instead of being passed to Html.fromHtml.
        holder.setText(R.id.tv_title, TextUtils.isEmpty(title) ? "" : Html.fromHtml(title));
    }
}
