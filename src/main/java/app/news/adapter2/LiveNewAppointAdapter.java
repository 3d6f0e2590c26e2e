/*
 * Binds each upcoming live to a preview row: its title, or empty text when the title is null or
 * empty, and its start time as TimeFormatter renders it.
 */
package app.news.adapter2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;

import app.util.TimeFormatter;

/**
 * Lives to come (appointments): the title and the formatted start time.
 */
public class LiveNewAppointAdapter extends BaseQuickAdapter<LiveNewBean, BaseViewHolder> {

    public LiveNewAppointAdapter() {
        super(R.layout.item_live_preview);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveNewBean item) {
        // The empty branch still sets the text, so a recycled row does not keep the previous
        // item's title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.tv_live_title, item.getTitle());
        } else {
            holder.setText(R.id.tv_live_title, "");
        }
        holder.setText(R.id.tv_time, TimeFormatter.formatTime(item.getStartTime()));
    }
}
