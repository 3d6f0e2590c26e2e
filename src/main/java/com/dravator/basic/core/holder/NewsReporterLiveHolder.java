/*
 * Binds one reporter live-stream item using the MediaBean inside a NewsItemBean. It fills the
 * reporter name, praise icon and count, an HTML title, a formatted time, and a cover image that
 * falls back to the avatar. It then picks a live or finished status from castState. isSelf is read
 * once from the adapter at construction. It decides whether the paused or forbidden wording is
 * shown on top of a live state. Each child view is looked up again on every bind and kept in a
 * field until the next one.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.adapter.ReporterLiveAdapter;
import app.comment.BaseItemHolder;
import app.channel.DateFormatter;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/**
 * 记者直播ViewHolder
 */
public class NewsReporterLiveHolder extends BaseItemHolder<ReporterLiveAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * The fields below are assigned on each bindData call that has a MediaBean, and point at the
     * views of the item bound last.
     */
    private ReporterLiveAdapter adapter;
    private ImageView ivPic;
    private ImageView ivStatus;
    private TextView tvStatus;
    private TextView tvCount;
    private ImageView ivAvatar;
    private TextView tvException;
    private TextView tvName;
    private ImageView ivLike;
    private TextView tvLike;
    private TextView tvTitle;
    private TextView tvTime;

    /**
     * Cast state of the last bound MediaBean. The switch at the end of bindData reads it.
     */
    private int castState;

    /**
     * Fixed at construction from adapter.isLive(), so it is the same for every item this holder
     * binds.
     */
    private boolean isSelf;


    public NewsReporterLiveHolder(ReporterLiveAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
        this.isSelf = adapter.isLive();
    }

    /**
     * Resolves a string resource through the bound view holder's context.
     */
    private String getString(XYBaseViewHolder viewHolder, int resId) {
        return viewHolder.getContext().getResources().getString(resId);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean value, int position) {
        MediaBean mediaBean = value.getMediaBean();
        // With no MediaBean the method returns before touching any view, so a reused item keeps
        // what it showed from its previous bind.
        if (mediaBean == null) {
            return;
        }
        castState = mediaBean.getCastState();
        ivPic = viewHolder.getView(R.id.iv_pic);
        ivStatus = viewHolder.getImageView(R.id.iv_status);
        tvStatus = viewHolder.getTextView(R.id.tv_status);
        tvCount = viewHolder.getTextView(R.id.tv_count);
        ivAvatar = viewHolder.getImageView(R.id.iv_avatar);
        tvException = viewHolder.getTextView(R.id.tv_exception);
        tvName = viewHolder.getTextView(R.id.tv_name);
        ivLike = viewHolder.getImageView(R.id.iv_like);
        tvLike = viewHolder.getTextView(R.id.tv_like);
        tvTitle = viewHolder.getTextView(R.id.tv_title);
        tvTime = viewHolder.getTextView(R.id.tv_time);

        tvName.setText(mediaBean.getMediaName());
        // Only getIsPraise() == 1 shows the selected icon. Any other value shows the white praise
        // icon.
        ivLike.setImageResource(mediaBean.getIsPraise() == 1 ? R.drawable.ic_live_like_selected : R.drawable.ic_white_praise);
        tvLike.setText(String.valueOf(mediaBean.getPraiseCount()));
        if (!TextUtils.isEmpty(mediaBean.getTitle())) {
            // Every "red" substring is replaced before HTML parsing. For example, a font color of
            // "red" becomes "#4385F4". An empty title clears the text.
            if (mediaBean.getTitle().contains("red")) {
                tvTitle.setText(Html.fromHtml(mediaBean.getTitle().replace("red", "#4385F4")));
            } else {
                tvTitle.setText(Html.fromHtml(mediaBean.getTitle()));
            }
        } else {
            tvTitle.setText("");
        }
        tvTime.setText(DateFormatter.formatTime(mediaBean.getLastpublishTime(), false));
        ImageLoader.load(ImageLoader.MODE_CIRCLE, viewHolder.getContext(), ivAvatar, mediaBean.getMediaHeadImg());
        // The small cover getCoverImg_s is tried first, then getCoverImg. When either loads, the
        // avatar is hidden. When neither exists, a default 9:16 drawable is set and the avatar is
        // shown in its place.
        if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
            ImageLoader.loadWithPlaceholders(7, viewHolder.getContext(), ivPic, mediaBean.getCoverImg_s(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            ivAvatar.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mediaBean.getCoverImg())) {
            ImageLoader.loadWithPlaceholders(7, viewHolder.getContext(), ivPic, mediaBean.getCoverImg(),  R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            ivAvatar.setVisibility(View.GONE);
        } else {
            viewHolder.setImageResource(R.id.iv_pic, R.drawable.vc_default_image_9_16);
            ivAvatar.setVisibility(View.VISIBLE);
        }
        // States 0, 1, 3 and 4 show as live, and 2 and 5 as finished. Any other value leaves the
        // status icon, text, count and exception views as they were from the previous bind.
        switch (castState) {
            case 0:
            case 1:
            case 3:
            case 4: //正在直播的状态
                // The exception text is hidden first and shown again only below. State 0 never
                // shows it, even when isSelf is true.
                tvException.setVisibility(View.INVISIBLE);
                ivStatus.setImageResource(R.drawable.ic_live_living);
                tvStatus.setText(R.string.live_living);
                tvCount.setVisibility(View.VISIBLE);
                if (isSelf) {
                    if (castState == 1 || castState == 3 || castState == 4) {
                        tvException.setVisibility(View.VISIBLE);
                        // For example, castState 1 shows live_forbid, while 3 or 4 show
                        // live_pause.
                        tvException.setText(castState == 1 ? R.string.live_forbid : R.string.live_pause);
                    }
                }
                break;
            case 2:
            case 5: //直播完成状态
                tvException.setVisibility(View.INVISIBLE);
                ivStatus.setImageResource(R.drawable.ic_live_finished);
                tvStatus.setText(R.string.live_finished);
                // Only finished states hide the count; the live branch sets it back to
                // VISIBLE.
                tvCount.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


}
