/*
 * Static helpers for the QtTrackAgent analytics SDK. Each builds a fresh HashMap whose snake_case
 * keys take the arguments as given, then sends it under one fixed event name through
 * onEventObject. Most pass a fixed page string as a fourth argument and some pass an empty string,
 * while the video, comment and listen-duration events use the three-argument form. Radio and TV
 * pages are bracketed by start/end pairs that must use the same page string. A few events fill
 * keys with constants instead of their arguments, as noted at each method.
 */
package app.tracking;

import android.content.Context;

import com.quick.qt.analytics.QtTrackAgent;

import java.util.HashMap;
import java.util.Map;

public class TrackEvents {
    public static void trackMyPageButtonClick(Context context, String buttonName) {
        // A new map is built on every call, so no properties carry over from one event to the
        // next.
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", buttonName);
        QtTrackAgent.onEventObject(context, "my_page_clk", properties, "my_page");
    }

    public static void endRadioPage(Context context) {
        // Ends the page begun by startRadioPage. onPageEnd takes only the page name, so the string
        // must match "radio_page" exactly.
        QtTrackAgent.onPageEnd("radio_page");
    }

    public static void startRadioPage(Context context) {
        // Starts "radio_page" and then sets an empty property map for it; call endRadioPage
        // afterwards to close the pair.
        QtTrackAgent.onPageStart("radio_page");
        QtTrackAgent.setPageProperty(context, "radio_page", new HashMap<>());
    }

    public static void trackSearchTypeClick(Context context, String buttonName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", buttonName);
        // Sent under "home_search_page", the same page string used by trackHsNewsClick,
        // trackHsServiceClick and trackHsUserClick.
        QtTrackAgent.onEventObject(context, "search_type_clk", properties, "home_search_page");
    }

    public static void trackServiceClick(Context context, String serviceName, String currentPageName) {
        Map<String, Object> map = new HashMap<>();
        map.put("service_name", serviceName);
        map.put("current_page_name", currentPageName);
        // The page argument is empty here, so the page appears only through the caller-supplied
        // current_page_name.
        QtTrackAgent.onEventObject(context, "service_clk", map, "");
    }

    /**
     * author_id is always sent as an empty string, current_page_name as the fixed Chinese page
     * label and is_share as "0", whatever authorId and pageName hold. The other twelve keys take
     * their arguments.
     */
    public static void trackShare(Context context, String contentColumn, String authorDepartment, String authorName, String authorId, String themeName, String contentSecondCla, String contentFirstCla, String contentOriginal, String contentType, String contentTitle, String contentId, String pageName, String shareMethod, String publishTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("content_column", contentColumn);
        map.put("author_department", authorDepartment);
        map.put("author_name", authorName);
        map.put("author_id", "");
        map.put("theme_name", themeName);
        map.put("content_second_cla", contentSecondCla);
        map.put("content_first_cla", contentFirstCla);
        map.put("content_original", contentOriginal);
        map.put("content_type", contentType);
        map.put("content_title", contentTitle);
        map.put("content_id", contentId);
        map.put("current_page_name", "资讯详情页");
        // is_share is fixed at "0" for share_clk, while trackVideoPlay takes it from the caller.
        map.put("is_share", "0");
        map.put("share_method", shareMethod);
        map.put("publish_time", publishTime);
        QtTrackAgent.onEventObject(context, "share_clk", map, "");
    }

    public static void trackSignSubmit(Context context, String registerType, String requestResult, String failReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("register_type", registerType);
        map.put("request_result", requestResult);
        map.put("fail_reason", failReason);
        // All three values are put as given, null included, under page "sign_page".
        QtTrackAgent.onEventObject(context, "sp_sign_submit", map, "sign_page");
    }

    public static void trackSpecialClick(Context context, String themeName, String channelName, String currentPageName) {
        Map<String, Object> map = new HashMap<>();
        map.put("theme_name", themeName);
        map.put("channel_name", channelName);
        map.put("current_page_name", currentPageName);
        // theme_name, channel_name and current_page_name come from the caller, and the page
        // argument is empty.
        QtTrackAgent.onEventObject(context, "special_clk", map, "");
    }

