/*
 * Shows report pictures as thumbnails, preferring the thumbnail URL and falling back to the
 * original. A 2dp stroke is drawn around any picture whose selected flag is set. A full bind sets
 * both the image and the stroke. A bind carrying SELECTION_PAYLOAD sets the stroke again, so
 * callers change selection by notifying with that payload.
 */
package app.news.adapter2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LiveReportThumbnailAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {

    /**
     * Matched by value against Integer payloads in the payload version of convert; other payload
     * values are ignored.
     */
    public static final int SELECTION_PAYLOAD = 666;

    public LiveReportThumbnailAdapter() {
        super(R.layout.item_live_report_thumbnail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean liveReportPictureBean) {
        RCImageView ivImage = helper.getView(R.id.iv_image);
        // Reverse of the full-size adapter: thumbnail first, and the original only when the
        // thumbnail is empty.
        Glide.with(getContext()).load(TextUtils.isEmpty(liveReportPictureBean.getThumbnail()) ? liveReportPictureBean.getOriginal() : liveReportPictureBean.getThumbnail())
                .error(R.drawable.vc_default_image_16_9)
                .placeholder(R.drawable.vc_default_image_16_9).into(ivImage);
        bindSelection(helper, liveReportPictureBean);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // With no payloads, nothing beyond super.convert runs here. Each matching payload rebinds the
        // stroke once, so duplicates just repeat it.
        if (payloads == null || payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int type = (int) payload;
                if (type == SELECTION_PAYLOAD) {
                    bindSelection(helper, item);
                }
            }
        }
    }

    public final void bindSelection(BaseViewHolder helper, LiveReportPictureBean bean) {
        RCImageView ivImage = helper.getView(R.id.iv_image);
        // Selected gives dp2px(2.0F) pixels, for example 6 on a density-3 screen; unselected sets
        // 0, which removes the stroke.
        ivImage.setStrokeWidth(bean.isSelected() ? SizeUtils.dp2px(2.0F) : 0);
    }
}
