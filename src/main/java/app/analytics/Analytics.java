/*
 * Collects client behaviour events and forwards them to the GsManager analytics SDK through one
 * lazily created instance. init must run first: it starts the SDK, sets the enabled flag that
 * gates sendEvent and trackDurationWithData, and loads the default SharedPreferences that
 * trackPraise needs. Most track methods build a JSONObject with EventBuilder, directly or through
 * buildEvent. sendEvent or trackDurationWithData then stamps that object with the account id from
 * the AccountProvider and hands it to the SDK. Several methods first call the registered
 * EventListeners, and that call happens even when init has not run.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.StatConstants.EventNameConstants;
import app.analytics.StatConstants.PageNameConstants;
import app.analytics.StatConstants.ParamKeyConstants;
import app.analytics.StatConstants.PushConstants;

/**
 * 模块：数据采集
 * 功能：统计、记录客户端行为数据
 */
public class Analytics {
    /**
     * Not synchronized. A listener that adds or removes listeners from inside onEvent makes the
     * for-each loop in notifyListeners throw ConcurrentModificationException.
     */
    public final List<EventListener> listeners = new ArrayList<>();

    public static final String TAG = "Analytics";

    public static Analytics mInstance;

    /**
     * Prefix of the per-news preference key written by trackPraise; news id 42 gives the key
     * praised_news_id42.
     */
    public static final String PRAISED_NEWS_ID_KEY = "praised_news_id";

    /**
     * Set only by init. While false, sendEvent and trackDurationWithData drop events, but
     * notifyListeners still runs.
     */
    public boolean enabled;

    /**
     * Optional; while null, events go out without an account_id key.
     */
    public AccountProvider accountProvider;

    /**
     * Null until init runs; while it is null, trackPraise sends nothing.
     */
    public SharedPreferences preferences;

    /**
     * Created lazily. The instance stays disabled, with no preferences, until init runs.
     */
    public static Analytics getInstance() {
        if (mInstance == null) {
            synchronized (Analytics.class) {
                if (mInstance == null) {
                    mInstance = new Analytics();
                }
            }
        }
        return mInstance;
    }

