/*
 * Binds one media item from a NewsItemBean into a tile with a 9:16 cover, formatted visit and
 * praise counts, a praise icon chosen by the item's praise flag, and a title that is highlighted,
 * parsed as HTML or set as plain text. The adapter supplies both the highlight key (getTakeHandId)
 * and the list type. Only for list type 0x00D1 is the state row shown, with its icon and text
 * chosen by the item's state. In that case an edit icon also appears, and its click goes back to
 * the adapter's item-view listener with the bound position.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.TakeHandAdapter;

import app.comment.BaseItemHolder;

import app.util2.ColorUtils2;
import app.util2.CountFormatter;

public class PaiHolder extends BaseItemHolder<TakeHandAdapter, XYBaseViewHolder, NewsItemBean> {

    public PaiHolder(TakeHandAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean bean, final int position) {
        MediaBean mediaBean = bean.getMediaBean();
        final TextView mTvPaiVisiCount = holder.getTextView(R.ViewIds.tv_pai_visit_count);
        final TextView mTvPaiPraiseCount = holder.getTextView(R.ViewIds.tv_pai_praise_count);
        ImageView mIvStatusIcon = holder.getImageView(R.ViewIds.iv_status);
        ImageView mIvPaiEdit = holder.getImageView(R.ViewIds.iv_pai_edit);
        TextView mTvStatusText = holder.getTextView(R.ViewIds.tv_status);

        // The views are looked up before this check, but items without media return here and leave
        // every view as it was.
        if (mediaBean == null) {
            return;
        }
        holder.setRadius(4);
        holder.setImage9x16(R.ViewIds.iv_cover, mediaBean.getCoverImg());
        mTvPaiVisiCount.setText(CountFormatter.formatCount((int) mediaBean.getVisitCount()));
        mTvPaiPraiseCount.setText(CountFormatter.formatCount(mediaBean.getPraiseCount()));
        Drawable mDrawable;
        if (mediaBean.getIsPraise() == 1) {// 1已点赞
            mDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
        } else {
            mDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_white_praise);
        }
        // setCompoundDrawables draws the drawable at its current bounds, so the bounds are set to
        // the minimum size first; with empty bounds the icon would not appear.
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        mTvPaiPraiseCount.setCompoundDrawables(mDrawable, null, null, null);
        TextView mTvTitle = holder.getTextView(R.ViewIds.tv_title);
        String mCiteText = mediaBean.getTitle();
        // Highlighting needs both a non-empty title and a non-empty key from the adapter;
        // CountFormatter.highlight marks the key inside the title using the current theme color
        // converted to a hex string.
        if (!TextUtils.isEmpty(mCiteText) && !TextUtils.isEmpty(getAdapter().getTakeHandId())) {
            String colorH = ColorUtils2.toColorHex(AppThemeInstance.getInstance().getThemeColorInt());
            mTvTitle.setText(CountFormatter.highlight(colorH, mediaBean.getTitle(), getAdapter().getTakeHandId()));
        } else {
            // Without highlighting, a title containing "<f" (such as a font tag) is parsed as
            // HTML; any other title, including null, is set as plain text.
            if (mCiteText != null && mCiteText.contains("<f")) {
                mTvTitle.setText(Html.fromHtml(mCiteText));
            } else {
                mTvTitle.setText(mCiteText);
            }
        }
        if (getAdapter().getListType() == 0x00D1) {
            holder.setViewVisibility(R.ViewIds.ll_state, View.VISIBLE);
            // States 2, 3 and 5 each pick their own icon and status string, and every other value
            // falls to the default branch; in all branches the edit icon is visible only when
            // getAuditMind() is non-empty.
            switch (mediaBean.getState()) {
                case 2:
                    if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                        mIvPaiEdit.setVisibility(View.VISIBLE);
                    } else {
                        mIvPaiEdit.setVisibility(View.GONE);
                    }
                    mIvStatusIcon.setImageResource(R.drawable.ic_pai_wait_reviewed);
                    mTvStatusText.setText(holder.getContext().getResources().getString(R.string.string_state_un_reviewed));
                    break;
                case 3:
                    if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                        mIvPaiEdit.setVisibility(View.VISIBLE);
                    } else {
                        mIvPaiEdit.setVisibility(View.GONE);
                    }
                    mIvStatusIcon.setImageResource(R.drawable.ic_pai_pass);
                    mTvStatusText.setText(holder.getContext().getResources().getString(R.string.string_state_reviewed));
                    break;
                case 5:
                    if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                        mIvPaiEdit.setVisibility(View.VISIBLE);
                    } else {
                        mIvPaiEdit.setVisibility(View.GONE);
                    }
                    mIvStatusIcon.setImageResource(R.drawable.ic_pai_not_pass);
                    mTvStatusText.setText(holder.getContext().getResources().getString(R.string.string_state_not_pass));
                    break;
                default:
                    if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                        mIvPaiEdit.setVisibility(View.VISIBLE);
                    } else {
                        mIvPaiEdit.setVisibility(View.GONE);
                    }
                    mIvStatusIcon.setImageResource(R.drawable.ic_pai_under_line);
                    mTvStatusText.setText(holder.getContext().getResources().getString(R.string.string_state_under_line));
                    break;
            }
            // The listener is replaced on every bind so that it reports this bind's position; it
            // does nothing when the adapter has no item-view listener.
            mIvPaiEdit.setOnClickListener(v -> {
                if (getAdapter().getOnItemViewClickListener() != null) {
                    getAdapter().getOnItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), v, position);
                }
            });
        } else {
            // Other list types hide both the edit icon and the state row, which resets a recycled
            // row that was last bound under list type 0x00D1.
            mIvPaiEdit.setVisibility(View.GONE);
            holder.setViewVisibility(R.ViewIds.ll_state, View.GONE);
        }
    }
}
