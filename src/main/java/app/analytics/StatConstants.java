/*
 * Groups the string constants used in event payloads: JSON key names, page types, event names and
 * push actions.
 */
package app.analytics;

public interface StatConstants {
    /**
     * Analytics reads only ACCOUNT_ID from this group. EventBuilder writes the other keys as its
     * own literals, so editing them here does not change the payload.
     */
    interface ParamKeyConstants {
        String EVENT_NAME = "EventName";
        String EVENT_ACTION = "EventAction";
        String PAGE_TYPE = "PageType";
        String EVENT_OBJECT_ID = "EventObjectId";
        String SELF_OBJECT_ID = "SelfObjectId";
        String CHANNEL_CLASS_ID = "EventChannelClassId";
        String CHANNEL_CLASS_NAME = "EventChannelClassName";
        String EVENT_OBJECT_NAME = "EventObjectName";
        String LINK_URL = "EventLinkUrl";
        String EVENT_OBJECT_TYPE = "EventObjectType";
        String SERVICE_ID = "ServiceId";
        String SERVICE_NAME = "ServiceName";
        String SEARCH_WORD = "EventSearchWord";
        String OBJECT_CLASS_ID = "EventObjectClassId";
        String OBJECT_CLASS_NAME = "EventObjectClassName";
        String PAGE_PERCENT = "EventPagePercent";
        String ACCOUNT_ID = "account_id";
    }

    /**
     * Values sent as PageType; Analytics.trackFavorite repeats the NEWS_DETAIL_PAGE value as a
     * literal.
     */
    interface PageNameConstants {
        String HOME_PAGE = "首页";
        String NEWS_DETAIL_PAGE = "新闻详情页";
        String COMMENT_PAGE = "评论页";
        String SERVICE_PAGE = "服务";
        String NOTIFICATION_BAR = "通知栏";
    }

    interface EventNameConstants {
        String CLIENT_START = "客户端启动";
        String NAV_BAR_CLICK = "导航栏点击";
        String SEARCH_CLICK = "点击搜索";
        String CHANNEL_SWITCH = "频道切换";
        String NEWS_LIST_CLICK = "新闻列表点击";
        String CHANNEL_DURATION = "频道停留时长";
        String ARTICLE_COMMENT_SUCCESS = "文章评论成功";
        String CLICK_LIKE = "点击点赞";
        String CLICK_FAVORITE = "点击收藏";
        String CANCEL_FAVORITE = "取消收藏";
        /**
         * Format pattern: String.format in trackShareSuccess puts the share action in place of %s.
         */
        String SHARE_SUCCESS = "分享到%s成功";
        String COPY_LINK = "复制链接";
        String PAGE_DURATION = "页面停留时长";
        String COMMENT_POSTED = "发表评论成功";
        String COMMENT_LIKE = "评论点赞";
        String COMMENT_DELETE = "删除评论";
        String SERVICE_CLICK = "点击服务";
        String SERVICE_DURATION = "服务页停留时长";
        String PUSH_MESSAGE_OPEN = "推送消息打开";
        String HOME_HIGH_SCORE_CLICK = "首页高分任务点击";
        String HOME_SEARCH_CLICK = "首页搜索点击";
        String TOP_NAV_SWITCH = "顶部导航切换";
        String FUNCTION_BUTTON_CLICK = "功能按钮点击";
        String OPEN_SECOND_FLOOR = "打开二楼";
    }

    /**
     * Sent as EventAction by Analytics.trackPushOpen.
     */
    interface PushConstants {
        String PUSH_OPEN = "推送打开";
    }
}
