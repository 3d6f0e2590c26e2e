package app.tracking;

import android.app.Application;
import android.content.Context;

import com.dravator.module_uar.bean.param.CustomEventParams;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.quick.qt.analytics.QtTrackAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's usage statistics: page views (start, end, exposure, clicks, scroll position),
 * custom events and the signed-in user, collected per session and handed to the tracking agent
 * on flush(). A session ends after a long stay in the background (see ForegroundTracker).
 */
public class AnalyticsManager {

    /** Events kept before they are handed on without waiting for flush(). */
    public static final int MAX_PENDING = 50;

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private Context context;
    private String appKey;
    private String channel;
    private String userId;
    private String sessionId = UUID.randomUUID().toString();
    private final List<Map<String, Object>> pending = new ArrayList<>();
    private final Map<String, Long> pageStarts = new HashMap<>();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, String appKey, String channel) {
        this.context = application.getApplicationContext();
        this.appKey = appKey;
        this.channel = channel;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    /** Ends the session: what was collected goes out, and later events belong to a new session. */
    public synchronized void stopSession() {
        flush();
        sessionId = UUID.randomUUID().toString();
        pageStarts.clear();
    }

    public synchronized List<Map<String, Object>> getPendingEvents() {
        return new ArrayList<>(pending);
    }

    /** Hands the collected events to the tracking agent and forgets them. */
    public synchronized void flush() {
        for (Map<String, Object> event : pending) {
            QtTrackAgent.onEventObject(context, String.valueOf(event.get("event")), event, String.valueOf(event.get("page")));
        }
        pending.clear();
    }

    private synchronized void record(String name, PageInfoBean page, Map<String, Object> extra) {
        Map<String, Object> event = new HashMap<>();
        event.put("event", name);
        event.put("session", sessionId);
        event.put("time", System.currentTimeMillis());
        if (appKey != null) {
            event.put("appKey", appKey);
        }
        if (channel != null) {
            event.put("channel", channel);
        }
        if (userId != null) {
            event.put("userId", userId);
        }
        if (page != null) {
            event.put("page", page.getPageType());
            event.put("contentId", page.getContentId());
            event.put("contentType", page.getContentType());
            event.put("title", page.getTitle());
            event.put("channelId", page.getChannelId());
            event.put("pageSource", page.getPageSource());
        }
        if (extra != null) {
            event.putAll(extra);
        }
        pending.add(event);
        if (pending.size() >= MAX_PENDING) {
            flush();
        }
    }

    private static String key(PageInfoBean page) {
        return page == null ? "" : page.getPageType() + "/" + page.getContentId();
    }

    private static Map<String, Object> extra(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return map;
    }

    public synchronized void trackPageStart(PageInfoBean page) {
        pageStarts.put(key(page), System.currentTimeMillis());
        record("page_start", page, null);
    }

    /** The end of a page view, with how long it lasted (ms) when its start was seen. */
    public synchronized void trackPageEnd(PageInfoBean page) {
        Long start = pageStarts.remove(key(page));
        record("page_end", page, start == null ? null : extra("duration", System.currentTimeMillis() - start));
    }

    public void trackPageVisibility(boolean visible, PageInfoBean page) {
        if (visible) {
            trackPageStart(page);
        } else {
            trackPageEnd(page);
        }
    }

    public void trackPageExpose(PageInfoBean page) {
        record("page_expose", page, null);
    }

    public void trackPageClick(PageInfoBean page) {
        record("page_click", page, null);
    }

    public void trackPageTransition(PageInfoBean page, PageInfoBean otherPage) {
        record("page_transition", page, extra("toPage", otherPage == null ? null : otherPage.getPageType(),
                "toContentId", otherPage == null ? null : otherPage.getContentId()));
    }

    /** How far a page was read (scroll rate 0..1) and after how many seconds. */
    public void trackLocation(PageInfoBean page, double scrollRate, double seconds) {
        record("page_location", page, extra("scrollRate", scrollRate, "seconds", seconds));
    }

    /** What the user did with the content of a page (collect, praise, comment ...). */
    public void trackContentEvent(String name, PageInfoBean page) {
        record(name, page, null);
    }

    public void trackCustomEvent(CustomEventParams params) {
        record("custom", null, null);
    }

    public void trackEventWithCount(String first, String second, String third, int count) {
        record("count_event", null, extra("first", first, "second", second, "third", third, "count", count));
    }

    public void trackListEvent(String name, int number, String label, List<String> items) {
        record(name == null ? "list_event" : name, null, extra("number", number, "label", label, "items", items));
    }

    public void trackStatusEvent(boolean flag, int number, String text) {
        record("status_event", null, extra("flag", flag, "number", number, "text", text));
    }

    public void trackPairEvent(boolean flag, String first, String second) {
        record("pair_event", null, extra("flag", flag, "first", first, "second", second));
    }

    public void trackSingleEvent(String value) {
        record("single_event", null, extra("value", value));
    }
}
