/*
 * Static entry points for app-wide analytics. Each method fetches AnalyticsManager.getInstance()
 * on every call and forwards its arguments, unchanged and in the same order, to the manager method
 * of the same name. The facade holds no state and checks nothing, so any validation, session
 * handling or required call order belongs to the manager. Callers can record page lifecycle,
 * locations, custom events and a few fixed-shape events without holding a manager reference.
 */
package app.tracking;

import android.app.Application;

import com.dravator.module_uar.bean.param.CustomEventParams;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.List;

public class AnalyticsFacade {
    /**
     * first and second reach the manager's init untouched, and nulls are not filtered here.
     */
    public static void init(Application application, String first, String second) {
        AnalyticsManager.getInstance().init(application, first, second);
    }

    public static void setUserId(String userId) {
        AnalyticsManager.getInstance().setUserId(userId);
    }

    /**
     * count is passed on as an int; zero or negative values are not rejected at this layer.
     */
    public static void trackEventWithCount(String first, String second, String third, int count) {
        AnalyticsManager.getInstance().trackEventWithCount(first, second, third, count);
    }

    public static void flush() {
        AnalyticsManager.getInstance().flush();
    }

    /**
     * ForegroundTracker calls the manager's stopSession directly, so both paths end in the same
     * method on the same instance.
     */
    public static void stopSession() {
        AnalyticsManager.getInstance().stopSession();
    }

    public static void trackLocation(PageInfoBean pageInfo, double latitude, double longitude) {
        AnalyticsManager.getInstance().trackLocation(pageInfo, latitude, longitude);
    }

    public static void trackPageStart(PageInfoBean pageInfo) {
        AnalyticsManager.getInstance().trackPageStart(pageInfo);
    }

    public static void trackPageVisibility(boolean visible, PageInfoBean pageInfo) {
        AnalyticsManager.getInstance().trackPageVisibility(visible, pageInfo);
    }

    public static void trackPageEnd(PageInfoBean pageInfo) {
        AnalyticsManager.getInstance().trackPageEnd(pageInfo);
    }

    public static void trackPageExpose(PageInfoBean pageInfo) {
        AnalyticsManager.getInstance().trackPageExpose(pageInfo);
    }

    public static void trackPageTransition(PageInfoBean pageInfo, PageInfoBean otherPageInfo) {
        AnalyticsManager.getInstance().trackPageTransition(pageInfo, otherPageInfo);
    }

    public static void trackPageClick(PageInfoBean pageInfo) {
        AnalyticsManager.getInstance().trackPageClick(pageInfo);
    }

    public static void trackCustomEvent(CustomEventParams params) {
        AnalyticsManager.getInstance().trackCustomEvent(params);
    }

    /**
     * The items list is passed by reference; the facade does not copy it.
     */
    public static void trackListEvent(String first, int number, String second, List<String> items) {
        AnalyticsManager.getInstance().trackListEvent(first, number, second, items);
    }

    public static void trackStatusEvent(boolean flag, int number, String text) {
        AnalyticsManager.getInstance().trackStatusEvent(flag, number, text);
    }

    public static void trackPairEvent(boolean flag, String first, String second) {
        AnalyticsManager.getInstance().trackPairEvent(flag, first, second);
    }

    public static void trackSingleEvent(String value) {
        AnalyticsManager.getInstance().trackSingleEvent(value);
    }
}
