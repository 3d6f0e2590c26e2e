/*
 * Drives the header area above a channel's news list, where each ChannelHeaderData picks its
 * layout and holder class by its type code. The constructor registers that table from type code to
 * layout and holder. getItemType reads the code from each item, and getItemKey turns the item's
 * hash code into a key. The style-5 update methods use that key to find the bound holder of the
 * first header. Headers are added or replaced through upsertHeader, and the shared fields channel,
 * properties and listener are exposed through getters.
 */
package app.news.adapter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.HeaderLeaderTopicHolder;
import com.dravator.basic.core.holder.LjPageTurningMiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNav1Holder;
import com.dravator.basic.core.holder.MiddleNavBbsHolder;
import com.dravator.basic.core.holder.MiddleNavCenterHolder;
import com.dravator.basic.core.holder.MiddleNavHolder;
import com.dravator.basic.core.holder.MiddleNavServiceHolder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.TopNewsStyle1Holder;
import com.dravator.basic.core.holder.TopNewsStyle2Holder;
import com.dravator.basic.core.holder.TopNewsStyle3Holder;
import com.dravator.basic.core.holder.TopNewsStyle4Holder;
import com.dravator.basic.core.holder.TopNewsStyle5Holder;
import com.dravator.basic.core.holder.TopNewsStyle6Holder;
import com.dravator.basic.core.holder.TopNewsStyle7Holder;
import com.dravator.basic.core.holder.TopNewsStyleCommonHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.List;

import app.comment.BaseItemHolder;

public class ChannelHeaderAdapter extends BaseMultiItemAdapter<ChannelHeaderData, XYBaseViewHolder> {
    /**
     * setChannel only stores the value and refreshes no rows. setProperties stores its value and
     * also notifies the bound rows.
     */
    public ChannelBean channel;
    public NewsPropertiesResult properties;
    public ItemClickListener listener;
    public ChannelHeaderData selectedHeader;

