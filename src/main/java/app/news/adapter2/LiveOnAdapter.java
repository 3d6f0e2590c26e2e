/*
 * Binds each live entry to a row with its title, shows its small cover image in a sharp view, and
 * shows the same cover again blurred as the background.
 */
package app.news.adapter2;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;


import image.GlideHelper;

import java.util.List;

import app.recycler.BaseItemAdapter;
import app.recycler.ItemViewHolder;

public class LiveOnAdapter extends BaseItemAdapter<NewsItemBean> {
    public LiveOnAdapter(List<NewsItemBean> newsItemBeans) {
        super(R.layout.item_live_on, newsItemBeans);
    }

    @Override
    public void convert(@NonNull ItemViewHolder holder, NewsItemBean newsItemBean) {
        RCImageView ivImg = holder.itemView.findViewById(R.id.iv_img);
        RCImageView ivBackground = holder.itemView.findViewById(R.id.iv_background);

        // One builder drives both loads. It starts with the default drawable as both placeholder
        // and error image for the sharp view.
        GlideHelper.Builder builder = GlideHelper.with(holder.itemView.getContext()).load(newsItemBean.getMCoverImg_s())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(ivImg);
        // Placeholder and error are then set to 0 and a blur is added for the background, so no
        // default drawable is asked for there.
        builder.placeholder(0)
                .error(0)
                .blur(3, 3)
                .into(ivBackground);
        TextView tvLiveTitle = holder.itemView.findViewById(R.id.tv_live_title);
        tvLiveTitle.setText(newsItemBean.getTitle());
    }
}
