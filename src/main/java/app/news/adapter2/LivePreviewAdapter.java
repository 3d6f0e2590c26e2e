/*
 * Fills live preview rows with the item's title and the formatted begin time of its live bean.
 * Both views are looked up by id on every bind.
 */
package app.news.adapter2;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.recycler.BaseItemAdapter;
import app.recycler.ItemViewHolder;
import app.util.TimeFormatter;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import java.util.List;

/**
 * Live preview rows built on BaseItemAdapter.
 */
public class LivePreviewAdapter extends BaseItemAdapter<NewsItemBean> {

    public LivePreviewAdapter(List<NewsItemBean> data) {
        super(R.layout.item_live_preview, data);
    }

    @Override
    public void convert(@NonNull ItemViewHolder holder, NewsItemBean bean) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_live_title);
        // An empty title, and below a missing live bean, leave the text unset, so a reused row
        // keeps its earlier value.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
        }
        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
        NewsLiveBean liveBean = bean.getLiveBean();
        if (liveBean != null) {
            tvTime.setText(TimeFormatter.format(liveBean.getBegintime()));
        }
    }
}
