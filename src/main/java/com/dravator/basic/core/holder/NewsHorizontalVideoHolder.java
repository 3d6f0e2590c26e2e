/*
 * Binds a horizontal video card in NewsMultiTypeAdapter from either an article or a subscribe
 * item. bindData first moves the play icon according to the theme setting, then takes title, time,
 * source, cover and id from whichever bean the item carries and applies night-mode colours. It
 * then rounds the cover according to the app setting, loads the cover with a default placeholder,
 * and greys the title if the id has been read.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import app.news.adapter.NewsMultiTypeAdapter;
import app.comment.BaseItemHolder;
import app.channel.DateFormatter;
import app.channel.ExposureTracker;
import app.util2.ImageLoader;
import app.util2.NightModeManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class NewsHorizontalVideoHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {
    public NewsHorizontalVideoHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setVideoPlayBtnPosition(XYBaseViewHolder baseViewHolder) {
        ImageView iv_play = baseViewHolder.getView(R.ViewIds.iv_play);
        if (iv_play != null) {
            ConstraintLayout constraintLayout = baseViewHolder.getView(R.ViewIds.cl_container_image);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            switch (AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition()) {
                // Position 1 adds top and right links to the parent on top of the existing
                // constraints. Position 3 first clears all of the icon's constraints and then pins
                // it top-right. Position 4 swaps the bottom link for a top link, and 5 swaps left
                // for right. Any other value applies the clone unchanged.
                case 1:
                    constraintSet.connect(R.ViewIds.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(R.ViewIds.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                case 3:
                    constraintSet.clear(R.ViewIds.iv_play);
                    constraintSet.connect(R.ViewIds.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(R.ViewIds.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                case 4:
                    constraintSet.clear(R.ViewIds.iv_play, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.ViewIds.iv_play, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    break;
                case 5:
                    constraintSet.clear(R.ViewIds.iv_play, ConstraintSet.LEFT);
                    constraintSet.connect(R.ViewIds.iv_play, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                    break;
                default:
                    break;
            }
            constraintSet.applyTo(constraintLayout);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        setVideoPlayBtnPosition(holder);
        final String theme = AppThemeInstance.getInstance().getThemeColorValue();
        holder.setTag(theme);

        String coverImg = null;
        String source = null;
        String pubTime = null;
        String title = null;
        String id = null;
        TextView tv_title = holder.getTextView(R.ViewIds.tv_title);
        TextView tv_time = holder.getTextView(R.ViewIds.tv_time);
        TextView tv_source = holder.getTextView(R.ViewIds.tv_source);
        // The title colour is only chosen here; it is applied at the end, where the read check may
        // replace it with grey.
        int mTitleColor = R.color.color_22;
        if (NightModeManager.getInstance().isNightMode()) {
            mTitleColor = R.color.color_dd;
            tv_time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tv_source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            tv_time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tv_source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }

        // Items that are neither articles nor subscriptions, or whose bean is null, leave the
        // three text views untouched and keep coverImg and id null, so the loader gets a null URL.
        if (bean.isArticle()) {
            NewsArticleBean articleBean = bean.getArticleBean();
            if (articleBean != null) {
                id = articleBean.getId();
                coverImg = articleBean.getMCoverImg_s();
                source = articleBean.getSourceName();
                pubTime = articleBean.getPublishTime();
                // A null or empty short title falls back to the full title.
                title = TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle();
                tv_title.setText(title);
                pubTime = DateFormatter.formatPublishTime(pubTime, false);
                tv_time.setText(pubTime);
                tv_source.setText(source);
            }
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean != null) {
                id = mediaBean.getId();
                coverImg = mediaBean.getCoverImg_s();
                source = mediaBean.getSourceName();
                pubTime = mediaBean.getPublishTime();
                title = TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle();
                tv_title.setText(title);
                pubTime = DateFormatter.formatPublishTime(pubTime, false);
                tv_time.setText(pubTime);
                tv_source.setText(source);
            }
        }

        RCImageView largeImage = (RCImageView) holder.findViewCached(R.ViewIds.iv_pic);



        // When the app uses rounded images, only the two top corners get the holder's radius,
        // converted from dp to pixels; otherwise the radius is reset to 0.
        if (BaseApplication.instance().isRoundImg()) {
            largeImage.setTopLeftRadius(SizeUtils.dp2px(holder.getRadius()));
            largeImage.setTopRightRadius(SizeUtils.dp2px(holder.getRadius()));
        } else {
            largeImage.setRadius(0);
        }
        // The same 16:9 default drawable is passed for both placeholder arguments of the loader.
        ImageLoader.loadImageWithPlaceholders(ImageLoader.MODE_PLAIN, largeImage.getContext(), largeImage, coverImg, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        // Read state is looked up by the bean id: a read id turns the title color_99, and
        // otherwise it gets the night or day colour picked above.
        if (ExposureTracker.isRead(tv_title.getContext(), id)) {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(R.color.color_99));
        } else {
            tv_title.setTextColor(tv_title.getContext().getResources().getColor(mTitleColor));
        }
    }
}
