/*
 * Lists news items as a vertical timeline: each row shows the formatted publish time, the title,
 * and a dot joined to neighbouring rows by connector lines. The theme's primary color is read once
 * at construction and tints the dot and both connectors on every bind.
 */
package app.news.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.channel.DateFormatter;

public class TopicTimelineAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public int themeColor;

    public TopicTimelineAdapter() {
        super(R.layout.news_item_topic_timeline);
        themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        // 时间
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.getPublishTime(), true));
        // 标题
        holder.setText(R.id.tv_title, item.getTitle());

        //时间轴
        ImageView ovalImageView = holder.getView(R.id.v_oval);
        View vDividerTop = holder.getView(R.id.v_divider_top);
        View vDividerBottom = holder.getView(R.id.v_divider_bottom);
        ovalImageView.setColorFilter(themeColor);
        vDividerTop.setBackgroundColor(themeColor);
        vDividerBottom.setBackgroundColor(themeColor);
        // Both connectors are made visible first because holders are recycled. Then the first row
        // hides its top line, the last row hides its bottom line, and a single row hides both.
        int position = getItemPosition(item);
        vDividerTop.setVisibility(View.VISIBLE);
        vDividerBottom.setVisibility(View.VISIBLE);
        if (position == 0) {
            vDividerTop.setVisibility(View.GONE);
        }
        if (position == getItemCount() - 1) {
            vDividerBottom.setVisibility(View.GONE);
        }
    }
}
