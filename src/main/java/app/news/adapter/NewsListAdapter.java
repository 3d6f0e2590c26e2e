/*
 * Picks a card for every NewsItemBean and holds the state its card holders read while binding. The
 * constructor registers a layout and holder class per row type; resolveItemType maps an item to
 * one of those types, first by content type, then by report fields, then by UAR data, then by list
 * pattern; getItemKey decides whether a type's holder is shared or kept per item. Counts arrive
 * through setPropertiesResult or updateProperties, are kept by item id and redrawn with the
 * PAYLOAD_PROPERTIES payload. The feature switches and the theme colour are read once, when the
 * adapter is built.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.CloudRctStyleHolder;
import com.dravator.basic.core.holder.HomeSpecialHolder;
import com.dravator.basic.core.holder.LeaderCardHolder;
import com.dravator.basic.core.holder.ListInvestigateKtHolder;
import com.dravator.basic.core.holder.ListTopicHolder;
import com.dravator.basic.core.holder.MinshengExpressStyleHolder;
import com.dravator.basic.core.holder.NewsActivityHolder;
import com.dravator.basic.core.holder.NewsAdvertPictureHolder;
import com.dravator.basic.core.holder.NewsAdvertVideoHolder;
import com.dravator.basic.core.holder.NewsFourPicHolder;
import com.dravator.basic.core.holder.NewsHomeTopicTypeHolder;
import com.dravator.basic.core.holder.NewsInteractHolder;
import com.dravator.basic.core.holder.NewsNoPicHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashCKHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashHolder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle2Holder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle3Holder;
import com.dravator.basic.core.holder.NewsRecommendFlashStyle4Holder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoCQLJHolder;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsShortVideoHolder;
import com.dravator.basic.core.holder.NewsSmallPicRightHolder;
import com.dravator.basic.core.holder.NewsSubRecommendHolder;
import com.dravator.basic.core.holder.NewsSubscribeLiveHolder;
import com.dravator.basic.core.holder.NewsSubscribeQAHolder;
import com.dravator.basic.core.holder.NewsSubscribeTakeHandHolder;
import com.dravator.basic.core.holder.NewsThreePicHolder;
import com.dravator.basic.core.holder.NewsThreePicL1R2Holder;
import com.dravator.basic.core.holder.NewsTwoPicHolder;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.ReportTypeHolder1;
import com.dravator.basic.core.holder.ReportTypeHolder2;
import com.dravator.basic.core.holder.SearchNewsType;
import com.dravator.basic.core.holder.SearchServiceContent;
import com.dravator.basic.core.holder.SearchUserContent;
import com.dravator.basic.core.holder.ServiceItemBigPicHolder;
import com.dravator.basic.core.holder.ServiceNoPicHolder;
import com.dravator.basic.core.holder.ServicePictureHolder;
import com.dravator.basic.core.holder.ServiceStyleHolder;
import com.dravator.basic.core.holder.SubstationHolder;
import com.dravator.basic.core.holder.TopicChannelHolder;
import com.dravator.basic.core.holder.TopicNoPicHolder;
import com.dravator.basic.core.holder.TopicStyleHolder;
import com.dravator.basic.core.holder.TopicStyleJiaXiuHolder;
import com.dravator.basic.core.holder.TopicTimelineHolder;
import com.dravator.basic.core.holder.TopicWithPicRootHolder;
import com.dravator.basic.core.holder.TopicWithPicRootJiaXiuHolder;
import com.dravator.basic.core.holder.VerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.HashMap;
import java.util.List;

import app.channel.FeatureSwitch;
import player.VideoPlayerManager;

/**
 * The news list adapter: makes each item's card from its content type and, for news rows, its list
 * pattern. Style cards (content type 20) pick their card by card type; the page-built items
 * (leader strip 6000, activity/topic strips 8001/8002, list topics 10020, investigations 10021,
 * interactions 10022, search groups 11000-11005, adverts 40000, home specials 40) by their own type.
 * A topic shown as one card of its news (102) has the topic channel card.
 * It also keeps what the cards read from the list (the channel, the list type, the praise/read
 * counts of the items, the page that owns the audio player).
 */
