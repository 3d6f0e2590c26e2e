/*
 * Builds analytics page records (PageInfoBean) from several content models and passes them to the
 * analytics layer. The from* builders always return a new bean, stamped with the current
 * AppConstants.pageSource, and leave it empty when their input is null. Most reporting methods
 * first run fillPageInfo, which stamps the page source again and passes the title through
 * CountFormatter.format. They then hand the same bean, changed in place, to a single
 * AnalyticsFacade or AnalyticsManager call. A caller that reuses one bean across several reports
 * therefore sends whatever page source is current at each report.
 */
package app.util;

import android.text.TextUtils;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.util2.CountFormatter;

import app.user.UserManager;

import app.api.AppConstants;

import app.tracking.AnalyticsFacade;
import app.tracking.AnalyticsManager;
import app.tracking.AnalyticsFacade;

/**
 * 埋点信息构建与上报
 */
public class PageInfoTracker {

    // ----- 构建静态埋点信息 -----

    /**
     * 根据新闻文章构建页面埋点实体
     */
    public static PageInfoBean fromNewsArticle(NewsArticleBean articleBean) {
        // The bean is created before the null check, so callers never get null back. A null
        // article yields a bean with no fields set.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (articleBean != null) {
            pageInfoBean.setChannelId(articleBean.getChannelId());
            pageInfoBean.setContentId(articleBean.getId());
            pageInfoBean.setTitle(articleBean.getTitle());
            pageInfoBean.setUrl(articleBean.getUrl());
            pageInfoBean.setPublishTime(articleBean.getPublishTime());
            pageInfoBean.setContentType(articleBean.getContentType());
            // The page source is read from a shared static when the bean is built. The fill step
            // reads it again at report time, so a later change to that static wins.
            pageInfoBean.setPageSource(AppConstants.pageSource);
        }
        return pageInfoBean;
    }

    /**
     * 根据资讯弹层信息构建页面埋点实体
     */
    public static PageInfoBean fromPopData(PopDataBean popDataBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (popDataBean != null) {
            pageInfoBean.setContentId(popDataBean.getContentId());
            pageInfoBean.setTitle(popDataBean.getTitle());
            pageInfoBean.setUrl(popDataBean.getOutUrl());
            // The start time is formatted into a "yyyy-MM-dd HH:mm:ss" string through
            // TimeFormatter. The other builders copy the publish time from their input unchanged.
            pageInfoBean.setPublishTime(TimeFormatter.format(
                    popDataBean.getStartTime(), "yyyy-MM-dd HH:mm:ss"
            ));
            pageInfoBean.setContentType(popDataBean.getContentType());
            pageInfoBean.setPageSource(AppConstants.pageSource);
        }
        return pageInfoBean;
    }

    /**
     * 根据自媒体信息构建页面埋点实体
     */
    public static PageInfoBean fromMedia(MediaBean mediaBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            pageInfoBean.setContentId(mediaBean.getId());
            pageInfoBean.setContentType(mediaBean.getContentType());
            pageInfoBean.setTitle(mediaBean.getTitle());
            pageInfoBean.setUrl(mediaBean.getUrl());
            pageInfoBean.setPublishTime(mediaBean.getPublishTime());
            // Of the four builders, only this one sets a media id.
            pageInfoBean.setMediaId(mediaBean.getMediaId());
            pageInfoBean.setPageSource(AppConstants.pageSource);
        }
        return pageInfoBean;
    }

    /**
     * 根据新闻专题信息构建页面埋点实体
     */
    public static PageInfoBean fromNewsTopic(NewsTopicBean topicBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (topicBean != null) {
            pageInfoBean.setContentId(topicBean.getId());
            // Every topic gets the fixed content type 6; the value is not read from the topic
            // bean.
            pageInfoBean.setContentType(6);
            pageInfoBean.setTitle(topicBean.getTitle());
            pageInfoBean.setUrl(topicBean.getUrl());
            pageInfoBean.setPublishTime(topicBean.getPublishTime());
            pageInfoBean.setPageSource(AppConstants.pageSource);
        }
        return pageInfoBean;
    }

    // ----- 构建动态埋点信息 -----

    public static void trackPageInfo(PageInfoBean pageInfoBean) {

    }

    /**
     * 补全页面埋点信息
     */
    public static void fillPageInfo(PageInfoBean pageInfoBean) {
        // A null bean is skipped here without error, and the calling report method still forwards
        // null to the analytics call.
        if (pageInfoBean != null) {
            pageInfoBean.setPageSource(AppConstants.pageSource);
            // This runs on every report, so a bean that is reported several times has its title
            // passed through CountFormatter.format again on each report.
            pageInfoBean.setTitle(CountFormatter.format(pageInfoBean.getTitle()));
        }
    }

    // ----- 上报埋点 -----

    /**
     * 补全埋点信息后上报页面开始
     */
    public static void trackPageView(PageInfoBean pageInfoBean) {
        // The fill must happen first, because the facade receives the same bean object that the
        // fill changes.
        fillPageInfo(pageInfoBean);
        AnalyticsFacade.trackPageStart(pageInfoBean);
    }

    /**
     * 补全埋点信息后上报页面可见性
     *
     * @param isCurrent 标志位
     * @param pageInfoBean    页面埋点信息，由 {@link #fromNewsArticle} 等构建
     */
    public static void trackPageViewWithFlag(boolean isCurrent, PageInfoBean pageInfoBean) {
        fillPageInfo(pageInfoBean);
        // isCurrent is forwarded unchanged to trackPageVisibility, together with the filled bean.
        AnalyticsFacade.trackPageVisibility(isCurrent, pageInfoBean);
    }

    /**
     * 补全埋点信息后上报点击
     */
    public static void trackPageExit(PageInfoBean pageInfoBean) {
        fillPageInfo(pageInfoBean);
        // After the fill, the bean is reported through AnalyticsFacade.trackPageClick.
        AnalyticsFacade.trackPageClick(pageInfoBean);
    }

    /**
     * 补全埋点信息后上报收藏（详情页收藏时）
     */
    public static void clearPageInfo(PageInfoBean pageInfoBean) {
        // Delegates entirely to trackPageExit, so it fills the bean and sends the same click
        // report.
        trackPageExit(pageInfoBean);
    }

    // ----- 页面开始结束埋点 -----

    /**
     * 上报待发数据
     */
    public static void trackPageStart() {
        // Takes no bean and only asks the facade to flush pending data.
        AnalyticsFacade.flush();
    }

    /**
     * 触发会话结束埋点
     */
    public static void trackPageEnd() {
        // Only asks the facade to stop its session; no bean is involved.
        AnalyticsFacade.stopSession();
    }

    /**
     * 补全埋点信息后上报，时长按秒计算
     */
    public static void trackPageDuration(PageInfoBean item, double scrollRate, long startTs) {
        fillPageInfo(item);
        // The duration is the absolute difference between now and startTs in milliseconds, divided
        // by 1000.0. For example, a startTs 12,500 ms before now gives 12.5 seconds. Math.abs
        // keeps the value positive if startTs lies ahead of the clock. scrollRate is forwarded
        // unchanged.
        AnalyticsFacade.trackLocation(item, scrollRate, Math.abs(System.currentTimeMillis() - startTs) / 1000.0);
    }

    // ----- 单次曝光事件埋点 -----

    /**
     * 补全埋点信息后上报曝光，分类值为0时不上报
     */
    public static void trackPageEvent(PageInfoBean pageInfoBean) {
        // Repeats fillPageInfo's two steps inline so that the category test can return before any
        // report is sent.
        if (pageInfoBean != null) {
            pageInfoBean.setPageSource(AppConstants.pageSource);
            pageInfoBean.setTitle(CountFormatter.format(pageInfoBean.getTitle()));
            // A category of 0 (or none) skips the report. A null bean skips the fill but is still
            // passed to trackPageExpose.
            if (TextUtils.isEmpty(pageInfoBean.getCategoryId()) || "0".equals(pageInfoBean.getCategoryId())) return;
        }

        // For a non-null bean, execution reaches here only when the category id is non-empty and
        // not "0".
        AnalyticsFacade.trackPageExpose(pageInfoBean);
    }

    /**
     * 补全埋点信息后上报收藏
     */
    public static void trackCollect(PageInfoBean pageInfoBean) {
        fillPageInfo(pageInfoBean);
        // Content events such as "collect" go through the AnalyticsManager singleton rather than
        // AnalyticsFacade.
        AnalyticsManager.getInstance().trackContentEvent("collect", pageInfoBean);
    }

    /**
     * 补全埋点信息后上报点赞（praise 为 false 时是取消点赞）
     */
    public static void trackPraise(boolean praise, PageInfoBean pageInfoBean) {
        fillPageInfo(pageInfoBean);
        // The praise flag picks the event name: true sends "praise" and false sends
        // "cancel_praise".
        AnalyticsManager.getInstance().trackContentEvent(praise ? "praise" : "cancel_praise", pageInfoBean);
    }

    /**
     * 补全埋点信息后上报评论
     */
    public static void trackComment(PageInfoBean pageInfoBean) {
        fillPageInfo(pageInfoBean);
        AnalyticsManager.getInstance().trackContentEvent("comment", pageInfoBean);
    }

    /**
     * 页面切换
     *
     * @param start   页面切换之前页面详细内容
     * @param destion 页面切换到的页面详细信息
     */
    public static void trackPageSwitch(PageInfoBean start, PageInfoBean destion) {
        fillPageInfo(start);
        // Only the start bean is filled. destion is forwarded as given, so its page source and
        // title are whatever its builder set.
        AnalyticsFacade.trackPageTransition(start, destion);
    }

    /**
     * 单次事件埋点
     *
     * @param curActionName 当前事件
     */
    public static void trackEvent(String curActionName) {
        // Sends the event name with 0 and two nulls for the remaining arguments.
        AnalyticsFacade.trackListEvent(curActionName, 0, null, null);
    }

    /**
     * 触发内容相关事件
     *
     * @param isCurrent 标志位
     * @param action    内容相关参数
     * @param label     内容相关参数值
     */
    public static void trackEventWithFlag(boolean isCurrent, int action, String label) {
        // All three arguments are forwarded unchanged to trackStatusEvent.
        AnalyticsFacade.trackStatusEvent(isCurrent, action, label);
    }

    /**
     * 搜索词统计
     */
    public static void trackSearch(String keyword) {
        AnalyticsFacade.trackSingleEvent(keyword);
    }

    /**
     * 更新用户信息
     */
    public static void updateUserInfo() {
        // Reads the current user from UserManager. If no user is present, nothing is reported and
        // the facade's user id is left as it was.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        if (userInfoBean != null) {
            // Sets the facade's user id first, then sends the id, username, phone and sex through
            // trackEventWithCount.
            AnalyticsFacade.setUserId(userInfoBean.getId());
            AnalyticsFacade.trackEventWithCount(
                    userInfoBean.getId(),
                    userInfoBean.getUsername(),
                    userInfoBean.getPhone(),
                    userInfoBean.getSex()
            );
        }
    }
}
