/*
 * Routes link strings to in-app destinations. handleUrl matches a URL against an ordered chain of
 * substring and prefix tests. It either rewrites the URL into a web page, opens a mini program,
 * launches an ARouter route or hands off to handleInnerModule, handleMiniProgram or handleOutLink.
 * Its Boolean result tells the caller whether the link was consumed. parseQuery supplies the query
 * map that most branches read. The member functions live in a companion object and read shared
 * user and theme state through the UserManager and AppThemeInstance singletons.
 */
package app.bridge

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import app.api.UrlApi
import web.gesture.PrivacyAgreementManager
import app.unimp.UniManager
import app.user.UserManager
import app.util.BusinessApi
import app.util.JsBridgeScanner
import app.util.RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.module_uar.bean.param.PageInfoBean
import java.net.URLEncoder
import java.util.TreeSet

/**
 * URL 路由处理
 * 职责：url 解析、内链处理、原生页面跳转、各种特殊 url 格式处理
 */
class UrlRouter {

    companion object {

        /**
         * Builds a name-to-value map from the query part of a URL. Unregistered names are
         * accepted, and values keep every character except NUL. A null input is treated as an
         * empty string and yields an empty map.
         */
        fun parseQuery(query: String?): HashMap<String, String> {
            val params = HashMap<String, String>()
            val sanitizer = UrlQuerySanitizer()
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
            // parseUrl reads only the text after the first '?', so a full URL can be passed in
            // directly. A string without '?' gives no parameters.
            sanitizer.parseUrl(query ?: "")
            val parameterSet = sanitizer.parameterSet
            if (!parameterSet.isEmpty()) {
                val sortedNames = TreeSet(parameterSet)
                for (param in sortedNames) {
                    params[param] = sanitizer.getValue(param)
                }
            }
            return params
        }

        /**
         * Dispatches on the type code. "1" goes to UniManager and "2" goes to WebNavigator. Any
         * other value, including null, does nothing.
         */
        fun openMiniProgram(context: Context, type: String?, code: String?, path: String?) {
            if (type == "1") {
                UniManager.getInstance().openAppAtPath(context, code, path)
            } else if (type == "2") {
                WebNavigator.openMiniProgram(context, code, path)
            }
        }

        /**
         * 处理url链接
         */
        fun openUrl(context: Context, url: String?): Boolean {
            // Same as handleUrl with no page info, so the web pages it opens get a null
            // PageInfoBean.
            return handleUrl(context, url, null)
        }

        /**
         * 处理url链接
         */
        fun handleUrl(context: Context, url: String?, pageInfoBean: PageInfoBean?): Boolean {
            // Branches are tested top to bottom and the first match wins, so order matters. For
            // example, a URL carrying the out-link marker that is also external opens as a news
            // item, not as a web page. True means the link was handled here.
            if (url == null || url.isEmpty()) {
                return false
            } else if (TextUtils.equals(url, "#")) {
                // A bare "#" is reported as handled even though nothing is opened.
                return true
            } else if (url.contains("xhmm-live-h5")) {
                val updateUrl: String
                // Everything before the first '#' (or '?') is dropped and replaced by a fixed
                // prefix, and only the segment up to the next separator is kept. A URL with
                // neither separator is rejected.
                updateUrl = if (url.contains("#")) {
                    val s = url.split("#".toRegex()).toTypedArray()
                    "MediaConvergenceXinhua-LIVE#" + s[1]
                } else if (url.contains("?")) {
                    val s = url.split("\\?".toRegex()).toTypedArray()
                    "MediaConvergenceXinhua-LIVE?" + s[1]
                } else {
                    return false
                }
                // Example: "…xhmm-live-h5/index.html#/room?id=5" becomes
                // "MediaConvergenceXinhua-LIVE#/room?id=5". That string already has '?', so the
                // flags are appended with '&'.
                val separator = if (updateUrl.contains("?")) {
                    "&"
                } else {
                    "?"
                }
                val finalUrl = "$updateUrl${separator}hideTopView=1&showstatusbar=0&statusBarStyle=2"
                RouteNavigator.openWebInternal(context, 4, finalUrl, pageInfoBean, true, false)
                return true
            } else if (url.contains("h5-all-media/index.html#/pages/collect/index")) {
                // The tid is read from the query after the first '?', even though it sits behind
                // the '#' route. Without a tid this branch falls out of the chain and returns
                // false.
                val params = parseQuery(url)
                if (!params.isEmpty() && params.containsKey("tid")) {
                    UniManager.getInstance().openAppAtPath(
                        context,
                        "__UNI__XXXXXXX",
                        "pages/collect/collect?tid=" + params["tid"]
                    )
                    return true
                }
            } else if (handleOutLink(context, url)) {
                return true
            } else if (PrivacyAgreementManager.LinkChecker.isExternal(url)) {
                RouteNavigator.openWebInternal(context, 4, url, pageInfoBean, true, false)
                return true
            } else if (url.startsWith("innerModule:")) {
                handleInnerModule(context, url)
                return true
            } else if (url.startsWith("openMini://")) {
                handleMiniProgram(context, url)
                return true
            } else if (url.trim().toString().contains("hooapp://")) {
                // 跳轉uni小程式
                val start = url.indexOf("//", 0) + 2
                val end = url.indexOf("/", start)
                var appId = if (end != -1) url.substring(start, end) else url.substring(start)
                if (!appId.isNullOrEmpty()) {
                    appId = "__UNI__$appId.wgt"
                    UniManager.getInstance().openAppAtPath(context, appId, url)
                }
                return true
            } else if (url.startsWith("openUniApp://")) {
                // Takes the text between the first and second "//" as the app id.
                val split = url.split("//".toRegex()).toTypedArray()
                UniManager.getInstance().openApp(context, split[1])
                return true
            } else if (url.startsWith("goMineWallet://")) {
                // Logged-out users are sent to login instead, and the wallet route is not retried
                // afterwards. Any "coupon" in the URL opens the coupon tab.
                if (UserManager.getInstance().isLogin) {
                    if (url.contains("coupon")) {
                        ARouter.getInstance().build("/me/activity/WalletActivity")
                            .withInt("goCoupon", 1).navigation()
                    } else {
                        ARouter.getInstance().build("/me/activity/WalletActivity").navigation()
                    }
                } else {
                    RouteNavigator.gotoLogin(context)
                }
                return true
            } else if (url.startsWith("openMediaHome://")) {
                // The segment after "//" must be a plain integer. toInt throws otherwise, and
                // nothing here catches it.
                val arr = url.split("//".toRegex()).toTypedArray()
                ARouter.getInstance().build("/me/PersonHomeActivity")
                    .withInt("m2oId", arr[1].toInt()).navigation()
                return true
            } else if (url.startsWith("Neighbor-")) {
                // Takes the text between the first and second '-'. For example, "Neighbor-ab12"
                // opens the neighborhood page with circleCode=ab12.
                val s = url.split("-".toRegex()).toTypedArray()
                RouteNavigator.openWebPage(context, "https://app-frontend.example/neighborhood/#/home?circleCode=" + s[1], pageInfoBean)
                return true
            } else if (url.contains("gotoRecommendPage")) {
                // Navigates but still returns false, as does the settings branch below.
                RouteNavigator.openDefaultChannel()
                return false
            } else if (url.contains("gotoSetting")) {
                RouteNavigator.openRoute("/me/activity/SettingActivity")
                return false
            } else if (url.contains("xhOpenNewWindow=1")) {
                // The flag is turned off before opening, so if the new page's URL is routed again
                // it no longer matches this branch.
                val urlNew = url.replace("xhOpenNewWindow=1", "xhOpenNewWindow=0")
                RouteNavigator.openWebPage(context, urlNew, pageInfoBean)
                return true
            } else if (url.contains("_ddtarget=push")) {
                // Rewrites the push target value in the same way before opening the page.
                val urlNew = url.replace("_ddtarget=push", "_ddtarget=1")
                RouteNavigator.openWebPage(context, urlNew, pageInfoBean)
                return true
            } else {
                return false
            }
            return false
        }

        /**
         * 处理app内部模块跳转（innerModule:编号[?参数]）
         * innerModule:alias-xxx => 按照栏目别名打开栏目
         * innerModule:tab-xxx => 打开对应的底部tab
         */
        fun handleInnerModule(context: Context, typeWithParam: String) {
            // Strips the prefix and separates the parameters. For example,
            // "innerModule:10?search=abc" gives type "10" and param "search=abc". Only the text
            // between the first and second '?' is kept as param.
            var type = if (typeWithParam.contains("innerModule:")) typeWithParam.split("innerModule:".toRegex()).toTypedArray()[1] else typeWithParam
            var param = ""
            if (type.contains("?")) {
                val parts = type.split("\\?".toRegex()).toTypedArray()
                type = parts[0]
                param = parts[1]
            }
            // Every numbered case returns, so the alias and tab handling below runs only for types
            // that match no number.
            when (type) {
                "1" -> {
                    val channelBean = ChannelBean()
                    channelBean.channelType = 1
                    channelBean.sourceType = "rft"
                    channelBean.rftType = 3
                    RouteNavigator.openChannel(context, channelBean)
                    return
                }
                "2" -> {
                    val channelBean = ChannelBean()
                    channelBean.channelType = 1
                    channelBean.sourceType = "rft"
                    channelBean.rftType = 4
                    RouteNavigator.openChannel(context, channelBean)
                    return
                }
                "3" -> {
                    val channelBean = ChannelBean()
                    channelBean.channelType = 1
                    channelBean.sourceType = "mp"
                    RouteNavigator.openChannel(context, channelBean)
                    return
                }
                "4" -> {
                    if (UserManager.getInstance().isLogin) {
                        // Any non-zero verifyState counts as verified and opens the success
                        // screen.
                        if (UserManager.getInstance().userInfo.verifyState != 0) {
                            ARouter.getInstance().build("/me/activity/PerfectRealNameSuccessActivity").navigation()
                        } else {
                            ARouter.getInstance().build("/me/activity/PerfectRealNameActivity").navigation()
                        }
                    } else {
                        RouteNavigator.gotoLogin(context)
                    }
                    return
                }
                "5" -> {
                    RouteNavigator.openFootTabs(context, AppTheme.ToolType.personal, AppTheme.ToolType.personal2)
                    return
                }
                "6" -> {
                    RouteNavigator.openFootTool(context, AppTheme.ToolType.news)
                    return
                }
                "7" -> {
                    // The scanner and the media page below act only when the context is a
                    // BaseActivityKt; otherwise the link is ignored silently.
                    if (context is BaseActivityKt) {
                        JsBridgeScanner.scanBridge(context)
                    }
                    return
                }
                "8" -> {
                    if (context is BaseActivityKt) {
                        if (UserManager.getInstance().isLogin) {
                            BusinessApi.openMediaPage(context, 2, UserManager.getInstance().userInfo.m2oId)
                        } else {
                            // The m2oId is read inside the login callback, so it belongs to the
                            // user who has just signed in.
                            RouteNavigator.oneLoginAuthKt(context) {
                                val m2oId = UserManager.getInstance().userInfo.m2oId
                                BusinessApi.openMediaPage(context, 2, m2oId)
                            }
                        }
                    }
                    return
                }
                "9" -> {
                    val channelBean = ChannelBean()
                    channelBean.sourceType = "channel_bbs"
                    RouteNavigator.openChannel(context, channelBean)
                    return
                }
                "10" -> {
                    // Needs at least one footer entry in the current theme. The search text comes
                    // from the "search" parameter and may be null.
                    RouteNavigator.openSearchKey(AppThemeInstance.getInstance().getAppTheme().getFootList().get(0), 0, true, UrlParamUtils.parseParams(param)["search"])
                    return
                }
                "11" -> {
                    RouteNavigator.openUrlLogin("/subscribe/MyPaiListActivity")
                    return
                }
                "12" -> {
                    RouteNavigator.openRoute("/me/MyMsgMergeActivity")
                    return
                }
                "13" -> {
                    RouteNavigator.openRoute("/me/MyCollectActivity")
                    return
                }
                "14" -> {
                    // The route opens only if checkLogin reports a logged-in user.
                    if (RouteNavigator.checkLogin()) {
                        val bundle = Bundle()
                        bundle.putBoolean("isComment", true)
                        RouteNavigator.navigateRoute("/me/MyCollectActivity", bundle)
                    }
                    return
                }
                "15" -> {
                    RouteNavigator.openRoute("/me/HistoryActivity")
                    return
                }
                "16" -> {
                    if (UserManager.getInstance().isLogin) {
                        // Users without a media source id get the application web form. Users who
                        // have one go straight to their media page.
                        if (TextUtils.isEmpty(UserManager.getInstance().mediaSourceId)) {
                            val webBean = WebBean(4, "", "https://app-frontend.example/activities/pages/fusionApply/index.html#")
                            ARouter.getInstance().build("/main/url")
                                .withParcelable("web_bean", webBean)
                                .withBoolean("getHtmlTitle", true)
                                .navigation()
                        } else {
                            RouteNavigator.openMediaBySource(UserManager.getInstance().mediaSourceId, "1")
                        }
                    } else {
                        RouteNavigator.gotoLogin(context)
                    }
                    return
                }
                "17" -> {
                    ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", WebBean(4, "安全中心", AppThemeInstance.getInstance().getSafeCenterUrl()))
                        .withBoolean("getHtmlTitle", true)
                        .navigation()
                    return
                }
                "18" -> {
                    RouteNavigator.openUrlLogin("/me/FeedBackActivity")
                    return
                }
                "19" -> {
                    val channelBean = ChannelBean()
                    // The channel id comes from the "channelId" parameter. The alias is always
                    // fixed.
                    channelBean.id = UrlParamUtils.parseParams(param)["channelId"]
                    channelBean.alias = "xinhua_gyqmp"
                    RouteNavigator.openChannel(context, channelBean)
                    return
                }
                "20" -> {
                    // openList is true only when the parameter is exactly "1". A missing or other
                    // value gives false.
                    RouteNavigator.openEpaperList(TextUtils.equals("1", UrlParamUtils.parseParams(param)["openList"]))
                    return
                }
                "21" -> {
                    RouteNavigator.openRoute("/me/activity/BindWechatActivity")
                    return
                }
                "22" -> {
                    if (UserManager.getInstance().isLogin) {
                        val bean = UserManager.getInstance().userInfo
                        // Avatar and nickname are URL-encoded, but uid and phone are appended as
                        // they are. The single-argument URLEncoder.encode uses the platform
                        // default charset.
                        val utvUrl = UrlApi.KEFU_URL + "&uid=" + bean.m2oId + "&avatar=" + URLEncoder.encode(bean.headimg) + "&nickName=" + URLEncoder.encode(bean.username) + "&phone=" + bean.phone + "&showOutlinkMenu=0"
                        val webBean = WebBean(4, "官方客服", utvUrl)
                        ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", webBean)
                            .withBoolean("getHtmlTitle", true)
                            .navigation()
                    } else {
                        RouteNavigator.gotoLogin(context)
                    }
                    return
                }
                "23" -> {
                    if (UserManager.getInstance().isLogin) {
                        val webBean = WebBean(4, "", "https://app-frontend.example/activities/pages/fusionApply/index.html#")
                        ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", webBean)
                            .withBoolean("getHtmlTitle", true)
                            .navigation()
                    } else {
                        RouteNavigator.gotoLogin(context)
                    }
                    return
                }
            }
            // For example, "alias-news" opens the channel whose alias is "news". Only the part
            // between the first and second '-' is used.
            if (type.startsWith("alias-")) {
                val arr = type.split("-".toRegex()).toTypedArray()
                RouteNavigator.openChannelByAlias(context, arr[1])
            } else if (type.startsWith("tab-")) {
                val arr = type.split("-".toRegex()).toTypedArray()
                try {
                    // valueOf throws for a name that is not a ToolType constant. That exception is
                    // caught and printed, so an unknown tab does nothing.
                    RouteNavigator.openFootTool(context, AppTheme.ToolType.valueOf(arr[1]))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun handleMiniProgram(context: Context, url: String?) {
            if (url != null && !url.isEmpty() && url.contains("openMini://")) {
                val params = parseQuery(url)
                openMiniProgram(context, params["type"], Uri.decode(params["code"]), Uri.decode(params["path"]))
            }
        }

        /**
         * Handles a link only when it has the out-link marker and both id and contentType.
         * Otherwise it returns false, so handleUrl moves to its next branch.
         */
        fun handleOutLink(context: Context, url: String?): Boolean {
            if (url != null && !url.isEmpty() && url.contains("_xhOutLink=xh")) {
                val pars = parseQuery(url)
                if (!pars.isEmpty() && pars.containsKey("id") && pars.containsKey("contentType")) {
                    // A missing or non-numeric contentType falls back to 1.
                    val contentType = parseIntOrDefault(pars["contentType"], 1)
                    val newsItemBean = NewsItemBean(pars["id"], contentType)
                    newsItemBean.url = url
                    if (newsItemBean.contentType == 6) {
                        // isChild is read only for content type 6 and defaults to 0.
                        newsItemBean.isChild = parseIntOrDefault(pars["isChild"], 0)
                    }
                    val audioBean = AudioBean()
                    // Marks the audio source for the news page; the meaning of 1 is not defined
                    // here.
                    audioBean.fromType = 1
                    RouteNavigator.openNewsWithAudio(context, newsItemBean, audioBean)
                    return true
                }
            }
            return false
        }

        /**
         * Returns the default for null and for anything toInt rejects. For example, "abc" with
         * default 1 gives 1, and "7" gives 7.
         */
        fun parseIntOrDefault(value: String?, defaultValue: Int): Int {
            return try {
                value?.toInt() ?: defaultValue
            } catch (ex: Exception) {
                defaultValue
            }
        }
    }
}
