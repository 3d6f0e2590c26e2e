/*
 * Fills timeline rows with the publish time formatted as hour and minute, and the title parsed as
 * HTML so its markup shows as styled text.
 */
package app.news.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.channel.DateFormatter;

/**
 * The 24-hour news timeline: each news' publish time (hour and minute) beside its title.
 */
public class NewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public NewsAdapter() {
        super(R.layout.item_news_timeline);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.getPublishTime(), "HH:mm"));
        // A null or empty title is shown as empty text and is not passed to Html.fromHtml.
        holder.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
    }
}
