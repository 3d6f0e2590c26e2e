/*
 * Binds each recommended live entry. Its cover loads into a sharp picture and, blurred, into a
 * background sized by ratio. The title goes to a text view, and the live state picks a status
 * icon.
 */
package app.news.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util2.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;


import image.GlideHelper;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveRecommendAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {
    public LiveRecommendAdapter(List<LiveNewBean> newsItemBeans) {
        super(R.layout.item_live_recommend, newsItemBeans);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LiveNewBean newsItemBean) {
        RCImageView ivPic = holder.getView(R.id.iv_pic);
        RCImageView ivBackground = holder.getView(R.id.iv_background);
        // Sizes the background through ImageLoader's ratio helper before any image loads into it.
        ImageLoader.getInstance().applyRatio(getContext(), ivBackground, 2, "16:9", 47);

        GlideHelper.Builder builder = GlideHelper.with(getContext()).load(newsItemBean.getCoverImg())
                .placeholder(R.drawable.vc_default_image_16_9)
                .error(R.drawable.vc_default_image_16_9);
        builder.into(ivPic);

        // Same builder as the sharp load, with the placeholder set to 0 and a blur added; the
        // error image is not reset here.
        builder.placeholder(0)
                .blur(3, 3)
                .into(ivBackground);

        TextView tvName = holder.getView(R.id.tv_title);
        tvName.setText(newsItemBean.getTitle());

        ImageView ivState = holder.getView(R.id.iv_state);
        // States 1, 2 and 3 each pick an icon. Any other value sets none, so the view keeps
        // whatever image it had.
        switch (newsItemBean.getLiveState()) {
            case 1:
                ivState.setImageResource(R.drawable.ic_live_notice);
                break;
            case 2:
                ivState.setImageResource(R.drawable.ic_live_living2);
                break;
            case 3:
                ivState.setImageResource(R.drawable.ic_live_review);
                break;
        }
    }
}
