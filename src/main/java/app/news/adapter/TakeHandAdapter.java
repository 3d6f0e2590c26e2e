package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.PaiHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A news list that swaps in the take-hand layout for some items; this class only stores
 * takeHandId and the list type.
 */
public class TakeHandAdapter extends NewsListAdapter {
    public static final int TYPE_TAKE_HAND = 131;
    public String takeHandId;

    public TakeHandAdapter(Context context) {
        super(context);
        addItemType(TYPE_TAKE_HAND, R.layout.news_item_take_hand, PaiHolder.class);

    }

    @Override
    public int getItemType(NewsItemBean item) {
        // content type 13 in channel types 111, 209 and 210 uses the take-hand layout
         if ( item.getContentType() == 13) {
            // Content type 13 in any other channel type gets the parent's mapping, like every
            // other item.
            if (type == 111
                    || type == 209
                    || type == 210) {
                return TYPE_TAKE_HAND;
            }
        }else {
             return super.getItemType(item);
         }

        return super.getItemType(item);

    }

    /** The list type the rows are requested as; getItemType reads it. */
    public void setRequestType(int type) {
        this.type = type;
    }

    public String getTakeHandId() {
        return takeHandId;
    }

    public void setTakeHandId(String takeHandId) {
        this.takeHandId = takeHandId;
    }
}
