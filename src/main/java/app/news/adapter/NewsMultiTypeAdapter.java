/*
 * Registers eight news card styles with BaseMultiItemAdapter, each a layout paired with a holder
 * class, and supplies per-item keys and a fallback type. Layout choices for two styles depend on
 * conditions read once in the constructor.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.HomeTopicHorizontalItemHolder;
import com.dravator.basic.core.holder.MainActivityItemHolder;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsVerticalVideoHolder;
import com.dravator.basic.core.holder.ServiceStyleItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemNoStrokeHolder;
import com.dravator.basic.core.holder.TopicWithPicContentHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.channel.FeatureSwitch;

public class NewsMultiTypeAdapter extends BaseMultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * 代表itemType
     */
    public static final int TYPE_HORIZONTAL_VIDEO = 1;
    public static final int TYPE_VERTICAL_VIDEO = 2;
    public static final int TYPE_HORIZONTAL_ITEM = 3;
    public static final int TYPE_TOPIC_WITH_PIC = 4;
    public static final int TYPE_SERVICE_STYLE = 5;
    public static final int TYPE_TOPIC_NO_STROKE = 6;
    public static final int TYPE_HOME_ACTIVITY = 7;
    public static final int TYPE_NEW_TOPIC_WITH_PIC = 8;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    public String columnId;

    public int defaultItemType;

    public NewsMultiTypeAdapter(Context context) {
        super(context);
        /**
         * 添加多类型布局
         * 1.{@link #TYPE_HORIZONTAL_VIDEO} 等为款式类型
         * 2.R.layout.xxx 为对应的布局id
         * 3.holder 为该款式使用的 holder
         */
        if (FeatureSwitch.isAlternateVideoStyle()) {
            // The feature switch is read only at construction, so changing it later does not
            // affect an existing adapter.
            addItemType(TYPE_HORIZONTAL_VIDEO, R.layout.news_item_horizontal_video_cqlj, NewsHorizontalVideoHolder.class);
        } else {
            addItemType(TYPE_HORIZONTAL_VIDEO, R.layout.news_item_horizontal_video, NewsHorizontalVideoHolder.class);
        }
        addItemType(TYPE_VERTICAL_VIDEO, R.layout.news_item_vertical_video, NewsVerticalVideoHolder.class);
        // Three styles share news_item_horizontal_video and differ only in the holder class bound
        // to it.
        addItemType(TYPE_HORIZONTAL_ITEM, R.layout.news_item_horizontal_video, TopicHorizontalItemHolder.class);
        addItemType(TYPE_TOPIC_NO_STROKE, R.layout.news_item_horizontal_video, TopicHorizontalItemNoStrokeHolder.class);
        addItemType(TYPE_TOPIC_WITH_PIC, R.layout.item_topic_with_pic, TopicWithPicContentHolder.class);
        addItemType(TYPE_SERVICE_STYLE, R.layout.service_style_card_item, ServiceStyleItemHolder.class);
        // Screens with density of at least 1 get item_home_activity; lower densities get
        // item_home_activity_2x.
        addItemType(TYPE_HOME_ACTIVITY, context.getResources().getDisplayMetrics().density >= 1 ? R.layout.item_home_activity : R.layout.item_home_activity_2x, MainActivityItemHolder.class);
        addItemType(TYPE_NEW_TOPIC_WITH_PIC, R.layout.item_new_topic_with_pic, HomeTopicHorizontalItemHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        // Items are keyed by id, so two items with the same id share one key.
        return item.getId();
    }

    public String getColumnId() {
        return columnId;
    }

    @Override
    public int getDefaultItemType(NewsItemBean newsItemBean) {
        // Returns the same configured type for every item, ignoring the bean; it stays 0, which
        // matches none of the TYPE_ constants, until setDefaultItemType is called.
        return defaultItemType;
    }


    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setDefaultItemType(int defaultItemType) {
        this.defaultItemType = defaultItemType;
    }
}
