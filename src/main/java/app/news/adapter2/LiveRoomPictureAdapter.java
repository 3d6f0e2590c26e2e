/*
 * Shows live-room pictures in a grid, where each cell loads one image with a square default image
 * while loading and on error.
 */
package app.news.adapter2;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveReportPictureBean;
import com.dravator.basic.news.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveRoomPictureAdapter extends BaseQuickAdapter<LiveReportPictureBean, BaseViewHolder> {
    public LiveRoomPictureAdapter() {
        super(R.layout.item_live_room_grid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveReportPictureBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);

        // Prefers the thumbnail and falls back to the original when the thumbnail is null or
        // empty; with a thumbnail of "" and an original set, the original is loaded.
        String path = TextUtils.isEmpty(item.getThumbnail()) ? item.getOriginal() : item.getThumbnail();
        Glide.with(getContext()).load(path)
                .error(R.drawable.vc_default_image_1_1)
                .placeholder(R.drawable.vc_default_image_1_1).into(ivImage);
    }
}
