/*
 * Shows newspaper issues as a multi-type list that has a single type. Every LastPeriodBean maps to
 * PAPER_TYPE, which is bound to the news_read_paper_item layout and ShowNewsPaperHolder.
 */
package app.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.ShowNewsPaperHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class ReadPaperAdapter extends BaseMultiItemAdapter<LastPeriodBean, XYBaseViewHolder> {


    public static final int PAPER_TYPE = 0;
    public ReadPaperAdapter(Context context) {
        super(context);

        addItemType(PAPER_TYPE, R.layout.news_read_paper_item, ShowNewsPaperHolder.class);
    }

    @Override
    public String getItemKey(LastPeriodBean lastPeriodBean) {
        // No key is produced for any item.
        return null;
    }

    @Override
    public int getItemType(LastPeriodBean lastPeriodBean) {
        return PAPER_TYPE;
    }
}
