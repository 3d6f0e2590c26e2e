/*
 * Binds live entries into a list row: the cover image loads sharply into the foreground view and
 * blurred into the background view, and the title is shown with them. Both images come from one
 * GlideHelper builder.
 */
package app.news.adapter2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import image.GlideHelper;
import app.recycler.BaseItemAdapter;
import app.recycler.ItemViewHolder;

public class LiveOnNewAdapter extends BaseItemAdapter<LiveNewBean> {


    public LiveOnNewAdapter(List<LiveNewBean> data) {
        super(R.layout.item_live_on, data);
    }

    @Override
    public void convert(@NonNull ItemViewHolder helper,
                           LiveNewBean item) {

        RCImageView mIvImg = helper.itemView.findViewById(R.id.iv_img);
        RCImageView mIvBackground = helper.itemView.findViewById(R.id.iv_background);

        GlideHelper.Builder builder = GlideHelper.with(helper.itemView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        // The foreground load is started before the builder's placeholder and error are reset to
        // 0, so this request is made while the builder still carries the 16:9 default image.
        builder.into(mIvImg);

        // the background reuses the same request, blurred and without placeholders
        builder.placeholder(0)
                .error(0)
                .blur(3, 3).into(mIvBackground);
        TextView mTvTitle = helper.itemView.findViewById(R.id.tv_live_title);
        mTvTitle.setText(item.getTitle());


    }


}