    /**
     * Turns SDK debug output off before starting the SDK, then enables sending and loads the app's
     * default preferences.
     */
    public void init(Context context) {
        GsConfig.setDebugEnable(false);
        GsManager.getInstance().init(context);
        enabled = true;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Does not check enabled. On a JSONException the stack trace is printed and no profile is
     * sent.
     */
    public void setUserProfile(String accountId, String sex) {
        try {
            JSONObject profile = new JSONObject();
            profile.put("sex", sex);
            profile.put("account_id", accountId);
            GsManager.getInstance().setProfile(profile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setAccountProvider(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls listeners synchronously on the caller's thread, in registration order, with no enabled
     * check.
     */
    public final void notifyListeners(@EventCodes String eventCode, String objectId) {
        for (EventListener listener : listeners) {
            listener.onEvent(eventCode, objectId);
        }
    }

    /**
     * Drops the event silently when init has not run. The account id is added to the caller's
     * json object in place.
     */
    public void sendEvent(@EventCodes String eventCode, JSONObject json) {
        if (enabled) {
            attachAccountId(json);
            GsManager.getInstance().onEvent(eventCode, json);
        }
    }

    /**
     * Passes null data, so the account id step does nothing; the start side of the duration
     * helpers uses this.
     */
    public void trackDuration(boolean start, String eventCode) {
        trackDurationWithData(start, eventCode, null);
    }

    /**
     * A duration is paired by event code: call with start true, then with false and the same code.
     * On the start side json only gets the account id and is never sent, because onBeginEvent
     * takes just the code; only the end side carries data.
     */
    public void trackDurationWithData(boolean start, String eventCode, JSONObject json) {
        if (enabled) {
            attachAccountId(json);
            if (start) {
                GsManager.getInstance().onBeginEvent(eventCode);
            } else {
                GsManager.getInstance().onEndEvent(eventCode, json);
            }
        }
    }

    /**
     * Changes the given object in place and does nothing when json or the provider is null. The id
     * is read from the provider on every event, so a changed account shows up on the next event.
     */
    public final void attachAccountId(JSONObject json) {
        if (json != null && accountProvider != null) {
            try {
                String id = accountProvider.getAccountId();
                json.put(ParamKeyConstants.ACCOUNT_ID, id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void trackClientStart() {
        sendEvent(EventCodes.CODE_CLIENT_START, new EventBuilder().setEventName(EventNameConstants.CLIENT_START).toJson());
    }

    public void trackNavClick(String eventAction) {
        sendEvent(EventCodes.CODE_NAV_CLICK, new EventBuilder().setEventName(EventNameConstants.NAV_BAR_CLICK)
                .setPageType(PageNameConstants.HOME_PAGE).setEventAction(eventAction).toJson());
    }

    /**
     * The start call only begins the SDK timer; the event name and page type go out with the end
     * call.
     */
    public void trackServiceDuration(boolean start) {
        if (start) {
            trackDuration(true, EventCodes.CODE_SERVICE_DURATION);
        } else {
            trackDurationWithData(false, EventCodes.CODE_SERVICE_DURATION, new EventBuilder().setEventName(EventNameConstants.SERVICE_DURATION)
                    .setPageType(PageNameConstants.SERVICE_PAGE).toJson());
        }
    }

    public void trackChannelDuration(boolean start, String eventAction) {
        if (start) {
            trackDuration(true, EventCodes.CODE_CHANNEL_DURATION);
        } else {
            // Object type here is the fixed "C90", unlike the "C01" used for news objects.
            trackDurationWithData(false, EventCodes.CODE_CHANNEL_DURATION, new EventBuilder().setEventName(EventNameConstants.CHANNEL_DURATION)
                    .setPageType(PageNameConstants.HOME_PAGE).setEventObjectType("C90").setEventAction(eventAction).toJson());
        }
    }


    /**
     * pagePercent is read only on the end call; EventBuilder drops it when negative and rounds it
     * otherwise.
     */
    public void trackPageDurationDetailed(boolean start, String objectId, String objectName,
                                          String linkUrl, String channelId, String channelName, double pagePercent) {
        if (start) {
            trackDuration(true, EventCodes.CODE_PAGE_DURATION);
        } else {
            JSONObject json = buildEvent(EventNameConstants.PAGE_DURATION, PageNameConstants.NEWS_DETAIL_PAGE, objectId, objectName, linkUrl, channelId, channelName, null, pagePercent);
            trackDurationWithData(false, EventCodes.CODE_PAGE_DURATION, json);
        }
    }

    public void trackPageDuration(boolean start, String objectId, String objectName, String linkUrl,
                                  String channelId, String channelName) {
        // -1 keeps EventPagePercent out of the end event.
        trackPageDurationDetailed(start, objectId, objectName, linkUrl, channelId, channelName, -1);
    }

    public void trackSecondFloorOpen() {
        sendEvent(EventCodes.CODE_OPEN_SECOND_FLOOR, new EventBuilder().setEventName(EventNameConstants.OPEN_SECOND_FLOOR)
                .setPageType(PageNameConstants.HOME_PAGE).toJson());
    }

    public void trackSearchTap(String searchWord) {
        sendEvent(EventCodes.CODE_SEARCH_TAP, new EventBuilder().setEventName(EventNameConstants.SEARCH_CLICK)
                .setPageType(PageNameConstants.HOME_PAGE).setEventSearchWord(searchWord).toJson());
    }

    public void trackTopNavSwitch(String objectName) {
        sendEvent(EventCodes.CODE_TOP_NAV_SWITCH, new EventBuilder().setEventName(EventNameConstants.TOP_NAV_SWITCH)
                .setEventObjectName(objectName).setPageType(PageNameConstants.HOME_PAGE).toJson());
    }

    public void trackHighScoreTaskClick() {
        sendEvent(EventCodes.CODE_HIGH_SCORE_CLICK, new EventBuilder().setEventName(EventNameConstants.HOME_HIGH_SCORE_CLICK)
                .setPageType(PageNameConstants.HOME_PAGE).toJson());
    }

    public void trackHomeSearchClick() {
        sendEvent(EventCodes.CODE_HOME_SEARCH_CLICK, new EventBuilder().setEventName(EventNameConstants.HOME_SEARCH_CLICK)
                .setPageType(PageNameConstants.HOME_PAGE).toJson());
    }

    public void trackChannelSwitch(String eventAction) {
        sendEvent(EventCodes.CODE_CHANNEL_SWITCH, new EventBuilder().setEventName(EventNameConstants.CHANNEL_SWITCH)
                .setPageType(PageNameConstants.HOME_PAGE).setEventAction(eventAction).toJson());
    }

    /**
     * Uses the same event name as trackChannelSwitch; only the event code tells the two apart.
     */
    public void trackChannelSwitchOther(String eventAction) {
        sendEvent(EventCodes.CODE_CHANNEL_SWITCH_OTHER, new EventBuilder().setEventName(EventNameConstants.CHANNEL_SWITCH)
                .setPageType(PageNameConstants.HOME_PAGE).setEventAction(eventAction).toJson());
    }

    public void trackNewsListClick(String objectId, String objectName, String channelId, String channelName) {
        // Listeners hear the click before the event is built, and they hear it even when sending
        // is off.
        notifyListeners(EventCodes.CODE_NEWS_LIST_CLICK, objectId);

        // Unlike buildEvent, this payload has no link URL and no event action.
        final EventBuilder eventBuilder = new EventBuilder()
                .setEventName(EventNameConstants.NEWS_LIST_CLICK)
                .setPageType(PageNameConstants.HOME_PAGE)
                .setSelfObjectId(objectId)
                .setEventChannelClassId(channelId)
                .setEventObjectName(objectName)
                .setEventObjectType("C01")
                .setEventChannelClassName(channelName);
        sendEvent(EventCodes.CODE_NEWS_LIST_CLICK, eventBuilder.toJson());
    }

    /**
     * Caller picks the code and every name; null arguments are left out of the payload.
     */
    public void trackCustomEvent(@EventCodes String eventCode, String name, String action, String type, String serviceId, String serviceName) {
        sendEvent(eventCode, new EventBuilder().setEventName(name).setEventAction(action)
                .setPageType(type).setServiceId(serviceId).setServiceName(serviceName).toJson());
    }

    /**
     * Same code and event name as trackCommentPraise; only the page type differs.
     */
    public void trackArticleCommentPraise() {
        sendEvent(EventCodes.CODE_PRAISE, new EventBuilder().setEventName(EventNameConstants.COMMENT_LIKE)
                .setPageType(PageNameConstants.NEWS_DETAIL_PAGE).toJson());
    }

    public void trackFavorite(boolean favorite, String objectId, String objectName, String linkUrl, String channelId, String channelName) {
        // favorite true gives CODE_FAVORITE with CLICK_FAVORITE; false gives CODE_UNFAVORITE with
        // CANCEL_FAVORITE.
        String eventCode = favorite ? EventCodes.CODE_FAVORITE : EventCodes.CODE_UNFAVORITE;
        String eventName = favorite ? EventNameConstants.CLICK_FAVORITE : EventNameConstants.CANCEL_FAVORITE;
        // The page literal has the same value as PageNameConstants.NEWS_DETAIL_PAGE.
        trackNewsAction(eventCode, eventName, "新闻详情页", objectId, objectName, linkUrl, channelId, channelName);
    }

    public void trackNewsAction(String eventCode, String name, String type, String newsId, String newsTitle, String linkUrl, String channelId, String channelName) {
        trackNewsActionFull(eventCode, name, type, newsId, newsTitle, linkUrl, channelId, channelName, null);
    }

    public void trackNewsActionFull(String eventCode, String name, String type, String newsId, String newsTitle, String linkUrl, String channelId, String channelName, String eventAction) {
        // -1 leaves EventPagePercent out of news action events.
        sendEvent(eventCode, buildEvent(name, type, newsId, newsTitle, linkUrl, channelId, channelName, eventAction, -1));
    }

    public void trackShareSuccess(String eventAction, String objectId, String objectName, String linkUrl, String channelId, String channelName) {
        notifyListeners(EventCodes.CODE_SHARE, objectId);
        // The action fills the %s in SHARE_SUCCESS and is also sent as EventAction; a null action
        // is formatted as the text null.
        trackNewsActionFull(EventCodes.CODE_SHARE, String.format(EventNameConstants.SHARE_SUCCESS, eventAction), PageNameConstants.NEWS_DETAIL_PAGE,
                objectId, objectName, linkUrl, channelId, channelName, eventAction);
    }

    public void trackCopyLink(String objectId, String objectName, String linkUrl, String channelId, String channelName) {
        trackNewsAction(EventCodes.CODE_COPY_LINK, EventNameConstants.COPY_LINK, PageNameConstants.NEWS_DETAIL_PAGE,
                objectId, objectName, linkUrl, channelId, channelName);
    }

    public void postEmptyComment() {
        // All nulls send postCommentDetailed down its empty-id branch.
        postComment(null, null, null, null, null);
    }

    public void postComment(String objectId, String channelId, String channelName, String objectName, String linkUrl) {
        // parentId is null here, so a comment with an object id is always named
        // ARTICLE_COMMENT_SUCCESS. objectName and linkUrl arrive in postCommentDetailed as
        // eventName and eventLinkUrl.
        postCommentDetailed(objectId, channelId, channelName, objectName, linkUrl, null);
    }

    /**
     * eventName carries the news title: it is passed on as newsTitle and ends up as
     * EventObjectName, not EventName.
     */
    public void postCommentDetailed(String objectId, String channelId, String channelName, String eventName, String eventLinkUrl, String parentId) {
        notifyListeners(EventCodes.CODE_COMMENT_SEND, objectId);

        // TextUtils.isEmpty treats null and the empty string alike; without an object id only the
        // event name and comment-page type are sent.
        if (TextUtils.isEmpty(objectId))
            sendEvent(EventCodes.CODE_COMMENT_SEND, new EventBuilder().setEventName(EventNameConstants.COMMENT_POSTED).setPageType(PageNameConstants.COMMENT_PAGE).toJson());
        else {
            // A comment with an empty parentId gets ARTICLE_COMMENT_SUCCESS and any other gets
            // COMMENT_POSTED; both are sent with the news detail page type.
            trackNewsAction(EventCodes.CODE_COMMENT_SEND, TextUtils.isEmpty(parentId) ? EventNameConstants.ARTICLE_COMMENT_SUCCESS : EventNameConstants.COMMENT_POSTED
                    , PageNameConstants.NEWS_DETAIL_PAGE, objectId, eventName, eventLinkUrl, channelId, channelName);
        }
    }

    public void trackCommentSent(String objectId, String channelId, String channelName, String objectName, String linkUrl, String parentId) {
        notifyListeners(EventCodes.CODE_COMMENT_SEND, objectId);
        // Unlike postCommentDetailed, this always sends COMMENT_POSTED with the comment page type,
        // whatever parentId holds.
        trackNewsAction(EventCodes.CODE_COMMENT_SEND, EventNameConstants.COMMENT_POSTED, PageNameConstants.COMMENT_PAGE,
                objectId, objectName, linkUrl, channelId, channelName);
    }

    public void trackCommentDelete() {
        sendEvent(EventCodes.CODE_COMMENT_DELETE, new EventBuilder().setEventName(EventNameConstants.COMMENT_DELETE)
                .setPageType(PageNameConstants.COMMENT_PAGE).toJson());
    }

    public void trackCommentPraise() {
        sendEvent(EventCodes.CODE_PRAISE, new EventBuilder().setEventName(EventNameConstants.COMMENT_LIKE)
                .setPageType(PageNameConstants.COMMENT_PAGE).toJson());
    }

    public void trackPraise(String objectId, String objectName, String linkUrl, String channelId, String channelName) {
        // Listeners are told on every tap, including repeats that the check below holds back.
        notifyListeners(EventCodes.CODE_PRAISE, objectId);

        // 过滤同一条新闻点赞多次发送的情况
        if (preferences != null && !preferences.contains(PRAISED_NEWS_ID_KEY + objectId)) {
            // The key persists in the default preferences, so each news id is reported once until
            // app data is cleared, across restarts. apply updates the in-memory map at once, so a
            // second tap right after already finds the key. A null objectId gives the key
            // praised_news_idnull.
            preferences.edit().putString(PRAISED_NEWS_ID_KEY + objectId, String.valueOf(objectId)).apply();

            trackNewsAction(EventCodes.CODE_PRAISE, EventNameConstants.CLICK_LIKE, PageNameConstants.NEWS_DETAIL_PAGE,
                    objectId, objectName, linkUrl, channelId, channelName);
        }

    }


    public void trackServiceClick(String serviceId, String serviceName) {
        // String.valueOf turns a null serviceId into the text null, so ServiceId is always
        // present, while a null serviceName is left out.
        sendEvent(EventCodes.CODE_SERVICE_CLICK,
                new EventBuilder().setEventName(EventNameConstants.SERVICE_CLICK)
                        .setPageType(PageNameConstants.SERVICE_PAGE).setServiceId(String.valueOf(serviceId)).setServiceName(serviceName).toJson()
        );
    }

    public void trackFunctionButtonClick(String objectName) {
        sendEvent(EventCodes.CODE_FUNCTION_BUTTON, new EventBuilder().setEventName(EventNameConstants.FUNCTION_BUTTON_CLICK)
                .setPageType(PageNameConstants.HOME_PAGE).setEventObjectName(objectName).toJson());
    }

    /**
     * Shared payload for news actions and page duration. The object type is fixed at C01, null
     * fields are left out, and a negative pagePercent drops EventPagePercent.
     */
    public JSONObject buildEvent(String eventName, String pageType, String objectId, String objectName, String linkUrl, String channelId, String channelName, String eventAction, double pagePercent) {
        EventBuilder builder = new EventBuilder()
                .setEventName(eventName)
                .setPageType(pageType)
                .setEventAction(eventAction)
                .setSelfObjectId(objectId)
                .setEventObjectName(objectName)
                .setEventObjectType("C01")
                .setEventChannelClassId(channelId)
                .setEventChannelClassName(channelName)
                .setEventLinkUrl(linkUrl)
                .setEventPagePercent(pagePercent);
        return builder.toJson();
    }

    public void trackPushOpen(String pushId, String name) {
        // pushId is written to both EventObjectId and SelfObjectId.
        sendEvent(EventCodes.CODE_PUSH_OPEN, new EventBuilder().setEventName(EventNameConstants.PUSH_MESSAGE_OPEN)
                .setPageType(PageNameConstants.NOTIFICATION_BAR).setEventAction(PushConstants.PUSH_OPEN).setEventObjectId(pushId).setSelfObjectId(pushId)
                .setEventObjectName(name).setEventObjectType("C01").toJson());
    }
}
