/*
 * Binds each top-news row by giving it its own copy of the shared list background, putting the
 * title on a marquee view, starting its scroll and showing the formatted publish time. The cycle
 * listener is attached at bind time, so a listener set later reaches only rows bound after that.
 */
package app.news.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.channel.DateFormatter;

/**
 * Top news whose titles scroll as a marquee, on the list's own background. Each finished or
 * restarted pass of a title is handed to the cycle listener (the card moves on to the next news).
 */
public class MarqueeNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    /**
     * May be null; the rows then keep the background of their layout.
     */
    public final Drawable listBackground;
    public MarqueeTextView.MarqueeCycleListener marqueeCycleListener;

    public MarqueeNewsAdapter(int layoutResId, Drawable listBackground, List<NewsItemBean> data) {
        super(layoutResId, data);
        this.listBackground = listBackground;
    }

    public void setMarqueeCycleListener(MarqueeTextView.MarqueeCycleListener listener) {
        this.marqueeCycleListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt holder, NewsItemBean item) {
        // One Drawable instance keeps its own state and bounds, so each row gets a new drawable
        // from the constant state instead of sharing the instance. Without a constant state the
        // background is left as the layout sets it.
        if (listBackground != null && listBackground.getConstantState() != null) {
            holder.itemView.setBackground(listBackground.getConstantState().newDrawable());
        }
        // getViewOrNull lets a layout without the title or time view be used; that part of the row
        // is just skipped.
        MarqueeTextView title = (MarqueeTextView) holder.getViewOrNull(R.id.tv_top_new);
        if (title != null) {
            title.setText(item.getTitle());
            title.setOnMarqueeListener(marqueeCycleListener);
            // The marquee is started on every bind, so a recycled row scrolls its new title from
            // the start.
            title.startMarquee();
        }
        TextView time = (TextView) holder.getViewOrNull(R.id.tv_news_time);
        if (time != null) {
            time.setText(DateFormatter.formatPublishTime(item.getPublishTime()));
        }
    }
}
