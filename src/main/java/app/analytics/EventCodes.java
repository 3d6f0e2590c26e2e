/*
 * Holds the event code strings passed to the SDK and also serves as an annotation on String
 * parameters that take one of them.
 */
package app.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is gone after compilation, so any String is accepted at
 * runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventCodes {
    String CODE_CLIENT_START = "AS0000";
    String CODE_NAV_CLICK = "10001";
    String CODE_SEARCH_TAP = "A0013";
    String CODE_CHANNEL_SWITCH = "20001";
    String CODE_NEWS_LIST_CLICK = "20002";

    String CODE_CHANNEL_SWITCH_OTHER = "20003";
    String CODE_FUNCTION_BUTTON = "20005";
    String CODE_OPEN_SECOND_FLOOR = "20006";
    String CODE_CHANNEL_DURATION = "APS0021";
    String CODE_COMMENT_SEND = "A0023";
    /**
     * Shared by news praise and both comment-praise events; the event name and page type tell them
     * apart.
     */
    String CODE_PRAISE = "A0021";
    String CODE_FAVORITE = "A0024";
    String CODE_UNFAVORITE = "A0124";
    String CODE_SHARE = "A0022";
    String CODE_COPY_LINK = "A0030";
    String CODE_PAGE_DURATION = "APS0010";
    /**
     * Same value as CODE_COMMENT_SEND, so events under either code cannot be told apart once sent.
     */
    String CODE_ARTICLE_COMMENT = "A0023";
    String CODE_COMMENT_DELETE = "A0123";
    String CODE_SERVICE_CLICK = "30001";
    String CODE_SERVICE_DURATION = "APS0007";
    String CODE_PUSH_OPEN = "40001";

    // 高分任务点击
    String CODE_HIGH_SCORE_CLICK = "A0031";
    // 首页搜索点击
    String CODE_HOME_SEARCH_CLICK = "A0032";
    // 顶部导航切换
    String CODE_TOP_NAV_SWITCH = "A0033";
}