    public ChannelHeaderAdapter(Context context) {
        super(context);
        // Each registration pairs a type code with a layout and the holder class that binds it.
        // Several codes share a layout: 20003, 20017 and 20014 to 20016 all use layout_middle_nav,
        // each with its own holder.
        addItemType(20003, R.layout.layout_middle_nav, MiddleNavHolder.class);
        addItemType(20008, R.layout.layout_middle_nav_1, MiddleNav1Holder.class);
        addItemType(20011, R.layout.layout_middle_nav_center, MiddleNavCenterHolder.class);
        addItemType(20017, R.layout.layout_middle_nav, MiddleNavBbsHolder.class);
        addItemType(20001, R.layout.layout_top_news_style2, TopNewsStyle2Holder.class);
        addItemType(20002, R.layout.layout_top_news_style4, TopNewsStyle4Holder.class);
        addItemType(20004, R.layout.layout_middle_nav_service, MiddleNavServiceHolder.class);
        addItemType(20005, R.layout.layout_today_news, NewsTodayHolder.class);
        addItemType(20000, R.layout.layout_top_news_style_common, TopNewsStyleCommonHolder.class);
        addItemType(20006, R.layout.layout_top_news_style1, TopNewsStyle1Holder.class);
        addItemType(20007, R.layout.layout_top_news_style3, TopNewsStyle3Holder.class);

        // Codes 20009 and 20012 share both the style-5 layout and TopNewsStyle5Holder, which is
        // why upsertHeader treats them alike.
        int styleLayout = R.layout.layout_top_news_style5;
        addItemType(20009, styleLayout, TopNewsStyle5Holder.class);
        addItemType(20012, styleLayout, TopNewsStyle5Holder.class);
        addItemType(20010, R.layout.layout_top_news_style6, TopNewsStyle6Holder.class);
        addItemType(20013, R.layout.layout_top_news_style7, TopNewsStyle7Holder.class);
        addItemType(20014, R.layout.layout_middle_nav, LjPageTurningMiddleNavHolder.class);
        addItemType(20016, R.layout.layout_middle_nav, LjPageTurningMiddleNavHolder.class);
        addItemType(20015, R.layout.layout_middle_nav, LjPageTurningMiddleNavHolder.class);
        addItemType(20018, R.layout.layout_header_leader_topic, HeaderLeaderTopicHolder.class);
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public NewsPropertiesResult getProperties() {
        return properties;
    }

    /**
     * The code returned here has to be one of those registered in the constructor.
     */
    @Override
    public int getItemType(ChannelHeaderData item) {
        return item.getType();
    }

    /**
     * The key is the item's hashCode written as text, so two items with equal hashes get the same
     * key. The style-5 methods rebuild this key from data.get(0) to find that item's holder.
     */
    @Override
    public String getItemKey(ChannelHeaderData item) {
        return String.valueOf(item.hashCode());
    }

    /**
     * Removes the first header whose type equals the given code and stops there. Later headers
     * with that code stay, and if nothing matches the list is unchanged.
     */
    public void selectByType(int type) {
        for (ChannelHeaderData chd : getData()) {
            if (chd.getType() == type) {
                remove(chd);
                break;
            }
        }
    }


    /**
     * Records chd as the selected header, then appends it or replaces its existing copy. Because
     * replace is false, a new header is never put at the front.
     */
    public void selectHeader(ChannelHeaderData chd) {
        selectedHeader = chd;
        upsertHeader(false, chd);
    }


    /**
     * replace only decides where a header not yet present goes: true inserts it at position 0,
     * false appends it. A header already present, found by equals through indexOf, is swapped in
     * at its index. For example, with data [A, B], upsertHeader(true, C) gives [C, A, B].
     * upsertHeader(false, B2), where B2 equals B, gives [A, B2].
     */
    public void upsertHeader(boolean replace, ChannelHeaderData item) {
        List<ChannelHeaderData> data = getData();
        if (data.isEmpty()) {
            if (replace) insertData(0, item);
            else appendData(item);
        } else {
            int index = data.indexOf(item);
            if (index < 0) {
                if (replace) insertData(0, item);
                else appendData(item);
            } else {
                // Style-5 headers are replaced in the list and notified with 20009 as the payload,
                // so the bound holder receives a payload bind instead of a full one. Every other
                // type goes through setData.
                if (item.getType() == 20009
                        || item.getType() == 20012) {
                    data.set(index, item);
                    notifyItemChanged(index, 20009);
                } else {
                    setData(index, item);
                }
            }
        }
    }

    /**
     * Stores the new properties and notifies every position after the header layouts with
     * NewsListAdapter.PAYLOAD_REFRESH. For example, with 2 header layouts and an item count of 7,
     * positions 2 to 6 are notified, a count of 5.
     */
    public void setProperties(NewsPropertiesResult properties) {
        this.properties = properties;
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount() - getHeaderLayoutCount(), NewsListAdapter.PAYLOAD_REFRESH);
    }

    /**
     * Only the first header is checked. It looks up the holder stored under type 20009 with the
     * first item's key and updates the theme only if that holder is a TopNewsStyle5Holder. An
     * empty list or any other holder type does nothing.
     */
    public void updateStyle5Theme() {
        List<ChannelHeaderData> data = getData();
        if (ObjectUtils.isNotEmpty(data)) {
            BaseItemHolder item = getHolder(20009, getItemKey(data.get(0)));
            if (item instanceof TopNewsStyle5Holder) {
                ((TopNewsStyle5Holder) item).updateTheme();
            }
        }
    }


    /**
     * Uses the same first-header lookup as updateStyle5Theme and passes the news items and
     * totalCount on to the style-5 holder.
     */
    public void updateStyle5Data(List<NewsItemBean> newsItemBeans, int totalCount) {
        List<ChannelHeaderData> data = getData();
        if (ObjectUtils.isNotEmpty(data)) {
            BaseItemHolder item = getHolder(20009, getItemKey(data.get(0)));
            if (item instanceof TopNewsStyle5Holder) {
                ((TopNewsStyle5Holder) item).updateData(newsItemBeans, totalCount);
            }
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    /**
     * Click callback stored in listener and exposed through getListener. It reports a news item
     * together with its position.
     */
    public interface ItemClickListener {
        void onItemClick(int position, NewsItemBean newsItemBean);
    }
}
