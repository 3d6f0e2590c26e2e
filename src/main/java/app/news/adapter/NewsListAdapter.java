package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicHolder;
import com.dravator.basic.core.holder.NewsSmallPicRightHolder;
import com.dravator.basic.core.holder.NewsThreePicHolder;
import com.dravator.basic.core.holder.NewsTwoPicHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.HashMap;
import java.util.List;

/**
 * The news list adapter: picks each item's card from its list pattern (1 one picture on the right,
 * 2 two pictures, 3 three pictures, 4 or no cover: no picture) and keeps what the cards read from
 * the list (the channel, the list type, the praise/read counts of the items, the page that owns
 * the audio player).
 */
public class NewsListAdapter extends BaseMultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_TWO_PIC = 2;
    public static final int TYPE_THREE_PIC = 3;
    public static final int TYPE_NO_PIC = 4;

    // Partial rebinds. Integers are read by NewsCardViewHolder/NewsViewHolder, the audio state by
    // NewsViewHolder; a refresh re-reads the properties and a follow change the subscription header.
    public static final int PAYLOAD_PROPERTIES = 1001;
    public static final int PAYLOAD_REFRESH = PAYLOAD_PROPERTIES;
    public static final int PAYLOAD_SUBSCRIBE = 1002;
    public static final int FOLLOW_PAYLOAD = PAYLOAD_SUBSCRIBE;
    public static final int PAYLOAD_TITLE = 1003;
    public static final String PAYLOAD_AUDIO_STATE = "payload_audio_state";
    public static final String AUDIO_PAYLOAD = PAYLOAD_AUDIO_STATE;

    /**
     * The list type of the channel (107 closable rows, 111 subscription list ...), set by setType
     * and read by the cards under each of these names.
     */
    public int type;
    public int listType;
    public int listStyle;
    public int defaultItemType;

    public ChannelBean channelBean;
    public NewsPropertiesResult propertiesResult;
    public final HashMap<String, NewsPropertiesBean> properties = new HashMap<>();
    public final HashMap<String, Object> extraMap = new HashMap<>();
    public boolean showFollowButton = true;
    public boolean hasBanner;
    public boolean nested;
    public boolean topRoundCorner;
    public boolean combine;
    public boolean showTime = true;
    public boolean unPlay;
    public int displayMode;
    public String listFlag;
    public int pageIdentity;
    public Object styleConfig;
    public Object sourceConfig;
    public RecyclerView recyclerView;
    public final int themeColor;

    public NewsListAdapter(Context context) {
        super(context);
        themeColor = AppThemeInstance.getInstance().getThemeColor();
        addItemType(TYPE_NORMAL, R.layout.news_item_small_pic_right, NewsSmallPicRightHolder.class);
        addItemType(TYPE_TWO_PIC, R.layout.news_item_two_pic, NewsTwoPicHolder.class);
        addItemType(TYPE_THREE_PIC, R.layout.news_item_three_pic, NewsThreePicHolder.class);
        addItemType(TYPE_NO_PIC, R.layout.news_item_no_pic, NewsNoPicHolder.class);
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        int pattern = item.getMListpattern();
        if (pattern == TYPE_THREE_PIC) {
            return TYPE_THREE_PIC;
        }
        if (pattern == TYPE_TWO_PIC) {
            return TYPE_TWO_PIC;
        }
        if (pattern == TYPE_NO_PIC || TextUtils.isEmpty(item.getMCoverImg_s())) {
            return TYPE_NO_PIC;
        }
        return TYPE_NORMAL;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setType(int type) {
        this.type = type;
        this.listType = type;
        this.listStyle = type;
        this.defaultItemType = type;
    }

    public int getListType() {
        return listType;
    }

    public int getSourceType() {
        return type;
    }

    public void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public void setChannel(ChannelBean channel) {
        this.channelBean = channel;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public ChannelBean getChannel() {
        return channelBean;
    }

    public String getChannelId() {
        return channelBean == null ? "" : channelBean.getId();
    }

    public String getChannelName() {
        return channelBean == null ? "" : channelBean.getName();
    }

    public String getChannelCode() {
        return channelBean == null ? "" : channelBean.getAlias();
    }

    /**
     * Keeps the praise/read/comment counts of the listed items and rebinds the rows to show them.
     */
    public void setPropertiesResult(NewsPropertiesResult result) {
        this.propertiesResult = result;
        if (result != null && result.getList() != null) {
            for (NewsPropertiesBean bean : result.getList()) {
                properties.put(bean.getBeanId(), bean);
            }
        }
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), PAYLOAD_PROPERTIES);
    }

    public NewsPropertiesResult getProperties() {
        return propertiesResult;
    }

    public HashMap<String, NewsPropertiesBean> getNewsProperties() {
        return properties;
    }

    public NewsPropertiesBean getPropertiesById(String id) {
        return properties.get(id);
    }

    public NewsPropertiesBean getNewsPropertiesById(String id) {
        return properties.get(id);
    }

    /**
     * Replaces the counts of one item and rebinds the rows that show it.
     */
    public void updateProperties(NewsPropertiesBean bean) {
        if (bean == null) {
            return;
        }
        properties.put(bean.getBeanId(), bean);
        List<NewsItemBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getId(), bean.getBeanId())) {
                notifyItemChanged(i + getHeaderLayoutCount(), PAYLOAD_PROPERTIES);
            }
        }
    }

    public void setShowFollowButton(boolean showFollowButton) {
        this.showFollowButton = showFollowButton;
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    public boolean isCombine() {
        return combine;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isUnPlay() {
        return unPlay;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public String getListFlag() {
        return listFlag;
    }

    public String getListRatio() {
        return null;
    }

    public HashMap<String, Object> getExtraMap() {
        return extraMap;
    }

    public void setPageIdentityHashCode(int pageIdentity) {
        this.pageIdentity = pageIdentity;
    }

    public int getPageIdentity() {
        return pageIdentity;
    }

    public Object getStyleConfig() {
        return styleConfig;
    }

    public void setStyleConfig(Object styleConfig) {
        this.styleConfig = styleConfig;
    }

    public Object getSourceConfig() {
        return sourceConfig;
    }

    public void setSourceConfig(Object sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    public MultiTypeBaseAdapter.OnItemViewClickListener getItemViewClickListener() {
        return getOnItemViewClickListener();
    }

    public OnItemClickListener2 getOnItemClickListener2() {
        return onItemClickListener;
    }

    public int getHeaderCount() {
        return getHeaderLayoutCount();
    }

    public Drawable getLikedIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_news_liked);
    }

    public Drawable getLikeIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_news_like);
    }

    public Drawable getPraisedDrawable() {
        return getLikedIcon();
    }

    public Drawable getUnPraisedDrawable() {
        return getLikeIcon();
    }

    public Drawable getCollectedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_news_collected);
    }

    public Drawable getUnCollectedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_news_collect);
    }
}
