/*
 * Shows news items in a single picture-free style: every item reports type 4, which the
 * constructor registers with its layout and holder. The adapter also keeps a selection-mode flag
 * and can swap one row's data in place.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicTopStyle5Holder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.listener.NewsListClickListener;

public class NoPicTopNewsAdapter extends NewsListAdapter {

    public final NewsListClickListener clickListener;

    public boolean selectionMode;

    public NoPicTopNewsAdapter(Context context, NewsListClickListener newsListClickListener) {
        super(context);
        this.clickListener = newsListClickListener;
        registerItemType(4, R.layout.news_item_no_pic_top_style5, NewsNoPicTopStyle5Holder.class);
    }

    /**
     * Forwards a tap to the listener given at construction; with a null listener a tap does
     * nothing.
     */
    public void onNewsClick(NewsItemBean item, int position) {
        if (clickListener != null) {
            clickListener.onItemClick(item, position);
        }
    }

    @Override
    public int getItemType(NewsItemBean item) {
        return 4;
    }

    public boolean getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * Copies only the element at the given position from items into the adapter's data, then
     * refreshes that one row. The items list must hold at least position + 1 entries.
     */
    public void replaceItem(List<NewsItemBean> items,int position) {
        List<NewsItemBean> list = this.getData();
        list.set(position, items.get(position));
        notifyItemChanged(position);
    }


    public void refresh() {
        notifyDataSetChanged();
    }
}