    public static void trackSystemSettingsButtonClick(Context context, String buttonStatus, String buttonName) {
        Map<String, Object> map = new HashMap<>();
        map.put("button_status", buttonStatus);
        map.put("button_name", buttonName);
        // Both values are sent as strings under page "system_settings_details_page".
        QtTrackAgent.onEventObject(context, "system_settings_button_clk", map, "system_settings_details_page");
    }

    public static void endTvPage(Context context) {
        // Closes the page opened by startTvPage; the name must be "tv_page" in both.
        QtTrackAgent.onPageEnd("tv_page");
    }

    public static void startTvPage(Context context) {
        // Same pattern as startRadioPage: start "tv_page", then give it an empty property map.
        QtTrackAgent.onPageStart("tv_page");
        QtTrackAgent.setPageProperty(context, "tv_page", new HashMap<>());
    }

    /**
     * Sends video_play with seventeen keys: sixteen take their arguments and author_id is always
     * empty.
     */
    public static void trackVideoPlay(Context context, String playMethod, String whetherPlayEnd, String playDuration, String videoDurationTotal, String isShare, String liveStatus, String contentColumn, String authorDepartment, String authorName, String contentOriginal, String contentType, String contentTitle, String contentId, String refererChannelName, String refererPageName, String publishTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("play_method", playMethod);
        map.put("whether_play_end", whetherPlayEnd);
        map.put("play_duration", playDuration);
        map.put("video_duration_total", videoDurationTotal);
        // Concatenating with "" turns a null isShare into the text "null", while "1" stays "1".
        // trackVideoPlayStart puts isShare unconverted, so null stays null there.
        map.put("is_share", isShare + "");
        map.put("live_status", liveStatus);
        map.put("content_column", contentColumn);
        map.put("author_department", authorDepartment);
        map.put("author_name", authorName);
        map.put("author_id", "");
        map.put("content_original", contentOriginal);
        map.put("content_type", contentType);
        map.put("content_title", contentTitle);
        map.put("content_id", contentId);
        map.put("referer_channel_name", refererChannelName);
        map.put("referer_page_name", refererPageName);
        map.put("publish_time", publishTime);
        // The three-argument onEventObject form is used, so no page string goes with video_play.
        QtTrackAgent.onEventObject(context, "video_play", map);
    }

    /**
     * A list video starting to play: the fields of the play event that are known at its start
     * (playDuration .. liveStatus are empty then).
     */
    public static void trackVideoPlayStart(Context context, String playMethod, String contentColumn, String authorDepartment, String authorName, String playDuration, String videoDurationTotal, String isShare, String liveStatus, String contentOriginal, String contentType, String contentTitle, String contentId, String refererChannelName, String refererPageName, String publishTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("play_method", playMethod);
        map.put("play_duration", playDuration);
        map.put("video_duration_total", videoDurationTotal);
        map.put("is_share", isShare);
        map.put("live_status", liveStatus);
        map.put("content_column", contentColumn);
        map.put("author_department", authorDepartment);
        map.put("author_name", authorName);
        map.put("content_original", contentOriginal);
        map.put("content_type", contentType);
        map.put("content_title", contentTitle);
        map.put("content_id", contentId);
        map.put("referer_channel_name", refererChannelName);
        map.put("referer_page_name", refererPageName);
        map.put("publish_time", publishTime);
        // video_play_start is also sent without a page string.
        QtTrackAgent.onEventObject(context, "video_play_start", map);
    }

    public static void trackVppAttentionClick(Context context, String authorFirstType, String authorName, String authorId, String currentPageName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("author_first_type", authorFirstType);
        properties.put("author_name", authorName);
        properties.put("author_id", authorId);
        properties.put("current_page_name", currentPageName);
        // vpp_attention_clk carries the same four keys as its cancel counterpart; only the event
        // name differs.
        QtTrackAgent.onEventObject(context, "vpp_attention_clk", properties, "");
    }

    public static void trackVppAttention(Context context, boolean orNotAttention, String authorFirstType, String authorName, String authorId, String currentPageName) {
        // true sends vpp_attention_clk and false sends vpp_cancel_attention_clk, with identical
        // properties.
        if (orNotAttention) {
            trackVppAttentionClick(context, authorFirstType, authorName, authorId, currentPageName);
        } else {
            trackVppCancelAttentionClick(context, authorFirstType, authorName, authorId, currentPageName);
        }
    }

