package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.bridge.WebNavigator;
import app.channel.ChannelUtil;
import app.channel.ExposureTracker;
import app.router.RouterHelper;
import app.tracking.TrackEvents;
import app.user.UserManager;
import app.util2.AppUtils;
import app.util2.SpUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.dravator.basic.common.service.OneLoginService;

/**
 * Opens every screen of the app: the detail of a news item by its content type, channels,
 * search, web pages, media accounts, comments, services, login, and any screen by its route.
 *
 * <p>Content types: 1 article, 2 picture set, 4 video, 5 audio (the article page), 6 topic, 7 live,
 * 8-10 activity (vote, survey), 11/15 media-account article/audio, 13/14 media-account video, 17/18 media-account
 * live, 20 style card, 22/23 radio and television, 30 a linked page, 53 live (new style).
 */
public class RouteNavigator {

    public static final String LOGIN_PATH = "/me/loginByPhone";
    public static final String MAIN_PATH = "/main/main";
    public static final String WEB_PATH = "/main/url";

    /** Extras of the main screen: which bottom tab, and which channel in it, to show. */
    public static final String EXTRA_FOOT_INDEX = "FOOT_INDEX";
    public static final String EXTRA_CHANNEL_INDEX = "CHANNEL_INDEX";

    private static final RouteNavigator INSTANCE = new RouteNavigator();

    public static RouteNavigator getInstance() {
        return INSTANCE;
    }

    /** A postcard of the route (the RouterHelper API under this name). */
    public Postcard build(String path) {
        return RouterHelper.getInstance().build(path);
    }

    // Routes

    public static Postcard getPostcard(String path) {
        return RouterHelper.getInstance().build(path);
    }

    public static void openRoute(String path) {
        RouterHelper.getInstance().build(path).navigation();
    }

    public static void navigateRoute(String path, Bundle bundle) {
        Postcard postcard = RouterHelper.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        postcard.navigation();
    }

    public static void navigate(String path, Bundle bundle) {
        navigateRoute(path, bundle);
    }

    public static void openRouteBundle(String path, Context context, Bundle bundle) {
        Postcard postcard = RouterHelper.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        postcard.navigation(context);
    }

