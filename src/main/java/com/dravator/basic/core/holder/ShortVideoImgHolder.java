/*
 * Binds a short-video tile in a feed: a 9:16 cover, the title, the source name, a play count, an
 * optional duration and a live-status badge for content type 18. The play count is set in
 * setNewsProperties. bindData calls it, and bindDataPayloads reruns it alone when a
 * PAYLOAD_PROPERTIES update arrives, so counts refresh without rebinding the cover. The position's
 * parity decides whether the left or the right spacer view shows.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TimeFormatter;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import app.news.adapter.NewsListAdapter;
import adapters.ShortVideoAdapter;

import java.util.List;

import app.comment.BaseItemHolder;

import app.util2.CountFormatter;

public class ShortVideoImgHolder extends BaseItemHolder<ShortVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoImgHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    /**
     * Reads the count through the adapter's getNewsProperties rather than from the item itself,
     * and leaves layouts without tv_visit alone. A count of 0 hides the line; a count of 1234
     * shows CountFormatter's text for 1234 followed by "次播放".
     */
    private void setNewsProperties(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        TextView tvVisit = holder.getViewOrNull(R.id.tv_visit);
        NewsPropertiesBean propertiesBean = getAdapter().getNewsProperties(itemBean);
        if (tvVisit != null) {
            int readCount = propertiesBean.getReadCount();
            if (readCount == 0) {
                tvVisit.setVisibility(View.GONE);
            } else {
                tvVisit.setVisibility(View.VISIBLE);
                tvVisit.setText(CountFormatter.format(readCount) + "次播放");
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        ImageView iv = holder.getImageView(R.id.iv_pic);
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        ImageLoader.getInstance().load(holder.getContext(), iv, 2, "9:16", 4);
        // Both live badges are hidden first, so a recycled tile never keeps the badge of an
        // earlier item; only content type 18 turns one back on.
        holder.setViewVisible(R.id.ll_living, false);
        holder.setViewVisible(R.id.iv_cast_state, false);
        holder.setImage9x16(iv.getId(), itemBean.getMCoverImg_s());
        holder.setTextOrHide(R.id.tv_content, itemBean.getTitle());
        // A missing or empty source name falls back to the fixed text "示例媒体".
        holder.setTextOrHide(R.id.tv_source_name, TextUtils.isEmpty(itemBean.getSourceName()) ? "示例媒体" : itemBean.getSourceName());
        setNewsProperties(holder, itemBean, position);
        // The duration shows only when the article bean exists and its duration is positive;
        // otherwise the view is set to GONE.
        if (itemBean.getArticleBean() != null && itemBean.getArticleBean().getDuration() > 0) {
            holder.setViewVisibility(R.id.tv_duration, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_duration, TimeFormatter.formatDuration(itemBean.getArticleBean().getDuration()));
        } else {
            holder.setViewVisibility(R.id.tv_duration, View.GONE);
        }
        // Even positions (0, 2, …) hide v_left and show v_right, and odd positions do the reverse,
        // so neighbouring tiles get their spacer on opposite sides.
        if (position % 2 == 0) {
            holder.setViewVisibility(R.id.v_left, View.GONE);
            holder.setViewVisibility(R.id.v_right, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.v_left, View.VISIBLE);
            holder.setViewVisibility(R.id.v_right, View.GONE);
        }
        int contentType = itemBean.getContentType();
        // Only content type 18 reaches the switch, and its media bean is read without a null
        // check, so such items must carry one.
        if (contentType != 4 && contentType != 13) {
            if (contentType == 18) {
                int castState = itemBean.getMediaBean().getCastState();
                // Cast states 0 and 3 show the ll_living block. States 1, 2 and 5 show the
                // finished icon, and any other value shows the broadcast icon.
                switch (castState) {
                    case 0:
                    case 3:
                        holder.setViewVisible(R.id.ll_living, true);
                        holder.setViewVisible(R.id.iv_cast_state, false);
                        break;
                    case 1:
                    case 2:
                    case 5:
                        holder.setViewVisible(R.id.ll_living, false);
                        holder.setViewVisible(R.id.iv_cast_state, true);
                        holder.setImageResource(R.id.iv_cast_state, R.drawable.ic_show_live_finished);
                        break;
                    default:
                        holder.setViewVisible(R.id.ll_living, false);
                        holder.setViewVisible(R.id.iv_cast_state, true);
                        holder.setImageResource(R.id.iv_cast_state, R.drawable.ic_show_live_broadcast);
                        break;
                }
            }
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean itemBean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, itemBean, position, payloads);
        // Only Integer payloads equal to PAYLOAD_PROPERTIES do anything here; other payloads are
        // ignored, and the count is rebound once for each matching entry.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads
            ) {
                if (payload instanceof Integer) {
                    int type = (int) payload;
                    if (type == NewsListAdapter.PAYLOAD_PROPERTIES) {
                        setNewsProperties(holder, itemBean, position);
                    }
                }
            }
        }
    }
}
