/*
 * Lists live-stream items in a single view type, TYPE_XC_LIVE, laid out by news_item_xc_live and
 * bound by XcHolder. The position field is only stored and returned; nothing here reads it.
 */
package subscribe.ui;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.XcHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class XcLiveAdapter extends BaseMultiItemAdapter<XcLiveBean, XYBaseViewHolder> {

    public static final int TYPE_XC_LIVE = 10011;
    public int position;

    public XcLiveAdapter(Context context) {
        super(context);
        addItemType(TYPE_XC_LIVE, R.layout.news_item_xc_live, XcHolder.class);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getStableId(XcLiveBean xcLiveBean) {
        return "";
    }

    @Override
    public int getItemViewType(XcLiveBean xcLiveBean) {
        return TYPE_XC_LIVE;
    }
}