public class NewsListAdapter extends BaseMultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    // News rows, by list pattern.
    public static final int TYPE_NORMAL = 1;
    /**
     * These values are the RecyclerView view types. A value resolveItemType returns needs an
     * addItemType entry in the constructor; otherwise getLayoutId gives 0 and createHolder finds
     * no class, so nothing binds the row.
     */
    public static final int TYPE_TWO_PIC = 2;
    public static final int TYPE_THREE_PIC = 3;
    public static final int TYPE_NO_PIC = 4;
    /**
     * List patterns 2, 7, 10 and 12 all map here and share the video row layout.
     */
    public static final int TYPE_BIG_PIC = 5;
    public static final int TYPE_FOUR_PIC = 6;
    public static final int TYPE_THREE_PIC_L1R2 = 7;
    public static final int TYPE_VERTICAL_VIDEO = 8;
    public static final int TYPE_SHORT_VIDEO = 13;
    /**
     * 17, 18 and 42 equal the content types that resolveItemType maps to them.
     */
    public static final int TYPE_SUBSCRIBE_LIVE = 17;
    public static final int TYPE_SUBSCRIBE_TAKE_HAND = 18;
    public static final int TYPE_HOME_SPECIAL = 40;
    public static final int TYPE_SUBSCRIBE_QA = 42;
    /**
     * 50 and 51 are chosen only for content type 0 items that have both a request id and a link;
     * cover3 decides between them.
     */
    public static final int TYPE_REPORT_ONE_PIC = 50;
    public static final int TYPE_REPORT_THREE_PIC = 51;
    // Topics (content type 6).
    public static final int TYPE_TOPIC_STYLE = 601;
    /**
     * A topic with both a timeline and covers gets 602, because the timeline is tested first.
     */
    public static final int TYPE_TOPIC_TIMELINE = 602;
    /**
     * Comes from content type 102, not from content type 6 like the two above.
     */
    public static final int TYPE_TOPIC_CHANNEL = 603;
    // Services (content type 21), by list pattern.
    public static final int TYPE_SERVICE_PICTURE = 2101;
    public static final int TYPE_SERVICE_BIG_PIC = 2102;
    public static final int TYPE_SERVICE_NO_PIC = 2104;
    // Style cards (content type 20): 200 + card type; card type 5 splits by show type "2".
    public static final int TYPE_CARD_TOPIC_NO_PIC = 201;
    public static final int TYPE_CARD_HORIZONTAL_VIDEO = 202;
    public static final int TYPE_CARD_VERTICAL_VIDEO = 203;
    public static final int TYPE_CARD_SUB_RECOMMEND = 204;
    /**
     * Card type 5 with show type "2" gives 2052; any other show type, null included, gives 2051.
     */
    public static final int TYPE_CARD_TOPIC_WITH_PIC = 2051;
    public static final int TYPE_CARD_HOME_TOPIC = 2052;
    public static final int TYPE_CARD_SERVICE = 206;
    public static final int TYPE_CARD_MINSHENG = 207;
    public static final int TYPE_CARD_CLOUD_RCT = 208;
    /**
     * Card type 9 gives 209, or 2092, 2093 or 2094 for show type "2", "3" or "4": the last digit
     * repeats the show type.
     */
    public static final int TYPE_CARD_FLASH = 209;
    public static final int TYPE_CARD_FLASH_2 = 2092;
    public static final int TYPE_CARD_FLASH_3 = 2093;
    public static final int TYPE_CARD_FLASH_4 = 2094;
    /**
     * Chosen before the card type is read whenever the card reports a substation.
     */
    public static final int TYPE_CARD_SUBSTATION = 210;
    // Items the pages build themselves.
    public static final int TYPE_LEADER_CARD = 6000;
    /**
     * Content types 8001 and 8002 both map to this one type.
     */
    public static final int TYPE_ACTIVITY = 8001;
    public static final int TYPE_LIST_TOPIC = 10020;
    public static final int TYPE_INVESTIGATE = 10021;
    public static final int TYPE_INTERACT = 10022;
    /**
     * Content types 11000, 11001 and 11002 all map here. 11003 has no case, so such an item falls
     * through to the report, UAR and pattern rules.
     */
    public static final int TYPE_SEARCH_GROUP = 11000;
    public static final int TYPE_SEARCH_SERVICE = 11004;
    public static final int TYPE_SEARCH_USER = 11005;
    public static final int TYPE_ADVERT_PICTURE = 40000;
    /**
     * Used only when the advert bean exists and reports video; a missing bean gives the picture
     * advert.
     */
    public static final int TYPE_ADVERT_VIDEO = 40001;

    // Partial rebinds. Integers are read by NewsCardViewHolder/NewsViewHolder, the audio state by
    // NewsViewHolder; a refresh re-reads the properties and a follow change the subscription header.
    public static final int PAYLOAD_PROPERTIES = 1001;
    /**
     * Has the same value as PAYLOAD_PROPERTIES, so a holder cannot tell the two names apart.
     */
    public static final int PAYLOAD_REFRESH = PAYLOAD_PROPERTIES;
    public static final int PAYLOAD_SUBSCRIBE = 1002;
    /**
     * Has the same value as PAYLOAD_SUBSCRIBE.
     */
    public static final int FOLLOW_PAYLOAD = PAYLOAD_SUBSCRIBE;
    public static final int PAYLOAD_TITLE = 1003;
    public static final int PAYLOAD_REFRESH_ITEMS = 1004;
    public static final int PAYLOAD_UPDATE_CONTENT = 1005;
    public static final int PAYLOAD_ITEM_CLICKED = 1006;
    public static final String PAYLOAD_AUDIO_STATE = "payload_audio_state";
    /**
     * Because this payload is a String, it never equals any of the integer payloads above.
     */
    public static final String AUDIO_PAYLOAD = PAYLOAD_AUDIO_STATE;

    /**
     * The list type of the channel (107 closable rows, 108 card rows, 111 subscription list ...),
     * set by setType and read by the cards under each of these names.
     */
    public int type;
    /**
     * setType is the only method here that writes these four fields and type, and it gives all
     * five the same value.
     */
    public int listType;
    public int listStyle;
    public int defaultItemType;
    public int adapterType;

    /**
     * Written by both setChannelBean and setChannel; the channel getters return "" for its fields
     * while it is null.
     */
    public ChannelBean channelBean;
    public Fragment fragment;
    public NewsPropertiesResult propertiesResult;
    /**
     * Counts keyed by item id. setPropertiesResult and updateProperties fill it, and
     * getPropertiesById adds a zero entry for an id it lacks.
     */
    public final HashMap<String, NewsPropertiesBean> properties = new HashMap<>();
    /**
     * Handed out by getExtraMap; this class itself puts nothing in it.
     */
    public final HashMap<String, Object> extraMap = new HashMap<>();
    public boolean showFollowButton = true;
    public boolean hasBanner;
    public boolean nested;
    public boolean topRoundCorner;
    public boolean combine;
    public boolean showTime = true;
    public boolean unPlay;
    public boolean videoAutoPlay;
    public boolean flag;
    public boolean leaderStyle;
    public boolean showAreaHeader;
    public boolean hideMediaInfo;
    public boolean hideSubscribeInfo;
    public int displayMode;
    public String listFlag;
    public int pageIdentity;
    public Object styleConfig;
    public Object sourceConfig;
    /**
     * Read and written only through getPlayTagBean and setPlayTagBean.
     */
    public NewsItemBean playTagBean;
    /**
     * Null until onAttachedToRecyclerView runs.
     */
    public RecyclerView recyclerView;
    /**
     * Read once from the app theme in the constructor; this class does not read it again.
     */
    public final int themeColor;
    public boolean noPicMode;
    public boolean alternateStyle;
    /**
     * Written by updateData before the new rows are set.
     */
    public int playStatus;

    public NewsListAdapter(Context context) {
        super(context);
        // The colour is read before any row type is registered and before anything is bound.
        themeColor = AppThemeInstance.getInstance().getThemeColorInt();
        // Every type is registered here, before the first bind, because getLayoutId and
        // createHolder look the type up in the maps filled by addItemType.
        addItemType(TYPE_NORMAL, R.layout.news_item_small_pic_right, NewsSmallPicRightHolder.class);
        addItemType(TYPE_TWO_PIC, R.layout.news_item_two_pic, NewsTwoPicHolder.class);
        addItemType(TYPE_THREE_PIC, R.layout.news_item_three_pic, NewsThreePicHolder.class);
        addItemType(TYPE_NO_PIC, R.layout.news_item_no_pic, NewsNoPicHolder.class);
        addItemType(TYPE_BIG_PIC, R.layout.news_item_video, NewsVideoHolder.class);
        addItemType(TYPE_FOUR_PIC, R.layout.news_item_four_pic, NewsFourPicHolder.class);
        addItemType(TYPE_THREE_PIC_L1R2, R.layout.news_item_three_pic_l1r2, NewsThreePicL1R2Holder.class);
        addItemType(TYPE_VERTICAL_VIDEO, R.layout.news_item_vertical_video_card, VerticalVideoHolder.class);
        addItemType(TYPE_SHORT_VIDEO, R.layout.news_item_short_video, NewsShortVideoHolder.class);
        addItemType(TYPE_SUBSCRIBE_LIVE, R.layout.news_item_subscribe_live, NewsSubscribeLiveHolder.class);
        addItemType(TYPE_SUBSCRIBE_TAKE_HAND, R.layout.news_item_subscribe_take_hand, NewsSubscribeTakeHandHolder.class);
        addItemType(TYPE_SUBSCRIBE_QA, R.layout.news_item_subscribe_qa, NewsSubscribeQAHolder.class);
        addItemType(TYPE_HOME_SPECIAL, R.layout.news_item_home_special, HomeSpecialHolder.class);
        addItemType(TYPE_REPORT_ONE_PIC, R.layout.news_item_report_one_pic, ReportTypeHolder1.class);
        addItemType(TYPE_REPORT_THREE_PIC, R.layout.news_item_report_three_pic, ReportTypeHolder2.class);
        // Topic cards; the themed-background edition has its own header.
        addItemType(TYPE_TOPIC_STYLE, R.layout.news_item_topic_style, FeatureSwitch.isThemeBackgroundEnabled()
                ? TopicStyleJiaXiuHolder.class : TopicStyleHolder.class);
        // The themed-background switch chooses the holder class of topic style cards and of
        // topic-with-picture cards; both read it once, here.
        addItemType(TYPE_TOPIC_TIMELINE, R.layout.news_item_topic_timeline_card, TopicTimelineHolder.class);
        addItemType(TYPE_TOPIC_CHANNEL, R.layout.news_item_topic_channel, TopicChannelHolder.class);
        addItemType(TYPE_SERVICE_PICTURE, R.layout.news_item_service_picture, ServicePictureHolder.class);
        addItemType(TYPE_SERVICE_BIG_PIC, R.layout.news_item_service_big_pic, ServiceItemBigPicHolder.class);
        addItemType(TYPE_SERVICE_NO_PIC, R.layout.news_item_service_no_pic, ServiceNoPicHolder.class);
        // Style cards.
        addItemType(TYPE_CARD_TOPIC_NO_PIC, R.layout.news_item_card_topic_no_pic, TopicNoPicHolder.class);
        // Both branches register type 202, so exactly one layout and holder pair holds for it,
        // fixed when the adapter is built.
        if (FeatureSwitch.isCqljStyle()) {
            addItemType(TYPE_CARD_HORIZONTAL_VIDEO, R.layout.news_item_card_horizontal_video_cqlj, NewsRecommendHorizontalVideoCQLJHolder.class);
        } else {
            addItemType(TYPE_CARD_HORIZONTAL_VIDEO, R.layout.news_item_card_horizontal_video, NewsRecommendHorizontalVideoHolder.class);
        }
        addItemType(TYPE_CARD_VERTICAL_VIDEO, R.layout.news_item_recommend_video_vertical, NewsRecommendVerticalVideoHolder.class);
        addItemType(TYPE_CARD_SUB_RECOMMEND, R.layout.news_item_card_sub_recommend, NewsSubRecommendHolder.class);
        addItemType(TYPE_CARD_TOPIC_WITH_PIC, R.layout.news_item_card_topic_with_pic, FeatureSwitch.isThemeBackgroundEnabled()
                ? TopicWithPicRootJiaXiuHolder.class : TopicWithPicRootHolder.class);
        addItemType(TYPE_CARD_HOME_TOPIC, R.layout.news_item_card_home_topic, NewsHomeTopicTypeHolder.class);
        addItemType(TYPE_CARD_SERVICE, R.layout.news_item_card_service, ServiceStyleHolder.class);
        addItemType(TYPE_CARD_MINSHENG, R.layout.news_item_card_minsheng, MinshengExpressStyleHolder.class);
        addItemType(TYPE_CARD_CLOUD_RCT, R.layout.news_item_card_cloud_rct, CloudRctStyleHolder.class);
        // The same switch that picks the horizontal video card also picks the flash card holder;
        // the layout stays the same in both cases.
        addItemType(TYPE_CARD_FLASH, R.layout.item_flash, FeatureSwitch.isCqljStyle()
                ? NewsRecommendFlashCKHolder.class : NewsRecommendFlashHolder.class);
        addItemType(TYPE_CARD_FLASH_2, R.layout.news_item_card_flash_2, NewsRecommendFlashStyle2Holder.class);
        addItemType(TYPE_CARD_FLASH_3, R.layout.news_item_card_flash_3, NewsRecommendFlashStyle3Holder.class);
        addItemType(TYPE_CARD_FLASH_4, R.layout.news_item_card_flash_4, NewsRecommendFlashStyle4Holder.class);
        addItemType(TYPE_CARD_SUBSTATION, R.layout.news_item_card_substation, SubstationHolder.class);
        // Page-built items.
        addItemType(TYPE_LEADER_CARD, R.layout.news_item_leader_card, LeaderCardHolder.class);
        addItemType(TYPE_ACTIVITY, R.layout.news_item_activity_banner, NewsActivityHolder.class);
        addItemType(TYPE_LIST_TOPIC, R.layout.news_item_list_topic, ListTopicHolder.class);
        addItemType(TYPE_INVESTIGATE, R.layout.news_item_list_investigate, ListInvestigateKtHolder.class);
        addItemType(TYPE_INTERACT, R.layout.news_item_interact, NewsInteractHolder.class);
        addItemType(TYPE_SEARCH_GROUP, R.layout.item_search_news_type, SearchNewsType.class);
        addItemType(TYPE_SEARCH_SERVICE, R.layout.item_search_service_content, SearchServiceContent.class);
        addItemType(TYPE_SEARCH_USER, R.layout.item_search_user_content, SearchUserContent.class);
        addItemType(TYPE_ADVERT_PICTURE, R.layout.news_item_advert_picture, NewsAdvertPictureHolder.class);
        addItemType(TYPE_ADVERT_VIDEO, R.layout.news_item_advert_video, NewsAdvertVideoHolder.class);
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        // The order of the checks decides the row. A content type with a case here returns at
        // once, except that a topic (6) without a timeline or covers breaks out to the later
        // rules.
        int contentType = item.getContentType();
        switch (contentType) {
            case 20:
                // A style card's row depends only on its StyleCardBean; the list pattern is
                // ignored.
                return styleCardType(item.getStyleCardBean());
            case 6000:
                return TYPE_LEADER_CARD;
            case 8001:
            case 8002:
                return TYPE_ACTIVITY;
            case 10020:
                return TYPE_LIST_TOPIC;
            case 10021:
                return TYPE_INVESTIGATE;
            case 10022:
                return TYPE_INTERACT;
            case 11000:
            case 11001:
            case 11002:
                return TYPE_SEARCH_GROUP;
            case 11004:
                return TYPE_SEARCH_SERVICE;
            case 11005:
                return TYPE_SEARCH_USER;
            case 40000:
                // An advert with a null bean gets the picture row, not the video row.
                return item.getAdvertBean() != null && item.getAdvertBean().isVideo() ? TYPE_ADVERT_VIDEO : TYPE_ADVERT_PICTURE;
            case 40:
                return TYPE_HOME_SPECIAL;
            case 102:
                return TYPE_TOPIC_CHANNEL;
            case 17:
                return TYPE_SUBSCRIBE_LIVE;
            case 18:
                return TYPE_SUBSCRIBE_TAKE_HAND;
            case 42:
                return TYPE_SUBSCRIBE_QA;
            case 21:
                // Service items take their own pattern mapping, not patternType.
                return servicePatternType(item.getMListpattern());
            case 6:
                NewsTopicBean topic = item.getTopicBean();
                if (topic != null) {
                    // An empty timeline list counts as none, so a topic with [] timelines and some
                    // covers gets the style card.
                    if (topic.getTimeLineList() != null && !topic.getTimeLineList().isEmpty()) {
                        return TYPE_TOPIC_TIMELINE;
                    }
                    if (topic.getCoverList() != null && !topic.getCoverList().isEmpty()) {
                        return TYPE_TOPIC_STYLE;
                    }
                }
                // A topic without timelines or covers, or with no topic bean, goes on to the
                // report, UAR and pattern checks like a plain news item.
                break;
            default:
                break;
        }
        // Items a recommendation feed reports back (request id and link, no content of their own).
        if (contentType == 0 && !TextUtils.isEmpty(item.requestId) && !TextUtils.isEmpty(item.linkUrl)) {
            // An empty or null cover3 gives the one-picture report row; any cover3 gives the
            // three-picture one.
            return TextUtils.isEmpty(item.cover3) ? TYPE_REPORT_ONE_PIC : TYPE_REPORT_THREE_PIC;
        }
        // Any item that reaches this point with UAR data gets the L1R2 row, whatever its list
        // pattern.
        if (item.getUarDataBean() != null) {
            return TYPE_THREE_PIC_L1R2;
        }
        // Every item no earlier rule claimed ends in patternType.
        return patternType(item);
    }

    /**
     * The news row of a list pattern: 1 small picture on the right, 2/7/10/12 one big picture (or
     * the video player), 3 three pictures, 4 no picture, 6 four pictures, 8 a vertical video, 11 two
     * pictures; an item without a cover has no picture.
     */
    public int patternType(NewsItemBean item) {
        // Worked example: pattern 7 gives TYPE_BIG_PIC; pattern 1 with an empty small cover gives
        // TYPE_NO_PIC, and with a cover TYPE_NORMAL.
        int pattern = item.getMListpattern();
        switch (pattern) {
            case 2:
            case 7:
            case 10:
            case 12:
                return TYPE_BIG_PIC;
            case 3:
                return TYPE_THREE_PIC;
            case 4:
                return TYPE_NO_PIC;
            case 6:
                return TYPE_FOUR_PIC;
            case 8:
                return TYPE_VERTICAL_VIDEO;
            case 11:
                return TYPE_TWO_PIC;
            default:
                break;
        }
        // Patterns without a case here (1, 5, 9, 0 and so on) are decided by the small cover
        // alone.
        if (TextUtils.isEmpty(item.getMCoverImg_s())) {
            return TYPE_NO_PIC;
        }
        return TYPE_NORMAL;
    }

    /**
     * Patterns 2 and 7 give the big picture row and 4 the no-picture row; every other value, 0
     * included, gives the picture row.
     */
    public int servicePatternType(int pattern) {
        if (pattern == 2 || pattern == 7) {
            return TYPE_SERVICE_BIG_PIC;
        }
        if (pattern == 4) {
            return TYPE_SERVICE_NO_PIC;
        }
        return TYPE_SERVICE_PICTURE;
    }

    /**
     * The card of a style card: substations have their own; card type 1 topic list, 2 horizontal
     * videos, 3 vertical videos, 4 recommended accounts, 5 topics with pictures (show type "2":
     * the home topic card), 6 services, 7 people's-livelihood express, 8 cloud recommendations,
     * 9 news flash (show type 2/3/4: its other looks).
     */
    public int styleCardType(StyleCardBean card) {
        // A style card item without its card bean falls back to the plain no-picture news row.
        if (card == null) {
            return TYPE_NO_PIC;
        }
        // The substation check comes before the card type, so a substation card of any card type
        // gets the substation row.
        if (card.isSubstation()) {
            return TYPE_CARD_SUBSTATION;
        }
        switch (card.getCardType()) {
            case 2:
                return TYPE_CARD_HORIZONTAL_VIDEO;
            case 3:
                return TYPE_CARD_VERTICAL_VIDEO;
            case 4:
                return TYPE_CARD_SUB_RECOMMEND;
            case 5:
                // TextUtils.equals is null-safe, so a missing show type counts as "not 2".
                return TextUtils.equals(card.getShowType(), "2") ? TYPE_CARD_HOME_TOPIC : TYPE_CARD_TOPIC_WITH_PIC;
            case 6:
                return TYPE_CARD_SERVICE;
            case 7:
                return TYPE_CARD_MINSHENG;
            case 8:
                return TYPE_CARD_CLOUD_RCT;
            case 9:
                // Show types outside "2", "3" and "4", null included, keep the default flash card.
                if (TextUtils.equals(card.getShowType(), "2")) {
                    return TYPE_CARD_FLASH_2;
                }
                if (TextUtils.equals(card.getShowType(), "3")) {
                    return TYPE_CARD_FLASH_3;
                }
                if (TextUtils.equals(card.getShowType(), "4")) {
                    return TYPE_CARD_FLASH_4;
                }
                return TYPE_CARD_FLASH;
            default:
                // Card type 1 and every card type without a case get the topic list card.
                return TYPE_CARD_TOPIC_NO_PIC;
        }
    }

    /**
     * Style cards keep one holder each (keyed by the item's position and id, as the pages that
     * scroll their inner lists look them up); every other type shares one holder.
     */
    @Override
    public String getItemKey(NewsItemBean item) {
        // Int plus String joins as text: position 3 and id "ab" give "3ab", so the holder map key
        // in getHolder becomes "201|3ab" for a type 201 card.
        if (item.getContentType() == 20) {
            return item.getPosition() + item.getId();
        }
        // A null key makes getHolder use "type|null", so all rows of that type share one holder.
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept after the base class has run its own attach handling.
        this.recyclerView = recyclerView;
    }

    public void setType(int type) {
        // Writes all five type fields at once; each later call of setType, setStyle, setNewsStyle
        // or setPageCode overwrites every one of them.
        this.type = type;
        this.listType = type;
        this.listStyle = type;
        this.defaultItemType = type;
        this.adapterType = type;
    }

    public void setStyle(int style) {
        // Same effect as setType.
        setType(style);
    }

    /** Title-only rows (the marquee top news of a channel header). */
    public void setNoPicMode(boolean noPicMode) {
        this.noPicMode = noPicMode;
    }

    /** The second look of the top-news strip (its header type 20012). */
    public void setAlternateStyle(boolean alternateStyle) {
        this.alternateStyle = alternateStyle;
    }

    /** New rows with the play state of the channel's audio; every row is bound again. */
    public void updateData(List<NewsItemBean> items, int playStatus) {
        // The status is stored before setNewData, so the binds that the replaced data starts read
        // the new status.
        this.playStatus = playStatus;
        setNewData(items);
    }

    /** Binds the shown rows again in the current theme colours. */
    public void updateTheme() {
        // Adapter positions count the header rows first: with 2 headers and 10 items this rebinds
        // positions 2 to 11. No payload is passed, so each row gets a full bind.
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size());
    }

    public void setNewsStyle(int style) {
        // Same effect as setType.
        setType(style);
    }

    /** The list code of the page (107: the recommendation list, whose rows can be closed). */
    public void setPageCode(int pageCode) {
        // Same effect as setType, so the page code also becomes the list type the cards read.
        setType(pageCode);
    }

    /** The page that shows this list. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setVideoAutoPlay(boolean videoAutoPlay) {
        this.videoAutoPlay = videoAutoPlay;
    }

    public boolean isVideoAutoPlay() {
        return videoAutoPlay;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setLeaderStyle(boolean leaderStyle) {
        this.leaderStyle = leaderStyle;
    }

    public void setShowAreaHeader(boolean showAreaHeader) {
        this.showAreaHeader = showAreaHeader;
    }

    public boolean isHideMediaInfo() {
        return hideMediaInfo;
    }

    public boolean isHideSubscribeInfo() {
        return hideSubscribeInfo;
    }

    public NewsItemBean getPlayTagBean() {
        return playTagBean;
    }

    public void setPlayTagBean(NewsItemBean playTagBean) {
        this.playTagBean = playTagBean;
    }

    /**
     * The item of this list that the audio player is on, else the first item.
     */
    public NewsItemBean getCurrentItem() {
        // The player's list and index are checked first, so an index of -1 or one past the list
        // size never reaches get.
        ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
        if (player != null && player.getPlayList() != null && player.getPlayPosition() >= 0
                && player.getPlayPosition() < player.getPlayList().size()) {
            Object playing = player.getPlayList().get(player.getPlayPosition());
            if (playing instanceof NewsItemBean) {
                for (NewsItemBean item : getData()) {
                    // Items are matched by id, so a player on another list's copy of the same news
                    // still finds this list's item.
                    if (TextUtils.equals(item.getId(), ((NewsItemBean) playing).getId())) {
                        return item;
                    }
                }
            }
        }
        // An empty list returns null; a player on news not in this list, or on a non-news entry,
        // falls back to the first item.
        return getData().isEmpty() ? null : getData().get(0);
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
        // A missing channel gives "" here and in the two getters below, never null.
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
        // Entries are merged into the map: an id already present is replaced, and ids missing from
        // the result keep their old counts.
        if (result != null && result.getList() != null) {
            for (NewsPropertiesBean bean : result.getList()) {
                properties.put(bean.getBeanId(), bean);
            }
        }
        // Every data row is rebound with the properties payload, even when the result or its list
        // is null.
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), PAYLOAD_PROPERTIES);
    }

    public NewsPropertiesResult getProperties() {
        return propertiesResult;
    }

    /**
     * The counts of an item; an item the server has not counted yet gets zero counts (kept, so a
     * share or praise made on it is counted on).
     */
    public NewsPropertiesBean getPropertiesById(String id) {
        // The first lookup of an unknown id stores a zero bean, so later lookups return that same
        // object and a change made on it stays until a server entry with that id replaces it.
        NewsPropertiesBean bean = properties.get(id);
        if (bean == null) {
            bean = new NewsPropertiesBean(id);
            properties.put(id, bean);
        }
        return bean;
    }

    public NewsPropertiesBean getNewsPropertiesById(String id) {
        // Same result as getPropertiesById, as are the two item-based getters below.
        return getPropertiesById(id);
    }

    public NewsPropertiesBean getNewsProperties(NewsItemBean item) {
        return getPropertiesById(item.getId());
    }

    public NewsPropertiesBean getProperties(NewsItemBean item) {
        return getPropertiesById(item.getId());
    }

    /**
     * Replaces the counts of one item and rebinds the rows that show it.
     */
    public void updateProperties(NewsPropertiesBean bean) {
        if (bean == null) {
            // A null bean leaves both the map and the rows unchanged.
            return;
        }
        // The bean replaces any earlier one for its id, including a zero bean made by
        // getPropertiesById.
        properties.put(bean.getBeanId(), bean);
        List<NewsItemBean> data = getData();
        // Every row with the id is rebound, duplicates included; the header count turns the data
        // index into the adapter position, for example data index 4 with 1 header gives position
        // 5.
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
        // Always null; no ratio is kept.
        return null;
    }

    public HashMap<String, Object> getExtraMap() {
        // The map itself is returned, so callers write straight into the adapter's copy.
        return extraMap;
    }

    public void setPageIdentityHashCode(int pageIdentity) {
        // Stored as given and read back through getPageIdentity.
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

    /** A page that loads the list's pages itself (the list hands it to the page). */
    public interface OnLoadListener {
    }

    /**
     * Stored by setOnLoadListener; the interface declares no methods.
     */
    public OnLoadListener onLoadListener;

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

        public MultiTypeBaseAdapter.OnItemViewClickListener getItemViewClickListener() {
        // Returns the listener the base adapter holds.
        return getOnItemViewClickListener();
    }

    public OnItemClickListener2 getOnItemClickListener2() {
        // Returns the base adapter's item click listener field, the one handleItemClick calls.
        return onItemClickListener;
    }

    public int getHeaderCount() {
        // Same count that updateTheme, setPropertiesResult and updateProperties add to data
        // indexes.
        return getHeaderLayoutCount();
    }

    public Drawable getLikedIcon() {
        // Each call loads the drawable from the context's resources through ContextCompat.
        return ContextCompat.getDrawable(context, R.drawable.ic_news_liked);
    }

    public Drawable getLikeIcon() {
        return ContextCompat.getDrawable(context, R.drawable.ic_news_like);
    }

    public Drawable getPraisedDrawable() {
        // Gives the same drawable resource as getLikedIcon; getUnPraisedDrawable matches
        // getLikeIcon the same way.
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
