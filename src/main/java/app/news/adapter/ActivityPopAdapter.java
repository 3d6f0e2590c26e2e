/*
 * Turns a list of either LiveActivityListResult or RftActivityListResult items into pop-up
 * activity rows. Both kinds share the item_pop_activity layout, and each kind is bound by its own
 * holder. The whole list is treated as one kind: the type field, set through setType before
 * binding, decides both the view type and how getItemId casts an item.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityPopAdapter<T> extends BaseMultiItemAdapter<T, XYBaseViewHolder> {
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_RFT = 2;
    public int type;

    public ActivityPopAdapter(Context context) {
        super(context);
        addItemType(TYPE_LIVE, R.layout.item_pop_activity, ActivityHolder.class);
        addItemType(TYPE_RFT, R.layout.item_pop_activity, ActivityRftHolder.class);
    }

    @Override
    public int getItemType(T t) {
        // The view type comes from the adapter rather than from the item, so every row gets the
        // same type.
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getItemId(T t) {
        // The cast must match the real item class, so type has to agree with what the list holds.
        if (type == TYPE_LIVE) {
            return ((LiveActivityListResult)t).getActivityId();
        } else if (type == TYPE_RFT) {
            return ((RftActivityListResult)t).getActivityId();
        }
        // Any other type value yields a null id, including the default 0 before setType is called.
        return null;
    }
}
