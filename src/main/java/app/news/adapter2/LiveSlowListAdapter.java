/*
 * Binds news items into bottom live rows, where one bitmap load fills both a background view and a
 * picture view, and the title is shown or hidden through setTextOrHide. The running load is kept
 * as a tag on the picture view so that the next bind for that row can clear it first.
 */
package app.news.adapter2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 底部直播 样式
 *
 */
public class LiveSlowListAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

    public LiveSlowListAdapter() {
        super(R.layout.item_live_slow_list);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, NewsItemBean item) {
        helper.setTextOrHide(R.id.tv_title, item.getTitle());

        RCImageView ivBackground = helper.getView(R.id.iv_background);

        RCImageView ivPic = helper.getView(R.id.iv_pic);

        // A recycled row still holds the previous item's target, and clearing it stops that load
        // from later writing an old cover into these views.
        Object previous = ivPic.getTag(R.id.iv_pic);
        if (previous instanceof CustomTarget) {
            Glide.with(getContext()).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Bitmap> target = Glide.with(getContext()).asBitmap().load(item.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(new CustomTarget<Bitmap>() {
                    // The placeholder, the loaded bitmap and the cleared state are each written to
                    // both views, so the two always show the same image.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        ivBackground.setImageDrawable(placeholder);
                        ivPic.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivBackground.setImageBitmap(resource);
                        ivPic.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        ivBackground.setImageDrawable(placeholder);
                        ivPic.setImageDrawable(placeholder);
                    }
                });
        // Stored after the load starts, keyed by the picture view's id, so the next bind can find
        // it.
        ivPic.setTag(R.id.iv_pic, target);

    }
}
