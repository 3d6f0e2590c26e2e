/*
 * Binds each live preview entry to its row: the title when there is one, and the start time
 * formatted by TimeFormatter.
 */
package app.news.adapter2;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.TimeFormatter;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import java.util.List;

import app.recycler.BaseItemAdapter;
import app.recycler.ItemViewHolder;

public class LiveNewPreviewAdapter extends BaseItemAdapter<LiveNewBean> {
    public LiveNewPreviewAdapter(List<LiveNewBean> newsItemBeans) {
        super(R.layout.item_live_preview, newsItemBeans);
    }

    @Override
    public void convert(@NonNull ItemViewHolder holder, LiveNewBean liveBean) {
        TextView tvLiveTitle = holder.itemView.findViewById(R.id.tv_live_title);
        // An empty or null title skips setText and leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(liveBean.getTitle())) {
            tvLiveTitle.setText(liveBean.getTitle());
        }
        TextView tvTime = holder.itemView.findViewById(R.id.tv_time);
        tvTime.setText(TimeFormatter.formatTime(liveBean.getStartTime()));
    }
}
