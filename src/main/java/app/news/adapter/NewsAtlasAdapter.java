/*
 * Shows atlas news items in three rotating picture layouts and keeps a per-item map of read,
 * visit, praise, comment and share counters keyed by item id. mergeProperties folds incoming
 * counters into that map and then repaints the rows after the headers with the list refresh
 * payload. getProperties hands out the stored counters by item id, or an empty bean when none is
 * stored.
 */
package app.news.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHTOnePicHolder;
import com.dravator.basic.core.holder.NewsHTThreePicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.HashMap;
import java.util.List;

public class NewsAtlasAdapter extends BaseMultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_SINGLE_PIC = 1;
    public static final int TYPE_LEFT1_RIGHT2 = 2;
    public static final int TYPE_LEFT2_RIGHT1 = 3;
    public HashMap<String, NewsPropertiesBean> propertiesMap = new HashMap<>();

    public NewsAtlasAdapter(Context context) {
        super(context);
        addItemType(TYPE_SINGLE_PIC, R.layout.news_item_atlas_single, NewsHTOnePicHolder.class);
        addItemType(TYPE_LEFT1_RIGHT2, R.layout.news_item_atlas_left1_right2, NewsHTThreePicHolder.class);
        addItemType(TYPE_LEFT2_RIGHT1, R.layout.news_item_atlas_left2_right1, NewsHTThreePicHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    /**
     * Position 0 gets type 1 (single picture), 1 gets type 2, 2 gets type 3, and position 3 starts
     * again at type 1.
     */
    @Override
    public int resolveItemType(NewsItemBean item) {
        // 按位置轮换三种图集布局
        return (getItemPosition(item) % 3) + 1;
    }

    /**
     * Never returns null: a missing map or entry yields a fresh bean for the item's id, and that
     * bean is not stored, so changes made to it are not kept.
     */
    @NonNull
    public NewsPropertiesBean getProperties(NewsItemBean item) {
        HashMap<String, NewsPropertiesBean> map = getPropertiesMap();
        if (map != null) {
            NewsPropertiesBean properties = map.get(item.getId());
            if (properties != null) {
                return properties;
            }
        }
        return new NewsPropertiesBean(item.getId());
    }

    public HashMap<String, NewsPropertiesBean> getPropertiesMap() {
        return propertiesMap;
    }

    public void setPropertiesMap(HashMap<String, NewsPropertiesBean> map) {
        this.propertiesMap = map;
    }

    public void mergeProperties(NewsPropertiesResult result) {
        // A null result or an empty list returns early without any notify.
        if (result == null) {
            return;
        }
        List<NewsPropertiesBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Counters only grow: for an id already mapped to a bean, each of the five counters takes
        // the larger of local and incoming, so a local read count of 10 against an incoming 7
        // stays 10, while an incoming 15 raises it to 15.
        for (NewsPropertiesBean item : list) {
            String beanId = item.getBeanId();
            if (propertiesMap.containsKey(beanId)) {
                NewsPropertiesBean local = propertiesMap.get(beanId);
                if (local != null) {
                    if (local.getReadCount() < item.getReadCount()) {
                        local.setReadCount(item.getReadCount());
                    }
                    if (local.getVisitCount() < item.getVisitCount()) {
                        local.setVisitCount(item.getVisitCount());
                    }
                    if (local.getPraiseCount() < item.getPraiseCount()) {
                        local.setPraiseCount(item.getPraiseCount());
                    }
                    if (local.getCommentCount() < item.getCommentCount()) {
                        local.setCommentCount(item.getCommentCount());
                    }
                    if (local.getShareCount() < item.getShareCount()) {
                        local.setShareCount(item.getShareCount());
                    }
                } else {
                    // An id mapped to null is treated like an absent one and takes the incoming
                    // bean as is.
                    propertiesMap.put(beanId, item);
                }
            } else {
                propertiesMap.put(beanId, item);
            }
        }
        // Runs after any non-empty list, whether or not a counter changed, and covers every row
        // after the headers with NewsListAdapter's refresh payload.
        notifyItemRangeChanged(getHeaderLayoutCount(), getItemCount() - getHeaderLayoutCount(), NewsListAdapter.PAYLOAD_REFRESH);
    }
}
