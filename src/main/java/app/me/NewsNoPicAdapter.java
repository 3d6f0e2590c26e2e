/*
 * Shows news items in one text-only layout, news_item_no_pic, with the title and the read time
 * shown as a relative date.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;

import app.channel.DateFormatter;

import app.news.adapter.MultiTypeBaseAdapter;

public class NewsNoPicAdapter extends MultiTypeBaseAdapter<NewsItemBean, XYBaseViewHolder> {
    public NewsNoPicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.news_item_no_pic;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void convertItem(XYBaseViewHolder viewHolder, int position, NewsItemBean item) {
        // Null items bind nothing, so a reused row keeps whatever text it showed before.
        if (item != null) {
            viewHolder.setTextOrHide(R.id.tv_news_title, item.getTitle());
            // The read time must match yyyy-MM-dd HH:mm:ss, seconds included, before
            // formatRelative turns it into relative text.
            viewHolder.setTextOrHide(R.id.tv_news_time, DateFormatter.formatRelative(DateFormatter.parseDateTime(item.getReadTime(), "yyyy-MM-dd HH:mm:ss"), true));

        }
    }
}
