/*
 * Lists news items in one view type, laid out by item_subs_more and bound by SubscribeItemHolder,
 * with each item's own id as its stable id. The selected id and mode are only stored and exposed
 * for other code; view type selection ignores them.
 */
package subscribe.ui;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.SubscribeItemHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class SubscribeItemAdapter extends BaseMultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_MORE = 1;
    public String selectedId;
    public int mode;

    public SubscribeItemAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
        addItemType(TYPE_MORE, R.layout.item_subs_more, SubscribeItemHolder.class);
    }

    @Override
    public String getStableId(NewsItemBean subscribeBean) {
        return subscribeBean.getId();
    }


    public String getSelectedId() {
        return selectedId;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public int getItemViewType(NewsItemBean subscribeBean) {
        return TYPE_MORE;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
