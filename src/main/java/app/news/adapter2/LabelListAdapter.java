/*
 * Lists label entries with a single view type. The constructor registers type 1 with its layout
 * and holder class, getItemType returns 1 for every entry, and getItemKey gives each entry's label
 * text as its key.
 */
package app.news.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.holder.ShieldLabelItemHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class LabelListAdapter extends BaseMultiItemAdapter<LabelBean, XYBaseViewHolder> {
    public LabelListAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_label_list, ShieldLabelItemHolder.class);
    }

    @Override
    public String getItemKey(LabelBean data) {
        return data.getLabel();
    }

    @Override
    public int getItemType(LabelBean data) {
        return 1;
    }
}
