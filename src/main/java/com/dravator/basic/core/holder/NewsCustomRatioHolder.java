/*
 * Binds one tile of a grid whose cover size comes from a ratio string the adapter holds. bindData
 * parses that ratio, sizes the cover to half the screen width less the gaps, and takes the cover
 * URL from the nested article bean when there is one. It then sets the title as HTML and registers
 * the title view with the exposure tracker under the item id. parse falls back to 16:9 for any
 * ratio it cannot use.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.channel.ExposureTracker;
import app.comment.BaseItemHolder;
import app.news.adapter.CustomRatioAdapter;
import app.util2.DensityUtil;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A tile of the two-column picture channel: the cover at the channel's own ratio (width:height,
 * 16:9 when the channel names none) over the title.
 */
public class NewsCustomRatioHolder extends BaseItemHolder<CustomRatioAdapter, XYBaseViewHolder, NewsItemBean> {
    /** The outer and middle gaps of the two columns. */
    private static final int GAPS_DP = 36;

    public NewsCustomRatioHolder(CustomRatioAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        ImageView cover = holder.getImageView(R.id.iv_news_pic);
        float[] ratio = parse(getAdapter().getCustomRatio());
        // Half the width left after the 36dp of gaps: a 1080px screen at density 3 gives (1080 -
        // 108) / 2 = 486px per tile.
        int width = (DensityUtil.getScreenWidth(holder.getContext()) - DensityUtil.dp2px(holder.getContext(), GAPS_DP)) / 2;
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.width = width;
        // Height is width × h / w, so 486px at "4:3" gives round(364.5) = 365px.
        params.height = Math.round(width * ratio[1] / ratio[0]);
        cover.setLayoutParams(params);
        // The article's cover wins whenever an article bean is present, even if that cover is
        // empty.
        String url = bean.getArticleBean() != null ? bean.getArticleBean().getMCoverImg_s() : bean.getMCoverImg_s();
        holder.setImagePlaceholder(R.id.iv_news_pic, url, R.drawable.vc_default_image_16_9);
        if (!TextUtils.isEmpty(bean.getTitle())) {
            holder.setText(R.id.tv_news_title, Html.fromHtml(bean.getTitle()));
        } else {
            // Cleared explicitly so a recycled view does not keep the previous item's title.
            holder.getTextView(R.id.tv_news_title).setText("");
        }
        ExposureTracker.track(holder.getTextView(R.id.tv_news_title), bean.getId());
    }

    private static float[] parse(String ratio) {
        if (ratio != null && ratio.contains(":")) {
            // The -1 limit keeps trailing empty parts, so "16:" splits into two entries and fails
            // at parseFloat instead of leaving no second entry to index.
            String[] parts = ratio.split(":", -1);
            try {
                float w = Float.parseFloat(parts[0].trim());
                float h = Float.parseFloat(parts[1].trim());
                // Zero and negative sides are rejected so the height division never divides by
                // zero or gives a negative size.
                if (w > 0 && h > 0) {
                    return new float[]{w, h};
                }
            } catch (NumberFormatException ignored) {
                // the default below
            }
        }
        // Reached for null, a string without a colon, non-numeric parts or non-positive sides.
        return new float[]{16, 9};
    }
}
