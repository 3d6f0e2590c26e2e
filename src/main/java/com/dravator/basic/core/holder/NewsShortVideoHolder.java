/*
 * Binds a short-video news item in a NewsListAdapter list. bindData sets a 16:9 cover view and
 * shows a close button that forwards taps to the adapter's item-view listener. For article items
 * it fills the picture, title, time, source and up to three tags split from a comma-separated
 * tally. When the adapter's defaultItemType is 111 it also shows a praise count with a praised or
 * unpraised icon. setTheme runs last on every bind, so the tag colors and the optional tv_top
 * badge follow the current primary color.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.comment.BaseItemHolder;
import app.channel.DateFormatter;
import app.channel.ExposureTracker;
import app.util.ViewRatioHelper;
import app.util2.ColorUtils2;
import app.util2.CountFormatter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsShortVideoHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * The cover ImageView of the item bound last, assigned at the start of each bindData call.
     */
    public ImageView iv;

    public NewsShortVideoHolder(NewsListAdapter adapter) {
        super(adapter);

    }

    /**
     * The tag views and tv_top are colored with the theme color read at call time. tv_top may be
     * missing from the layout, hence the null check before it is styled. Its background uses the
     * primary color at 6% alpha.
     */
    private void setTheme(XYBaseViewHolder viewHolder) {
        int primaryColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        viewHolder.setTextColor(R.id.tv_news_special1, primaryColor);
        viewHolder.setTextColor(R.id.tv_news_special2, primaryColor);
        viewHolder.setTextColor(R.id.tv_news_special3, primaryColor);
        TextView tv_top = viewHolder.getTextView(R.id.tv_top);
        if (tv_top != null) {
            tv_top.setTextColor(primaryColor);
            tv_top.setBackground(ColorUtils2.createBackground(SizeUtils.dp2px(0.5F), primaryColor, ColorUtils.setAlphaComponent(primaryColor, 0.06F), SizeUtils.dp2px(1.0F)));
        }

    }

    /**
     * Splits the tally on commas and shows one view per part, hiding the rest. For example, "a,b"
     * gives two parts: the third view is hidden, the second shows "b" and the first shows "a".
     * String.split drops trailing empty parts, so "," gives zero parts and all three views are
     * hidden through the length checks.
     */
    public void bindTagView(XYBaseViewHolder viewHolder, NewsItemBean item) {
        TextView tvRecommend1 = viewHolder.getView(R.id.tv_news_special1);
        TextView tvRecommend2 = viewHolder.getView(R.id.tv_news_special2);
        TextView tvRecommend3 = viewHolder.getView(R.id.tv_news_special3);
        String tally = item.getTally();
        if (TextUtils.isEmpty(tally)) {
            tvRecommend1.setVisibility(View.GONE);
            tvRecommend2.setVisibility(View.GONE);
            tvRecommend3.setVisibility(View.GONE);
        } else {
            String[] split = tally.split(",");
            if (split.length > 2) {
                tvRecommend3.setVisibility(View.VISIBLE);
                tvRecommend3.setText(split[2]);
            } else {
                tvRecommend3.setVisibility(View.GONE);
            }
            if (split.length > 1) {
                tvRecommend2.setVisibility(View.VISIBLE);
                tvRecommend2.setText(split[1]);
            } else {
                tvRecommend2.setVisibility(View.GONE);

            }
            if (split.length > 0) {
                tvRecommend1.setVisibility(View.VISIBLE);
                tvRecommend1.setText(split[0]);
            } else {
                tvRecommend1.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean value, int position) {
        iv = viewHolder.getImageView(R.id.iv_news_pic);
        ViewRatioHelper.getInstance().loadWithRatio(viewHolder.getContext(), iv, "16:9");
        // The close button shows only when the adapter's defaultItemType is 107 and the item is
        // not fixed.
        viewHolder.setViewVisibility(R.id.iv_news_close, getAdapter().defaultItemType == 107 && !value.isFixed() ? View.VISIBLE : View.GONE);
        // The position captured here is the one given to this bind and is passed to the adapter's
        // item-view click listener. When no listener is set, the tap does nothing.
        viewHolder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), v, position);
            }
        });
        // For values that are not articles, this method does not touch the picture, title, time,
        // source or tag views.
        if (value.isArticle()) {
            TextView tvTitle = viewHolder.getTextView(R.id.tv_news_title);
            viewHolder.limitToTwoLines(tvTitle);
            NewsArticleBean item1 = value.getArticleBean();
            viewHolder.setRadius(3);
            viewHolder.setImage3x2(R.id.iv_news_pic, item1.getMCoverImg_s());
            // The short title is shown when it is not empty. Otherwise the full title is used.
            viewHolder.setTextOrHide(R.id.tv_news_title, TextUtils.isEmpty(item1.getShorttitle()) ? item1.getTitle() : item1.getShorttitle());
            // Exposure is tracked against the title view with the article's id.
            ExposureTracker.track(tvTitle, item1.getId());
            viewHolder.setTextOrHide(R.id.tv_news_time, DateFormatter.formatDate(item1.getPublishTime(), false, false));
            viewHolder.setTextOrHide(R.id.tv_news_source, item1.getSourceName());
            //标签
            bindTagView(viewHolder, value);
        }
        //计算点赞数
        if (((NewsListAdapter) getAdapter()).defaultItemType == 111) {
            // The praise count is shown only when the adapter's defaultItemType is 111. For every
            // other type it is hidden in the else branch.
            TextView tvLike = viewHolder.getTextView(R.id.tv_praise_count);
            tvLike.setVisibility(View.VISIBLE);
            tvLike.setText(CountFormatter.formatCount(value.getMediaDetailPraiseCount()));
            Drawable drawable = value.mediaNewsIsPraise() ? ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_praise) : ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_un_praise);
            // setCompoundDrawables uses the drawable's own bounds. Without setBounds, the icon
            // would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvLike.setCompoundDrawables(drawable, null, null, null);
        } else {
            viewHolder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        // Runs after the tag views are filled, so their text color always matches the current
        // primary color.
        setTheme(viewHolder);
    }


}
