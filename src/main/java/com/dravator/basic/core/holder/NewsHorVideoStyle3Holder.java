/*
 * A horizontal video variant with a collect button that also fills the share counter whenever news
 * properties are applied. setNewsProperties runs the inherited logic and then convertProperties,
 * which reads the share count from the adapter's properties for the item's content id.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import app.news.adapter.NewsListAdapter;
import app.util2.CountFormatter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import java.util.Arrays;

public class NewsHorVideoStyle3Holder extends NewsVideoHolder {
    public NewsHorVideoStyle3Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    private void convertProperties(XYBaseViewHolder holder, NewsItemBean bean) {
        NewsPropertiesBean newsPropertiesBean = getAdapter().getPropertiesById(bean.getContentId());

        // tv_share is optional in the layout, so getViewOrNull is used, and when the view is
        // missing the update is skipped.
        final TextView tv_share = (TextView) holder.getViewOrNull(R.ViewIds.tv_share);
        if (tv_share != null) {
            final int shareCount = newsPropertiesBean.getShareCount();
            // A share count of 0 clears the text instead of showing a zero, while a positive count
            // is shown through CountFormatter.
            if (shareCount == 0) {
                tv_share.setText("");
            } else {
                tv_share.setText(CountFormatter.format(shareCount));
            }
        }

    }


    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.setNewsProperties(holder, bean, position);
        convertProperties(holder, bean);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1,2,3,4));

        TextView tv_praise = holder.getView(R.ViewIds.tv_praise);
        TextView tv_comment = holder.getView(R.ViewIds.tv_comment);
        TextView tv_collect = holder.getView(R.ViewIds.tv_collect);

        setOnItemViewClickListener(tv_praise, position);
        setOnItemViewClickListener(tv_comment, position);
        // Praise, comment and collect all go through the inherited item-view click handling for
        // this position, and share is handled directly. Only praise and comment are passed to the
        // visibility handler.
        setOnItemViewClickListener(tv_collect, position);

        holder.getView(R.ViewIds.tv_share).setOnClickListener(v -> share(bean, holder));

        handleBottomOprBtnVisible(bean, tv_praise, tv_comment);
    }

}
