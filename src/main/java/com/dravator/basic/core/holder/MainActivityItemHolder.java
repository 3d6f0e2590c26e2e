/*
 * Binds one activity tile of the home strip from the item's CountDownRes, and leaves the row
 * untouched when that record is null. The cover is loaded cropped, with the same default drawable
 * passed for both fallback images. Once its first layout pass has given the cover a size, it is
 * squared.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.comment.BaseItemHolder;
import app.news.adapter.ActivityAdapter;
import app.news.adapter.NewsMultiTypeAdapter;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * An activity tile of the home strip: the square cover, the title and the activity type, all from
 * the item's count-down record (as ActivityAdapter shows them).
 */
public class MainActivityItemHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    public MainActivityItemHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        CountDownRes res = item.countDownRes;
        if (res == null) {
            return;
        }
        ImageView iv = holder.getView(R.id.iv_img);
        // The listener removes itself on the first callback, so squaring runs once per bind, after
        // the view has been laid out.
        iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ActivityAdapter.squareImage(iv);
            }
        });
        ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CROP, holder.getContext(), iv, res.cover, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        holder.getTextView(R.id.tv_title).setText(res.activityTitle);
        // A null or empty type hides the label. Otherwise the label is made visible before
        // setTextOrHide fills it.
        if (TextUtils.isEmpty(res.activityType)) {
            holder.setViewVisibility(R.id.tv_type, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_type, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_type, res.activityType);
        }
    }
}