    /**
     * Reached directly, or through trackVppAttention when the flag is false.
     */
    public static void trackVppCancelAttentionClick(Context context, String authorFirstType, String authorName, String authorId, String currentPageName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("author_first_type", authorFirstType);
        properties.put("author_name", authorName);
        properties.put("author_id", authorId);
        properties.put("current_page_name", currentPageName);
        QtTrackAgent.onEventObject(context, "vpp_cancel_attention_clk", properties, "");
    }

    /**
     * The parameters come in the order sort number, position name, page name, ad name, which
     * trackAdExpose also uses.
     */
    public static void trackAdClick(Context context, String sort_number, String ad_position_name, String current_page_name, String ad_name) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("ad_name", ad_name);
        properties.put("sort_number", sort_number);
        properties.put("ad_position_name", ad_position_name);
        properties.put("current_page_name", current_page_name);
        QtTrackAgent.onEventObject(context, "ad_clk", properties, "");
    }

    /**
     * Copies fifteen arguments one-to-one into their snake_case keys and sends news_item_clk with
     * an empty page argument; nothing is converted or defaulted.
     */
    public static void trackNewsItemClick(Context context, String url, String createTime, String source, String editorName, String columnId, String columnName, String issue, String channelId, String channelName, String newsType, String newsTitle, String articleId, String module, String frameCode, String senceCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("create_time", createTime);
        map.put("source", source);
        map.put("editor_name", editorName);
        map.put("column_id", columnId);
        map.put("column_name", columnName);
        map.put("issue", issue);
        map.put("channel_id", channelId);
        map.put("channel_name", channelName);
        map.put("news_type", newsType);
        map.put("news_title", newsTitle);
        map.put("article_id", articleId);
        map.put("module", module);
        map.put("frame_code", frameCode);
        map.put("sence_code", senceCode);
        QtTrackAgent.onEventObject(context, "news_item_clk", map, "");
    }

    /**
     * ad_expose mirrors ad_clk key for key; only the event name differs.
     */
    public static void trackAdExpose(Context context, String sortNumber, String adPositionName, String currentPageName, String adName) {
        Map<String, Object> map = new HashMap<>();
        map.put("sort_number", sortNumber);
        map.put("ad_position_name", adPositionName);
        map.put("current_page_name", currentPageName);
        map.put("ad_name", adName);
        QtTrackAgent.onEventObject(context, "ad_expose", map, "");
    }

    /**
     * cancel_collection_clk shares every key with collection_clk, including the empty author_id;
     * the two methods differ only in the event name.
     */
    public static void trackCancelCollectionClick(Context context, String contentColumn, String authorDepartment, String authorName, String themeName, String contentSecondCla, String contentFirstCla, String contentOriginal, String contentType, String contentTitle, String contentId, String currentPageName, String publishTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("content_column", contentColumn);
        map.put("author_department", authorDepartment);
        map.put("author_name", authorName);
        map.put("author_id", "");
        map.put("theme_name", themeName);
        map.put("content_second_cla", contentSecondCla);
        map.put("content_first_cla", contentFirstCla);
        map.put("content_original", contentOriginal);
        map.put("content_type", contentType);
        map.put("content_title", contentTitle);
        map.put("content_id", contentId);
        map.put("current_page_name", currentPageName);
        map.put("publish_time", publishTime);
        QtTrackAgent.onEventObject(context, "cancel_collection_clk", map, "");
    }

    /**
     * actionSwitching is put under action_switching as given, and the page argument is empty.
     */
    public static void trackChannelClick(Context context, String currentPageName, String channelName, String actionSwitching) {
        Map<String, Object> map = new HashMap<>();
        map.put("channel_name", channelName);
        map.put("current_page_name", currentPageName);
        map.put("action_switching", actionSwitching);
        QtTrackAgent.onEventObject(context, "channel_clk", map, "");
    }

    /**
     * author_id is always empty; the other twelve keys, current_page_name included, take their
     * arguments.
     */
    public static void trackCollectionClick(Context context, String contentColumn, String authorDepartment, String authorName, String themeName, String contentSecondCla, String contentFirstCla, String contentOriginal, String contentType, String contentTitle, String contentId, String currentPageName, String publishTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("content_column", contentColumn);
        map.put("author_department", authorDepartment);
        map.put("author_name", authorName);
        map.put("author_id", "");
        map.put("theme_name", themeName);
        map.put("content_second_cla", contentSecondCla);
        map.put("content_first_cla", contentFirstCla);
        map.put("content_original", contentOriginal);
        map.put("content_type", contentType);
        map.put("content_title", contentTitle);
        map.put("content_id", contentId);
        map.put("current_page_name", currentPageName);
        map.put("publish_time", publishTime);
        QtTrackAgent.onEventObject(context, "collection_clk", map, "");
    }

    /**
     * Dispatches on isCollection: true sends collection_clk and false sends cancel_collection_clk,
     * both with the same properties.
     */
    public static void trackCollection(Context context, String contentColumn, String authorDepartment, String authorName, String themeName, String contentSecondCla, String contentFirstCla, String contentOriginal, String contentType, String contentTitle, String contentId, String currentPageName, String publishTime, boolean isCollection) {
        if (isCollection) {
            trackCollectionClick(context, contentColumn, authorDepartment, authorName, themeName, contentSecondCla, contentFirstCla, contentOriginal, contentType, contentTitle, contentId, currentPageName, publishTime);
        } else {
            trackCancelCollectionClick(context, contentColumn, authorDepartment, authorName, themeName, contentSecondCla, contentFirstCla, contentOriginal, contentType, contentTitle, contentId, currentPageName, publishTime);
        }
    }

    /**
     * Unlike the share and like events, author_id takes the authorId argument here.
     * current_page_name is still the fixed Chinese label, and the call has no page argument.
     */
    public static void trackCommentClick(Context context, String contentColumn, String authorDepartment, String authorName, String authorId, String themeName, String contentSecondCla, String contentFirstCla, String contentOriginal, String contentType, String contentTitle, String contentId, String publishTime) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("current_page_name", "资讯详情页");
        properties.put("content_column", contentColumn);
        properties.put("author_department", authorDepartment);
        properties.put("author_name", authorName);
        properties.put("author_id", authorId);
        properties.put("theme_name", themeName);
        properties.put("content_second_cla", contentSecondCla);
        properties.put("content_first_cla", contentFirstCla);
        properties.put("content_original", contentOriginal);
        properties.put("content_type", contentType);
        properties.put("content_title", contentTitle);
        properties.put("content_id", contentId);
        properties.put("publish_time", publishTime);
        QtTrackAgent.onEventObject(context, "comment_clk", properties);
    }

    /**
     * These home button helpers differ only in event and page string: this one uses
     * "home_news_page", trackHomeButtonClick an empty page, and trackHomeServiceChannelClick
     * "home_service_page".
     */
    public static void trackHnPermanentButtonClick(Context context, String buttonName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", buttonName);
        QtTrackAgent.onEventObject(context, "hn_permanent_button_clk", properties, "home_news_page");
    }

    public static void trackHomeButtonClick(Context context, String buttonName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", buttonName);
        QtTrackAgent.onEventObject(context, "home_button_clk", properties, "");
    }

    public static void trackHomeServiceChannelClick(Context context, String buttonName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", buttonName);
        QtTrackAgent.onEventObject(context, "home_service_channel_clk", properties, "home_service_page");
    }

    /**
     * Only content_id and content_title are sent, under "home_search_page".
     */
    public static void trackHsNewsClick(Context context, String contentId, String contentTitle) {
        Map<String, Object> map = new HashMap<>();
        map.put("content_id", contentId);
        map.put("content_title", contentTitle);
        QtTrackAgent.onEventObject(context, "hs_news_clk", map, "home_search_page");
    }

    /**
     * This event shares the hs prefix with the search events but is sent under
     * "home_service_page", not "home_search_page".
     */
    public static void trackHsPermanentButtonClick(Context context, String buttonName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", buttonName);
        QtTrackAgent.onEventObject(context, "hs_permanent_button_clk", properties, "home_service_page");
    }

    /**
     * Sends service_name alone under "home_search_page"; trackServiceClick sends the same key plus
     * current_page_name with an empty page.
     */
    public static void trackHsServiceClick(Context context, String serviceName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("service_name", serviceName);
        QtTrackAgent.onEventObject(context, "hs_service_clk", properties, "home_search_page");
    }

    /**
     * user_id and nick_name are sent as given under "home_search_page".
     */
    public static void trackHsUserClick(Context context, String userId, String nickName) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("nick_name", nickName);
        QtTrackAgent.onEventObject(context, "hs_user_clk", map, "home_search_page");
    }

    /**
     * info_clk keeps authorId and adds live_status and channel_name to the content keys used by
     * the collection events.
     */
    public static void trackInfoClick(Context context, String liveStatus, String contentColumn, String authorDepartment, String authorName, String authorId, String themeName, String contentSecondCla, String contentFirstCla, String contentOriginal, String contentType, String contentTitle, String contentId, String channelName, String currentPageName, String publishTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("live_status", liveStatus);
        map.put("content_column", contentColumn);
        map.put("author_department", authorDepartment);
        map.put("author_name", authorName);
        map.put("author_id", authorId);
        map.put("theme_name", themeName);
        map.put("content_second_cla", contentSecondCla);
        map.put("content_first_cla", contentFirstCla);
        map.put("content_original", contentOriginal);
        map.put("content_type", contentType);
        map.put("content_title", contentTitle);
        map.put("content_id", contentId);
        map.put("channel_name", channelName);
        map.put("current_page_name", currentPageName);
        map.put("publish_time", publishTime);
        QtTrackAgent.onEventObject(context, "info_clk", map, "");
    }

    /**
     * author_id is always empty and current_page_name is the fixed Chinese label, whatever
     * pageName holds; the remaining eleven keys take their arguments.
     */
    public static void trackLikeClick(Context context, String contentColumn, String authorDepartment, String authorName, String themeName, String contentSecondCla, String contentFirstCla, String contentOriginal, String contentType, String contentTitle, String contentId, String pageName, String publishTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("content_column", contentColumn);
        map.put("author_department", authorDepartment);
        map.put("author_name", authorName);
        map.put("author_id", "");
        map.put("theme_name", themeName);
        map.put("content_second_cla", contentSecondCla);
        map.put("content_first_cla", contentFirstCla);
        map.put("content_original", contentOriginal);
        map.put("content_type", contentType);
        map.put("content_title", contentTitle);
        map.put("content_id", contentId);
        map.put("current_page_name", "资讯详情页");
        map.put("publish_time", publishTime);
        QtTrackAgent.onEventObject(context, "like_clk", map, "");
    }

    /**
     * startTime and endTime go out unchanged as strings, so the caller sets their format. The
     * event name ends in _android, and there is no page argument.
     */
    public static void trackListenDuration(Context context, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        QtTrackAgent.onEventObject(context, "listen_duration_android", map);
    }

    /**
     * All message page helpers use page "message_page", and chat and button clicks share the
     * button_name key.
     */
    public static void trackMessageButtonClick(Context context, String buttonName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", buttonName);
        QtTrackAgent.onEventObject(context, "message_button_clk", properties, "message_page");
    }

    public static void trackMessageChatClick(Context context, String buttonName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("button_name", buttonName);
        QtTrackAgent.onEventObject(context, "message_chat_clk", properties, "message_page");
    }

    public static void trackMessageCleanClick(Context context) {
        // Sends an empty raw HashMap as the properties, so only the event and page names carry
        // information.
        QtTrackAgent.onEventObject(context, "message_clean_clk", new HashMap(), "message_page");
    }

    /**
     * module_name is the only property sent.
     */
    public static void trackMessageModuleClick(Context context, String moduleName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("module_name", moduleName);
        QtTrackAgent.onEventObject(context, "message_module_clk", properties, "message_page");
    }

    /**
     * The four message-centre helpers differ only in event name; each sends just content_title
     * under "message_centre_page".
     */
    public static void trackMsgCentreEventClick(Context context, String contentTitle) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("content_title", contentTitle);
        QtTrackAgent.onEventObject(context, "msgcentre_event_clk", properties, "message_centre_page");
    }

    public static void trackMsgCentreMediaClick(Context context, String contentTitle) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("content_title", contentTitle);
        QtTrackAgent.onEventObject(context, "msgcentre_media_clk", properties, "message_centre_page");
    }

    public static void trackMsgCentreNewsClick(Context context, String contentTitle) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("content_title", contentTitle);
        QtTrackAgent.onEventObject(context, "msgcentre_news_clk", properties, "message_centre_page");
    }

    public static void trackMsgCentreNoticeClick(Context context, String contentTitle) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("content_title", contentTitle);
        QtTrackAgent.onEventObject(context, "msgcentre_notice_clk", properties, "message_centre_page");
    }

    public static void trackSplashAdClick(Context context, String adName, String action) {
    }
}