    public static void startRouteForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        Postcard postcard = RouterHelper.getInstance().build(path);
        if (bundle != null) {
            postcard.with(bundle);
        }
        postcard.navigation(activity, requestCode);
    }

    /** Opens the route's activity for a result that comes back to the fragment. */
    public static void startFragmentForResult(Fragment fragment, String path, Bundle bundle, int requestCode) {
        Class<?> target = getDestinationClass(path);
        if (target == null || fragment.getContext() == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(fragment.getContext(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The class the route names (filled in from the route tables), or null for an unknown route. */
    public static Class<?> getDestinationClass(String path) {
        Postcard postcard = RouterHelper.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
        } catch (RuntimeException e) {
            return null;
        }
        return postcard.getDestination();
    }

    public static Class<?> getActivityClass(String path) {
        return getDestinationClass(path);
    }

    public static Fragment getFragmentByPath(String path) {
        Object target = RouterHelper.getInstance().build(path).navigation();
        return target instanceof Fragment ? (Fragment) target : null;
    }

    /** The texts joined by commas (picture lists of the picture screen). */
    public static String joinStrings(List<String> items) {
        return items == null ? "" : TextUtils.join(",", items);
    }

    // Login

    public static Postcard getLoginPostcard() {
        Postcard postcard = RouterHelper.getInstance().build(LOGIN_PATH);
        LogisticsCenter.completion(postcard);
        return postcard;
    }

    public static Postcard getLoginPostcardWithBundle(Bundle bundle) {
        Postcard postcard = getLoginPostcard();
        if (bundle != null) {
            postcard.with(bundle);
        }
        return postcard;
    }

    public static void gotoLogin(Context context) {
        RouterHelper.getInstance().build(LOGIN_PATH).navigation(context);
    }

    public static void toLogin(Context context) {
        gotoLogin(context);
    }

    public static void startLogin(Context context) {
        gotoLogin(context);
    }

    /** True when a user is signed in; otherwise the login page opens and false comes back. */
    public static boolean checkLogin() {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        gotoLogin(null);
        return false;
    }

    /** True (and the login page opens) when nobody is signed in: the caller stops there. */
    public static boolean rejectIfNotLoggedIn() {
        return !checkLogin();
    }

    /** The route for a signed-in user; the login page otherwise. */
    public static void openRouteLogin(String path) {
        if (checkLogin()) {
            openRoute(path);
        }
    }

    public static void openUrlLogin(String path) {
        openRouteLogin(path);
    }

    /**
     * One-click login (the carrier's number). onSuccess runs once signed in; closeOnOtherLogin,
     * when given, closes once the user goes on to the code or password login instead.
     */
    public static void oneLoginAuth(Context context, Function0<Unit> onSuccess, Activity closeOnOtherLogin) {
        OneLoginService service = oneLoginService();
        if (service == null) {
            return;
        }
        if (closeOnOtherLogin != null) {
            service.oneLogin(context, () -> {
                closeOnOtherLogin.finish();
                return Unit.INSTANCE;
            });
        } else {
            service.oneLoginForResult(context, onSuccess, NOTHING, NOTHING);
        }
    }

    public static void oneLoginAuthKt(Context context, Function0<Unit> onSuccess) {
        OneLoginService service = oneLoginService();
        if (service != null) {
            service.oneLoginForResult(context, onSuccess, NOTHING, NOTHING);
        }
    }

    /** A login outcome nobody waits for (the login screen's result callbacks are Kotlin's, never null). */
    private static final Function0<Unit> NOTHING = () -> Unit.INSTANCE;

    private static OneLoginService oneLoginService() {
        return (OneLoginService) RouterHelper.getInstance().build("/onelogin/service/OneLoginService").navigation();
    }

    // Web pages

    /** The app's web page (/main/url) with the url; links the app knows open natively. */
    public static void openUrl(Context context, String url) {
        WebNavigator.openUrl(context, "", url, "", null);
    }

    public static void openWebPage(Context context, String url, PageInfoBean pageInfo) {
        openWebInternal(context, WebNavigator.WEB_TYPE_PAGE, url, pageInfo, true, false);
    }

    /**
     * The web page with the url as it is (no native routing): the page type of WebBean, the
     * page's tracking info, whether the title comes from the page, and whether a user must be
     * signed in first.
     */
    public static void openWebInternal(Context context, int type, String url, PageInfoBean pageInfo,
                                       boolean htmlTitle, boolean loginRequired) {
        if (TextUtils.isEmpty(url) || (loginRequired && !checkLogin())) {
            return;
        }
        Postcard postcard = RouterHelper.getInstance().build(WEB_PATH)
                .withParcelable("web_bean", new WebBean(type, "", url))
                .withBoolean("getHtmlTitle", htmlTitle);
        if (pageInfo != null) {
            postcard.withParcelable("page_info", pageInfo);
        }
        postcard.navigation(context);
    }

    /** The points (green score) page of the configuration. */
    public static void openGreenScore(Context context) {
        openUrl(context, SpUtils.getString(AppUtils.getAppContext(), "greenScoreUrl"));
    }

    // News

    public static void openNews(Context context, NewsItemBean bean) {
        open(context, bean, null, null, null);
    }

    public static void openNewsWithAudio(Context context, NewsItemBean bean, AudioBean audioBean) {
        open(context, bean, audioBean, null, null);
    }

    public static void openNewsWithChannel(Context context, NewsItemBean bean, AudioBean audioBean,
                                           String channelId, String channelName) {
        open(context, bean, audioBean, channelId, channelName);
    }

    public static void openNewsInChannel(Context context, NewsItemBean bean, AudioBean audioBean, ChannelBean channel) {
        open(context, bean, audioBean, channel == null ? null : channel.getId(), channel == null ? null : channel.getName());
    }

    /** A news item tapped in a list (the tapped row is view). */
    public static void openNewsFromView(View view, Context context, NewsItemBean bean, AudioBean audioBean, ChannelBean channel) {
        openNewsInChannel(context, bean, audioBean, channel);
    }

    public static void openNewsFromViewFlag(View view, Context context, NewsItemBean bean, AudioBean audioBean,
                                            ChannelBean channel, boolean flag) {
        openNewsInChannel(context, bean, audioBean, channel);
    }

    public static void openNewsFromViewChannel(View view, Context context, NewsItemBean bean, AudioBean audioBean,
                                               String channelId, String channelName) {
        open(context, bean, audioBean, channelId, channelName);
    }

    /** A news item known by its id and content type only. */
    public static void openNewsById(Context context, String id, int contentType, int listPattern, String title) {
        NewsItemBean bean = new NewsItemBean(id, contentType);
        bean.setTitle(title);
        open(context, bean, null, null, null);
    }

    public static void openContent(Context context, String id, int contentType, int listPattern, String title) {
        openNewsById(context, id, contentType, listPattern, title);
    }

    /** A live of a news list: its live room, in the state the list gives (1 preview, 2 on air, 3 replay). */
    public static void openLiveNews(Context context, NewsItemBean bean) {
        if (bean == null) {
            return;
        }
        RouterHelper.getInstance().build("/news/liveDetail")
                .withString("contentId", bean.getId())
                .withInt("liveState", bean.getLiveBean() != null ? bean.getLiveBean().getState() : 0)
                .withString("channelId", bean.getChannelId())
                .withString("channelName", bean.getChannelName())
                .navigation(context);
    }

    /** A live of the new live lists: its live room. */
    public static void openLiveNews(Context context, LiveNewBean bean) {
        if (bean == null) {
            return;
        }
        RouterHelper.getInstance().build("/news/liveDetail")
                .withString("contentId", bean.getId())
                .withInt("liveState", bean.getLiveState())
                .withString("channelId", bean.getChannelId())
                .withString("channelName", bean.getChannelName())
                .navigation(context);
    }

    private static void open(Context context, NewsItemBean bean, AudioBean audioBean, String channelId, String channelName) {
        if (bean == null) {
            return;
        }
        ExposureTracker.markRead(AppUtils.getAppContext(), bean.getId());
        BrowseHistoryRecorder.opening(bean);
        String cid = !TextUtils.isEmpty(channelId) ? channelId : bean.getChannelId();
        String cname = !TextUtils.isEmpty(channelName) ? channelName : bean.getChannelName();
        NewsArticleBean article = bean.getArticleBean();
        if (article != null && article.getLinkType() != 0 && !TextUtils.isEmpty(article.getUrl())) {
            WebNavigator.openUrl(context, bean.getTitle(), article.getUrl(), "", null);
            return;
        }
        Postcard postcard;
        switch (bean.getContentType()) {
            case 2:
                postcard = RouterHelper.getInstance().build("/news/photoDetail")
                        .withString("mArticleId", bean.getId())
                        .withInt("mPhotoType", 1);
                break;
            case 4:
                postcard = RouterHelper.getInstance().build("/news/videoDetail")
                        .withString("contentId", bean.getId())
                        .withInt("contentType", bean.getContentType())
                        .withParcelable("newsItemBean", bean);
                break;
            case 6:
                postcard = RouterHelper.getInstance().build("/news/TopicDetailBActivity")
                        .withString("contentId", bean.getId())
                        .withInt("isChild", bean.getIsChild())
                        .withString("title", bean.getTitle())
                        .withString("url", bean.getUrl())
                        .withString("channelId", cid)
                        .withString("channelName", cname);
                break;
            case 7:
            case 53:
                openLiveNews(context, bean);
                return;
            case 11:
            case 15:
                postcard = RouterHelper.getInstance().build("/subscribe/contentDetailActivity")
                        .withParcelable("newsItemBean", bean);
                break;
            case 13:
            case 14:
                postcard = RouterHelper.getInstance().build("/subscribe/videoDetailActivity")
                        .withString("cId", bean.getId())
                        .withParcelable("live_media_bean", bean.getMediaBean());
                break;
            case 17:
            case 18:
                openMedia(bean.getMediaBean());
                return;
            case 20:
                postcard = RouterHelper.getInstance().build("/news/NewsFlashActivity")
                        .withString("contentId", bean.getId())
                        .withParcelable("styleCardBean", bean.getStyleCardBean());
                break;
            case 8:
            case 9:
            case 10:
                postcard = RouterHelper.getInstance().build("/news/voteDetail")
                        .withString("contentId", bean.getId())
                        .withInt("contentType", bean.getContentType())
                        .withString("webUrl", bean.getUrl());
                break;
            case 30:
                WebNavigator.openUrl(context, bean.getTitle(), bean.getUrl(), "", null);
                return;
            default:
                postcard = RouterHelper.getInstance().build("/news/webDetail")
                        .withString("contentId", bean.getId())
                        .withInt("contentType", bean.getContentType())
                        .withParcelable("newsItemBean", bean);
                break;
        }
        if (!TextUtils.isEmpty(cid)) {
            postcard.withString("channelId", cid);
        }
        if (!TextUtils.isEmpty(cname)) {
            postcard.withString("channelName", cname);
        }
        if (audioBean != null) {
            postcard.withInt("fromType", audioBean.getFromType());
        }
        postcard.navigation(context);
    }

    /** The pop-up news of the home page: its link, else its news item. */
    public static void openPopData(Context context, PopDataBean popData) {
        if (popData == null) {
            return;
        }
        if (!TextUtils.isEmpty(popData.getOutUrl())) {
            WebNavigator.openUrl(context, popData.getTitle(), popData.getOutUrl(), "", null);
        } else {
            openNewsById(context, popData.getContentId(), popData.getContentType(), 0, popData.getTitle());
        }
    }

    /** A report (picture or video post) of a live. */
    public static void openLiveReport(LiveReportBean item) {
        if (item == null) {
            return;
        }
        RouterHelper.getInstance().build("/main/LiveReportActivity")
                .withString("contentId", item.getId())
                .navigation();
    }

    // Lists of videos and audio

    /** The videos of a list, from the tapped one on (full-screen video list). */
    public static void openVideoList(ArrayList<NewsItemBean> list, int position, int pageNum, ChannelBean channel) {
        RouterHelper.getInstance().build("/news/VideoListDark")
                .withParcelableArrayList("list", list)
                .withInt("position", position)
                .withInt("pageNum", pageNum)
                .withParcelable("channel", channel)
                .navigation();
    }

    /** Short videos of a channel, swiped vertically from the tapped one. */
    public static void openShortVideoList(ArrayList<NewsItemBean> list, int position, String channelId, String channelName,
                                          boolean single, int pageSize, int pageNum, int fromType) {
        openShortVideoDetail(list, position, channelId, channelName, single, pageSize, pageNum, fromType, "");
    }

    public static void openShortVideoDetail(ArrayList<NewsItemBean> list, int position, String channelId, String channelName,
                                            boolean single, int pageSize, int pageNum, int fromType, String styleCardId) {
        // The short-video list reads the list from NewsListHolder and the position and page
        // under mPosition and page_num.
        NewsListHolder.INSTANCE.setNews(list);
        RouterHelper.getInstance().build("/main/ShortVideoDetailActivity")
                .withInt("mPosition", position)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .withBoolean("single", single)
                .withInt("pageSize", pageSize)
                .withInt("page_num", pageNum)
                .withInt("fromType", fromType)
                .withString("styleCardId", styleCardId)
                .navigation();
    }

    /** The news of a topic channel, opened at the tapped one. */
    public static void openNewsList(ArrayList<NewsItemBean> list, int position, String topicId, String title) {
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        openNews(AppUtils.getAppContext(), list.get(position));
    }

    /** The audio page (its list and the list audio player), from the item at index. */
    public static void playAudioList(List<NewsItemBean> list, int index, boolean showList) {
        RouterHelper.getInstance().build("/news/AudioDetail")
                .withParcelableArrayList("audioList", list == null ? new ArrayList<>() : new ArrayList<>(list))
                .withInt("position", index)
                .withBoolean("showList", showList)
                .navigation();
    }

    public static void playAudioInChannel(ArrayList<NewsItemBean> list, int position, boolean showList, ChannelBean channel) {
        playAudioList(list, position, showList);
    }

    // Comments

    /** All comments of an article. */
    public static void openNewsCommentsPage(CommentActionBean action, Activity activity, PageInfoBean pageInfo) {
        openNewsComments(action, activity, pageInfo, false);
    }

    public static void openNewsComments(CommentActionBean action, Activity activity, PageInfoBean pageInfo, boolean isMediaNews) {
        RouterHelper.getInstance().build("/news/NewsCommentsActivity")
                .withParcelable("comment_article", action)
                .withParcelable("comment_pageinfo", pageInfo)
                .withBoolean("isMediaNews", isMediaNews)
                .navigation(activity, 10001);
    }

    /** All comments of a media-account post. */
    public static void openMComments(CommentActionBean action, Activity activity, PageInfoBean pageInfo) {
        openNewsComments(action, activity, pageInfo, true);
    }

    /** One comment with its replies. */
    public static void openCommentDetail(CommentActionBean action, Activity activity, PageInfoBean pageInfo) {
        RouterHelper.getInstance().build("/news/NewsCommentDetailActivity")
                .withParcelable("comment_article", action)
                .withParcelable("comment_pageinfo", pageInfo)
                .navigation(activity, 10001);
    }

    // Media accounts

    /** The home page of a media account. */
    public static void openMediaBySource(String mediaId, String sourceType) {
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        int type = 0;
        try {
            type = TextUtils.isEmpty(sourceType) ? 0 : Integer.parseInt(sourceType.trim());
        } catch (NumberFormatException ignored) {
            type = 0;
        }
        RouterHelper.getInstance().build("/subscribe/MediaDetailActivity")
                .withString("mediaId", mediaId)
                .withInt("sourceType", type)
                .navigation();
    }

    public static void openMediaById(String mediaId) {
        openMediaBySource(mediaId, null);
    }

    /**
     * A media account's live (type 18: the vertical live page) or, for anything else, its home page.
     */
    public static void openMedia(MediaBean media) {
        if (media == null) {
            return;
        }
        if (media.getContentType() == 18) {
            RouterHelper.getInstance().build("/subscribe/MediaVerticalVideoActivity")
                    .withParcelable("live_media_bean", media)
                    .navigation();
            return;
        }
        openMediaBySource(media.getMediaId(), String.valueOf(media.getSourceType()));
    }

    /** The author of a detail: the given page when there is one, else the media account. */
    public static void openMediaDetail(String mediaId, String detailType, String url) {
        if (!TextUtils.isEmpty(url)) {
            WebNavigator.openUrl(AppUtils.getAppContext(), "", url, "", null);
        } else {
            openMediaBySource(mediaId, detailType);
        }
    }

    public static void openSubscribe(SubscribeBean subscribe) {
        if (subscribe != null) {
            openMediaBySource(subscribe.getId(), null);
        }
    }

    // Services

    /** A service of the service hall: its page; the click is counted. */
    public static void handleService(Context context, ServiceBean service) {
        if (service == null) {
            return;
        }
        WebNavigator.openUrl(context, service.getServicename(), service.getUrl(), "", null);
        TrackEvents.trackServiceClick(context, service.getServicename(), "服务页");
    }

    /** The service hall. */
    public static void openToolServe(Context context) {
        openFootTool(context, AppTheme.ToolType.serve);
    }

    // Channels and the main screen

    /** A channel on a page of its own; a link channel opens its link. */
    public static void openChannel(Context context, ChannelBean channel) {
        if (channel == null) {
            return;
        }
        if (ChannelBean.CHANNEL_CODE_FLY_CARD.equals(channel.getAlias())) {
            RouterHelper.getInstance().build("/main/FlyCardActivity")
                    .withParcelable("channel", channel)
                    .navigation(context);
            return;
        }
        boolean link = "link".equals(channel.getSourceType()) || channel.getChannelType() == 5;
        if (link && !TextUtils.isEmpty(channel.getLinkUrl())) {
            WebNavigator.openUrl(context, channel.getName(), channel.getLinkUrl(), "", null);
            return;
        }
        RouterHelper.getInstance().build("/main/NewsActivity")
                .withParcelable("channel", channel)
                .navigation(context);
    }

    /** The channel with the alias among the site's channels. */
    public static void openChannelByAlias(Context context, String alias) {
        ChannelBean channel = ChannelUtil.findChannelByAlias(alias);
        if (channel != null) {
            openChannel(context, channel);
        }
    }

    public static void openChannelByIdName(Context context, String channelId, String channelName) {
        ChannelBean channel = ChannelUtil.findChannelById(channelId);
        if (channel == null) {
            channel = new ChannelBean();
            channel.setId(channelId);
            channel.setName(channelName);
            channel.setSourceType("inner");
            channel.setChannelType(2);
        }
        openChannel(context, channel);
    }

    /** The setting of the page the app opens on. */
    public static void openDefaultChannel() {
        openRoute("/me/activity/DefaultChannelActivity");
    }

    /** The channel editor (order and choice of channels). */
    public static void toChannelSetting() {
        openRoute("/news/changeChannel");
    }

    /** The main screen at a bottom tab and a channel of it. */
    public static void openMainWithPositions(Context context, int footIndex, int channelIndex) {
        RouterHelper.getInstance().build(MAIN_PATH)
                .withInt(EXTRA_FOOT_INDEX, footIndex)
                .withInt(EXTRA_CHANNEL_INDEX, channelIndex)
                .navigation(context);
    }

    /** The bottom tab of the tool; when the theme has no such tab, the tool on a page of its own. */
    public static void openFootTool(Context context, AppTheme.ToolType tool) {
        int index = footIndexOf(tool);
        if (index >= 0) {
            openMainWithPositions(context, index, 0);
        } else if (tool == AppTheme.ToolType.serve) {
            openRoute("/main/activity/ServiceActivity");
        } else if (tool == AppTheme.ToolType.search) {
            openHotSearch("", 0);
        }
    }

    /** The first of the tools that the theme has a tab for. */
    public static void openFootTabs(Context context, AppTheme.ToolType first, AppTheme.ToolType second) {
        int index = footIndexOf(first);
        if (index < 0) {
            index = footIndexOf(second);
        }
        if (index >= 0) {
            openMainWithPositions(context, index, 0);
        }
    }

    private static int footIndexOf(AppTheme.ToolType tool) {
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        List<FootListBean> feet = theme == null ? null : theme.getFootList();
        if (feet == null || tool == null) {
            return -1;
        }
        for (int i = 0; i < feet.size(); i++) {
            if (TextUtils.equals(tool.name(), feet.get(i).getToolType())) {
                return i;
            }
        }
        return -1;
    }

    // Search

    /** Search from a bottom tab: the tab's tool, the tab (1-based) of the search page, and whether it is the news tab. */
    public static void openSearch(FootListBean foot, int type, boolean isHomeNews) {
        openSearchKey(foot, type, isHomeNews, "");
    }

    public static void openSearchKey(FootListBean foot, int type, boolean isHomeNews, String key) {
        RouterHelper.getInstance().build("/main/NewSearchActivity")
                .withString("toolType", foot == null ? "" : foot.getToolType())
                .withInt("type", type)
                .withBoolean("is_home_news", isHomeNews)
                .withString("search_key", key == null ? "" : key)
                .navigation();
    }

    /** The results page of a search word (type: 0 news, 1 services, 2 users). */
    public static void openHotSearch(String key, int searchType) {
        RouterHelper.getInstance().build("/main/HotSearchActivity")
                .withString("search_key", key == null ? "" : key)
                .withInt("searchType", searchType)
                .navigation();
    }

    public static void toSearch(String key, int searchType) {
        openHotSearch(key, searchType);
    }

    // E-paper

    public static void openEpaper() {
        openEpaperList(false);
    }

    /** The e-paper; openList opens it at the list of its issues. */
    public static void openEpaperList(boolean openList) {
        RouterHelper.getInstance().build("/main/epaperActivity")
                .withBoolean("openList", openList)
                .navigation();
    }

    static Activity activityOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
