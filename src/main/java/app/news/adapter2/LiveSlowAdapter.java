/*
 * Binds news items into live rows that show the small cover image, loaded with no placeholder or
 * error image, and the title in the short-title view.
 */
package app.news.adapter2;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LiveSlowAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public LiveSlowAdapter() {
        super(R.layout.item_live_slow);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NewsItemBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover_img);

        Glide.with(getContext()).load(item.getMCoverImg_s()).into(imageView);

        helper.setText(R.id.tv_short_title, item.getTitle());



    }
}
