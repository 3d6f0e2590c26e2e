/*
 * Binds each news item into a row with its publish date, its title and an optional cover image.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.channel.DateFormatter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewsItemAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder>  {

    public NewsItemAdapter() {
        super(R.layout.item_leader_style);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {

        item.getPublishTime();

        // The publish time is shown as month and day only, in "MM-dd" form through DateFormatter.
        String date = DateFormatter.formatTime(item.getPublishTime(), "MM-dd");
        holder.setText(R.id.tv_time, date)
                .setText(R.id.tv_title, item.getTitle());

        ImageView ivImg = holder.getView(R.id.iv_img);
        // A null or empty small cover hides the image. Both branches set the visibility, so a
        // recycled row never keeps the previous row's state.
        if (TextUtils.isEmpty(item.getMCoverImg_s())) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);

            // The placeholder shows until the cover image has loaded.
            Glide.with(ivImg.getContext())
                    .load(item.getMCoverImg_s())
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(ivImg);
        }
    }
}
