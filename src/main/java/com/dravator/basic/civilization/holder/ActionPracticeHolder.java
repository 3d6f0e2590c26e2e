/*
 * Binds one activity-practice list item: title, rounded cover image, a countdown tag with its
 * background, and the publish time. The countdown text from DateFormatter.remainingTime chooses
 * between the remaining-time tag and the ended tag. The title is set twice: first as plain text,
 * then again in a runnable posted to the title view. If the bean's online flag is 1, that second
 * pass prefixes a tinted tag image.
 */
package com.dravator.basic.civilization.holder;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.PraticeActionBean;

import app.channel.DateFormatter;
import app.channel.TagBitmapRenderer;

import adapter.RecyclerAdapter;

import app.comment.BaseItemHolder;

import app.util2.ImageLoader;
import app.util2.CenteredImageSpan;
import app.util2.AppUtils;
import app.util2.DensityUtil;
import app.util2.ColorUtils2;

/**
 * 活动实践
 *
 * @param <T>
 */
public class ActionPracticeHolder<T> extends BaseItemHolder<RecyclerAdapter, XYBaseViewHolder, T> {

    private TextView mTvTag;
    private ImageView mCoverImg;

    public ActionPracticeHolder(RecyclerAdapter mineAdapter) {
        super(mineAdapter);
    }

    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        PraticeActionBean bean = (PraticeActionBean) data;

        holder.setTextOrHide(com.dravator.basic.civilization.R.id.tv_title, bean.getTitle());

        TextView tv_title = holder.getView(com.dravator.basic.civilization.R.id.tv_title);

        // mCoverImg and mTvTag are overwritten on every bind, so they only ever point at the views
        // of the row bound last.
        mCoverImg = holder.getView(com.dravator.basic.civilization.R.id.iv_cover);
        ImageLoader.loadImage(ImageLoader.MODE_ROUND, mCoverImg.getContext(), mCoverImg, bean.getCoverImg());
        mTvTag = holder.getView(com.dravator.basic.civilization.R.id.tv_practice_tag);
        // A result of exactly "0" is the ended case. Any other string is appended to the
        // remain_date text, so a result of "2天" shows remain_date followed by "2天".
        String time = DateFormatter.remainingTime(bean.getEndTime());

        if (!TextUtils.equals("0", time)) {
            mTvTag.setText(AppUtils.getAppContext().getResources().getString(com.dravator.basic.civilization.R.string.remain_date) + time);
            mTvTag.setBackgroundResource(com.dravator.basic.civilization.R.mipmap.icon_vote_time);
        } else {
            mTvTag.setText(AppUtils.getAppContext().getResources().getString(com.dravator.basic.civilization.R.string.remain_end));
            mTvTag.setBackgroundResource(com.dravator.basic.civilization.R.mipmap.icon_vote_time_finish);
        }
        holder.setTextOrHide(com.dravator.basic.civilization.R.id.tv_time, DateFormatter.formatTime(bean.getPublishTime()));
        // Runs after bindData returns, on the title view's message queue. It replaces the plain
        // title that setTextOrHide set above.
        tv_title.post(() -> {
            if (Integer.valueOf(bean.getIsOnline()) == 1) {
                StringBuilder sb = new StringBuilder(bean.getTitle());
                // Two spaces are prepended. The span below covers only index 0, so the image
                // replaces the first space and the second space leaves a gap before the title. For
                // example, "Cleanup" becomes "  Cleanup" with the image on [0,1).
                SpannableString ss = new SpannableString("  " + sb.toString());
                Drawable drawable = TagBitmapRenderer.createTagDrawable(tv_title, R.layout.icon_vote_tag, "报名");
                // The tint comes from the theme's news-list detail button color. The bounds are
                // then fixed at 30dp by 20dp, because an ImageSpan draws using the drawable's
                // bounds.
                DrawableCompat.setTint(drawable, ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getNewsList().getDetailBtnColor()));
                drawable.setBounds(0, 0, DensityUtil.dp2px(30.0F), DensityUtil.dp2px(20.0F));
                CenteredImageSpan span = new CenteredImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_title.setText(ss);
            } else {
                tv_title.setText(bean.getTitle());
            }
        });
    }

}
