package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.news.adapter.NewsItemAdapter;
import app.util2.CountFormatter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

/**
 * A row of the dark full-width video list: the player, a white title and the praise button. The row
 * whose video is playing is the selected one; the others are dimmed.
 */
public class NewsVideoDarkHolder extends NewsVideoHolder {
    /** The payload of a change of the selected (playing) row. */
    public static final int PAYLOAD_SELECT = 888;

    public NewsVideoDarkHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        videoPlayer.setPlayTag(getVideoTag(bean));
        TextView title = holder.getTextView(R.id.tv_news_title);
        title.setTextColor(Color.WHITE);
        setOnItemViewClickListener(title, position);
        setOnItemViewClickListener(holder.getView(R.id.fl_praise), position);
        bindPraise(holder, bean);
        bindSelected(holder, bean);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, data, position, payloads);
        if (payloads.contains(PAYLOAD_SELECT)) {
            bindSelected(holder, data);
        }
        if (payloads.contains(app.news.adapter.NewsListAdapter.PAYLOAD_PROPERTIES)) {
            bindPraise(holder, data);
        }
    }

    private void bindPraise(XYBaseViewHolder holder, NewsItemBean bean) {
        NewsPropertiesBean properties = getAdapter().getNewsProperties(bean);
        holder.setText(R.id.tv_praise_count, properties.getPraiseCount() > 0 ? CountFormatter.format(properties.getPraiseCount()) : "");
        holder.getView(R.id.fl_praise).setSelected(properties.isPraise());
    }

    private void bindSelected(XYBaseViewHolder holder, NewsItemBean bean) {
        View mask = holder.getViewOrNull(R.id.v_mask);
        if (mask != null) {
            mask.setVisibility(bean.isSelect() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The tag of the row's player: the adapter's play-tag item, else the article or media-account
     * content id, else the item id.
     */
    public String getVideoTag(NewsItemBean bean) {
        if (getAdapter().getPlayTagBean() != null) {
            return getAdapter().getPlayTagBean().getId();
        }
        if (bean.isArticle() && bean.getArticleBean() != null) {
            return bean.getArticleBean().getId();
        }
        if (bean.isSubscribe() && bean.getMediaBean() != null) {
            return bean.getMediaBean().getId();
        }
        return bean.getId();
    }
}
