/*
 * Binds live playback rows with a title, a begin time that a feature switch can hide, and one
 * cover bitmap shown in both the background and the main image. The bitmap is loaded into a
 * CustomTarget, which is stored as a tag on the main image view. On rebind, the previous target is
 * cleared before a new one starts, so a late result for an old item cannot land in reused views.
 */
package app.news.adapter2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.channel.FeatureSwitch;
import app.util.TimeFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LivePlaybackAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {

    public LivePlaybackAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, NewsItemBean bean) {
        helper.setTextOrHide(R.id.tv_title, bean.getTitle());
        TextView tvTime = helper.getTextView(R.id.tv_time);
        // Visibility follows the switch on every bind, but the text is only set when a live bean
        // exists, so a row without one keeps its previous time text.
        tvTime.setVisibility(FeatureSwitch.isShowTime() ? View.VISIBLE : View.GONE);
        NewsLiveBean liveBean = bean.getLiveBean();
        if (liveBean != null) {
            tvTime.setText(TimeFormatter.format(liveBean.getBegintime()));
        }
        RCImageView ivBackground = helper.getView(R.id.iv_background);
        RCImageView ivImage = helper.getView(R.id.iv_pic);
        // The image view's own id doubles as the tag key under which the current target is kept.
        Object previous = ivImage.getTag(R.id.iv_pic);
        if (previous instanceof CustomTarget) {
            // Clearing the old target cancels its request and triggers its onLoadCleared, which
            // resets both views to the placeholder.
            Glide.with(getContext()).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Bitmap> target = Glide.with(getContext()).asBitmap().load(bean.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // One bitmap fills both views, so each row needs only a single load.
                        ivBackground.setImageBitmap(resource);
                        ivImage.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Called when Glide clears the request; both views drop the bitmap so they
                        // do not draw it after it is released.
                        ivBackground.setImageDrawable(placeholder);
                        ivImage.setImageDrawable(placeholder);
                    }
                });
        // Saved so the next bind of this view can find this target and clear it.
        ivImage.setTag(R.id.iv_pic, target);
    }
}
