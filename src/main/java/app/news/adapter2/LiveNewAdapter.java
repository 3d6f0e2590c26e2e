/*
 * Binds live entries to rows through BaseQuickAdapter: convert loads the cover with GlideHelper,
 * sets the title and formats the start time with TimeFormatter.
 */
package app.news.adapter2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.util.TimeFormatter;
import image.GlideHelper;

/**
 * Live list row (lives on now, search results): the cover, the title and the start time.
 */
public class LiveNewAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewAdapter() {
        super(R.layout.item_live_new);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveNewBean item) {
        RCImageView cover = helper.getView(R.id.iv_img);
        // The same 16:9 default drawable serves as placeholder while loading and as the image when
        // the load fails, so the cover slot is never left blank.
        GlideHelper.with(getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9)
                .into(cover);
        TextView title = helper.getView(R.id.tv_live_title);
        title.setText(item.getTitle());
        // The raw start time goes through TimeFormatter.formatTime before it is shown.
        helper.setText(R.id.tv_time, TimeFormatter.formatTime(item.getStartTime()));
    }
}
