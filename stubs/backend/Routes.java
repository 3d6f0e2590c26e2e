// Stands in for the app's backend server: the route table, one line (or one small method) per
// operation, routed by path only (the host is ignored; "//" counts as "/").
//
// To add an endpoint: add a line to the constructor,
//     on("some/path/as/the/app/writes/it", r -> answer);
// where r is the request (r.p("name") reads a query, form or JSON field, r.body the JSON body,
// r.p("code") a {code} part of the path) and the answer is the "data" of the envelope (any object
// Gson can write; null gives data null). Throw new Fail(code, msg) to refuse; return
// new Raw(bytes, type) to send a file as it is. Read and change data through the store (the tables of seed.json).
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static backend.Store.n;
import static backend.Store.s;

final class Routes {

    interface Handler {
        Object handle(Req r);
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<Pattern, Handler> patterns = new java.util.LinkedHashMap<>();
    private final Store db;

    Routes(Store db) {
        this.db = db;
        // Configuration, version, home-page settings
        on("appServer/configuration/getConfig", r -> db.object("config"));
        on("appServer/configuration/getUserConfig", r -> db.object("userConfig"));
        on("appServer/appVersion/getInfo", r -> db.object("appVersion"));
        on("appServer/appVersion/noRemind", r -> null);
        on("appServer/configuration/getUserDefaultPage", this::defaultPages);
        on("appServer/notify/uploadDefaultOpenPage", r -> save("homePage", r));
        on("setHomePage", r -> save("homePage", r));
        on("appServer/notify/uploadNotifyInfo", r -> save("notify", r));
        on("appServer/liveVersion/update", r -> s(db.object("config"), "liveVersion"));
        on("appServer/appUrl/getRule", this::scanRule);
        on("appServer/jump/canJump", r -> one("canJump", r.p("url").matches("https?://.+") ? 1 : 0));
        // Pop-ups and ads (ads are a stand-in: every position answers without ads)
        // The home pop until it is answered (its link opened); the birthday pop on the signed-in user's birthday
        on("appServer/newPop/getPopInfo", r -> db.count("homePopAnswers", x -> s(x, "id").equals(s(db.object("homePop"), "id"))) > 0
                ? one("havePop", 0) : db.object("homePop"));
        on("appServer/newPop/getBirthdayInfo", this::birthdayPop);
        on("appServer/newPop/upload", r -> db.insert("homePopAnswers", key("id", r.p("id"), "special", r.p("special"))));
        on("streamAd/ad/getAd", this::adPositions);
        on("streamAd/ad/report", r -> db.insert("adReports", key("requestId", r.p("requestId"), "action", r.p("action"))));
        on("streamAd/ad/getUserInfo", r -> one("balance", "0"));
        // Home cards of the ad service: no ads, countdowns, quizzes or banners are kept
        on("appAdv/getHomeAd", r -> new JsonObject());
        on("appAdv/getAppHbp", r -> set(one("isRed", 0), "redImgUrl", ""));
        on("appAdv/getCountDown", r -> new JsonObject());
        on("appAdv/listCountDown", r -> new JsonArray());
        on("appAdv/listLiveCountDown", r -> new JsonArray());
        on("appAdv/listTopicCountDown", r -> new JsonArray());
        on("appAdv/listTopic", r -> new JsonArray());
        on("appAdv/getNewQuizList", r -> one("list", new JsonArray()));
        on("appAdv/getActivityList", r -> one("list", db.table("activities")));
        on("appAdv/listAppBanner", r -> new JsonArray());
        on("race_to_top/newPersonalWorksInfo/listUserWorks", r -> db.page(r, Store.newestFirst(db.rows("ugc", x -> s(x, "m2oId").equals(s(db.requireMe(), "m2oId")) && n(x, "ugcType") == r.i("resourceType", 0)), "createTime")));
        on("race_to_top/newPersonalWorksInfo/deleteBatchWorks", r -> {
            List<String> ids = List.of(r.p("ids").split(","));
            return db.remove("ugc", x -> ids.contains(s(x, "id")) && s(x, "m2oId").equals(s(db.requireMe(), "m2oId")));
        });
        // Discovery feed
        on("getWaterfallRecommendById", r -> db.pageList(r, Store.newestFirst(db.rows("discovery", x -> true), "createTime")));
        on("collectWaterfallBehavior", r -> db.insert("behaviors", r.body.deepCopy()));
        on("collectWaterfallFeedback", r -> db.insert("discoveryFeedback", r.body.deepCopy()));
        on("appAdv/getFreshNewsList", r -> db.pageList(r, Store.newestFirst(db.rows("discovery", x -> true), "createTime")));
        // Follows, media home, UGC
        on("appServer/userCenter/listRecommend", r -> followItems(db.rows("users", u -> !follows(myM2o(), s(u, "m2oId")) && !s(u, "m2oId").equals(myM2o()))));
        on("appServer/userCenter/follow", this::follow);
        on("appServer/userCenter/listFollowUser", this::listFollowUser);
        on("appServer/userCenter/getMediaInfo", r -> mediaHome(user(r)));
        on("appServer/mediaInfo/getMediaInfo", r -> mediaHome(user(r)));
        on("appServer/userCenter/getFollowInfo", r -> followInfo(user(r)));
        on("appServer/userCenter/searchMediaInfo", r -> followItems(db.rows("users", u -> !r.p("m2oId").isEmpty()
                && (s(u, "m2oId").equals(r.p("m2oId")) || s(u, "nickName").contains(r.p("m2oId"))))));
        on("appServer/userCenter/uploadBackgroundImg", r -> set(db.requireMe(), "backgroundImg", r.p("backgroundImg", "url", "img")));
        // The works of the user named by m2oId; without one, the caller's own (none when signed out).
        on("appServer/ugcDetailInfo/getUgcDetailInfo", r -> db.page(r, Store.newestFirst(db.rows("ugc", x -> (r.p("ugcType").isEmpty() || r.p("ugcType").equals(s(x, "ugcType")))
                && s(x, "m2oId").equals(r.p("m2oId").isEmpty() ? myM2o() : r.p("m2oId"))), "createTime")));
        on("appServer/ugcDetailInfo/getRecommendUgcDetailInfo", r -> db.page(r, Store.newestFirst(db.rows("ugc", r, "ugcType"), "createTime")));
        on("appServer/ugcDetailInfo/listRecommend", this::mediaRecommend);
        on("appServer/manuscript/listManuscript", r -> db.page(r, db.rows("manuscripts", r, "m2oId")));
        on("race_to_top/newPersonalWorksInfo/worksSubmit", this::worksSubmit);
        on("race_to_top/newPersonalWorksInfo/listAdminTopic", r -> db.rows("topics", r, "effectType"));
        on("race_to_top/newPersonalWorksInfo/listServerAdminTopic", r -> db.page(r, db.rows("hotTopics", x -> true)));
        // Search
        on("appServer/search/searchServer", r -> db.page(r, db.rows("services", x -> s(x, "name").contains(r.p("keyword")))));
        on("appServer/search/searchUser", r -> db.page(r, followItems(db.rows("users", u -> s(u, "nickName").contains(r.p("keyword"))))));
        on("appServer/search/listRecommendUser", r -> followItems(db.rows("users", u -> !s(u, "m2oId").equals(myM2o()))));
        on("appServer/search/listRecommendServer", r -> byClicks(db.rows("services", x -> true)));
        on("appServer/search/searchContent", this::channelContents);
        on("appServer/search/searchPolicy", r -> db.page(r, db.rows("policies", x -> s(x, "name").contains(r.p("keyword")))));
        on("appServer/search/getHotWords", r -> new BackendServer.Raw(db.table("hotWords").toString().getBytes(StandardCharsets.UTF_8), "application/json"));
        on("appServer/search/saveKeyword", r -> db.insert("searchKeywords", one("keyword", r.p("searchKey", "keyword"))));
        // Services ("king-kong" menu)
        on("serve/getKingKongList", r -> db.rows("services", x -> true));
        on("serve/getNewsInfoList", r -> db.rows("services", x -> n(x, "news") == 1));
        on("serve/addClicks", r -> n(set(row("services", r.p("serveId")), "clicks", n(row("services", r.p("serveId")), "clicks") + 1), "clicks"));
        on("serve/setFavoriteServe", r -> db.relate("favoriteServes", key("m2oId", r.p("m2oId").isEmpty() ? myM2o() : r.p("m2oId"), "serveId", r.p("serveId")), r.i("type", 1) == 1));
        // Media-account certification ("fusion")
        on("fusion/home/getGovType", r -> db.table("govTypes"));
        on("fusion/home/authGovFusion", r -> apply("gov", r));
        on("fusion/home/authPersonalFusion", r -> {
            db.checkCode(r.p("phone"), r.p("code"));
            return apply("personal", r);
        });
        on("fusion/home/authPlatformFusion", r -> {
            db.checkCode(r.p("phone"), r.p("code"));
            return apply("platform", r);
        });
        on("fusion/home/getAuthPhoneCode", r -> sent(r.p("phone")));
        on("fusion/home/getBindPhoneCode", r -> sent(r.p("phone")));
        on("fusion/home/bindFusion", r -> {
            db.checkCode(r.p("adminPhone"), r.p("code"));
            JsonObject media = db.find("users", "phone", r.p("adminPhone"));
            if (media == null) throw new Fail(400, "该手机号未认证媒体号");
            set(db.requireMe(), "m2oId", s(media, "m2oId"));
            return "ok";
        });
        // Real name, face verification (an SDK: stand-in), WeChat binding
        on("appServer/manualVerifiedInfo/getManualVerifiedInfo", r -> mine("realNames").size() > 0 ? mine("realNames").get(0) : null);
        on("appServer/manualVerifiedInfo/listConfiguration", r -> db.object("realNameConf"));
        on("appServer/manualVerifiedInfo/modifyManualVerifiedInfo", r -> upsertMine("realNames", r));
        on("appServer/initFaceVerify/initFaceVerify", r -> db.token());
        on("appServer/initFaceVerify/getUserInfo", r -> one("realName", s(db.requireMe(), "realname")));
        on("appServer/wxUserInfo/bind", r -> upsertMine("wxBinds", r));
        on("appServer/wxUserInfo/isBind", r -> one("isBind", mine("wxBinds").size() > 0 ? "1" : "0"));
        // Other content lists
        on("oddJob/job/getJobReleaseList", r -> db.page(r, db.rows("jobs", x -> true)));
        on("factorylease/lease/leaseListNoAuth", r -> db.page(r, db.rows("leases", x -> true)));
        on("appServer/interactInfo/listInteractInfo", r -> db.rows("interacts", r, "type"));
        on("appAdv/getAppActivityListAll", r -> db.page(r, db.rows("activities", x -> true)));
        on("appServer/hotContentInfo/listNews", r -> db.page(r, hottest()));
        on("comprehensive_project/listenNews/getNewsData", r -> db.table("audioNews"));
        on("comprehensive_project/listenNews/getNewspaperData", r -> db.table("newspapers"));
        // Messages
        on("message_notify/message/listMessageByType", r -> db.page(r, Store.newestFirst(db.rows("messages", r, "messageTypeId"), "messageDate")));
        on("message_notify/message/listMessageType", r -> messageTypes());
        // AI chat: answers from the news whose titles share words with the question
        on("chat/send", this::chatAnswer);
        on("message_notify/message/readMessage", r -> set(row("messages", r.p("url", "id")), "isRead", 1) != null ? "ok" : null);
        // Access control, canteen, wallet, e-card: billing stand-ins, nothing is ever paid
        on("accessControl/access/getOpenDoorQrCode", r -> set(set(set(one("qrCode", db.token()), "visitType", 1), "name", s(db.requireMe(), "nickName")), "departmentName", "融媒体中心"));
        on("accessControl/workError/getErrorNum", r -> one("errorNum", 0));
        on("accessControl/access/getOpenRecord", r -> db.rows("openRecords", x -> s(x, "userId").equals(myId())));
        on("wallet/mealCard/getQrCode", r -> one("qrCode", db.token()));
        on("wallet/mealCard/getMealCardInfo", r -> set(db.object("mealCard").deepCopy(), "name", s(db.requireMe(), "nickName")));
        on("wallet/noonMenu/getNoonMenu", r -> db.rows("noonMenu", r, "type"));
        on("wallet/card/getMerchantInfoByQrCode", r -> db.object("merchant"));
        on("wallet/card/getVerCode", r -> sent(s(db.requireMe(), "phone")));
        on("wallet/mealCard/checkIsPaySuccess", r -> one("isPay", 0));
        on("wallet/card/pay", r -> {
            throw new Fail(500, "支付未开通");
        });
        on("wallet/userQuestionInfo/havePop", r -> one("isPop", 0));
        // E-card of the wallet (a bank's card service): no card is ever opened or paid here
        on("wallet/ecard/authentication", r -> { throw new Fail(400, "电子卡服务暂未开通"); });
        on("wallet/ecard/getUserECard", r -> new JsonObject());
        // The signed-in user's cards (table ecards); a pay code is shown for one of them, and nobody ever pays it
        on("wallet/ecard/login", r -> {
            if (myCards().isEmpty()) throw new Fail(400, "电子卡服务暂未开通");
            return one("userToken", db.token());
        });
        on("wallet/ecard/codePay", r -> set(one("payStatus", 0), "errCode", 0));
        on("wallet/ecard/smsPay", r -> { throw new Fail(400, "电子卡服务暂未开通"); });
        on("wallet/ecard/verifyDevice", r -> { throw new Fail(400, "电子卡服务暂未开通"); });
        on("wallet/ecard/verifyPayPassword", r -> { throw new Fail(400, "电子卡服务暂未开通"); });
        on("wallet/ecard/getSmsId", r -> { throw new Fail(400, "电子卡服务暂未开通"); });
        on("wallet/ecard/open", r -> { throw new Fail(400, "电子卡服务暂未开通"); });
        on("wallet/ecard/changeDevice", r -> { throw new Fail(400, "电子卡服务暂未开通"); });
        on("wallet/ecard/status", r -> set(set(one("isChangeDevice", 0), "isBind", myCards().isEmpty() ? 0 : 1), "isPwd", myCards().isEmpty() ? 0 : 1));
        on("wallet/ecard/popup", r -> one("isPop", 0));
        on("wallet/ecard/listCards", r -> db.page(r, new ArrayList<>()));
        on("wallet/ecard/myCards", r -> myCards());
        on("wallet/ecard/balance", r -> myCards().isEmpty() ? one("balance", null) : one("balance", set(one("balance", s(myCards().get(0).getAsJsonObject(), "balance")), "userName", s(myCards().get(0).getAsJsonObject(), "userName"))));
        on("wallet/ecard/payCode", this::payCode);
        on("wallet/ecard/createOrder", this::createOrder);
        on("wallet/ecard/checkOrder", r -> { throw new Fail(402, "订单未支付"); });
        on("wallet/ecard/checkPayResult", r -> one("payStatus", 0));
        on("wallet/ecard/listBrand", r -> one("list", db.table("brands")));
        on("wallet/shop/listType", r -> db.table("shopTypes"));
        on("wallet/shop/list", r -> db.page(r, db.rows("shops", r, "type")));
        on("wallet/coupon/list", r -> db.page(r, new ArrayList<>()));
        on("wallet/coupon/listUsable", r -> new JsonArray());
        on("getBrandDetails", r -> db.object("brand"));
        on("Service_Brand/changeOnlineState", r -> set(db.object("shop"), "isOnline", r.p("isOnline", "state")));
        on("Service_Brand/CheckAppBindStatus", r -> one("bindStatus", "0"));
        on("getUserEcardInfo", r -> new JsonObject());
        on("api/index/isBind.html", r -> false);
        // Forum (bbsapi): plates and their child plates, posts, topics, file uploads and publishing
        on("bbsapi/api/bbsPlate/getChildPlateList", this::childPlates);
        on("bbsapi/api/content/getPlateContentList", this::platePosts);
        on("bbsapi/api/topic/getTopicList", r -> one("list", db.rows("bbsTopics", r, "plateCode")));
        on("bbsapi/api/content/uploadFile", this::bbsUpload);
        on("bbsapi/api/content/saveOrUpdateMyContent", this::savePost);
        // Upload; the stored file is served back from files/{id}
        on("fileUpload/uploadFile", this::upload);
        on("files/{id}", r -> new BackendServer.Raw(s(row("files", r.p("id")), "bytes").getBytes(StandardCharsets.ISO_8859_1), "application/octet-stream"));
        // AI (an engine: stand-in)
        on("auth/app_login", r -> one("accessToken", db.token()));
        on("appServer/aiComment/getAiComment", r -> one("status", 0));
        // Static JSON files of the content CDN, generated from the store
        on("json/channel/{code}/list.json", r -> newsFile(s(channel(r.p("code")), "alias"), "l", x -> true));
        on("json/channel/{code}/channelversion.channeljson", this::versions);
        on("json/carousel/{code}.carouseljson", r -> newsFile(s(channel(r.p("code")), "alias"), "c", x -> n(x, "carousel") == 1));
        on("json/styleCard/{code}.styleCardjson", r -> file(db.rows("styleCards", x -> s(x, "channel").equals(r.p("code"))), db.version(r.p("code") + ":s")));
        on("json/channel/{code}.channeljson", this::channelFile);
        on("json/guide/channelGuide.json", r -> {
            // Channel id -> the name of the channel its news lead to (channels with a "guide" field)
            JsonObject guide = new JsonObject();
            db.rows("channels", c -> !s(c, "guide").isEmpty()).forEach(c -> guide.addProperty(s(c, "id"), s(c, "guide")));
            return new BackendServer.Raw(guide.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        });
        on("json/linkage/stickyTask.linkageContentjson", r -> file(news(db.rows("news", x -> n(x, "isTop") == 1)), db.version("sticky")));
        on("json/linkage/stickyVersion.stickyVersionJson", r -> file(new ArrayList<>(), db.version("sticky")));
        on("json/advert/version.advertjson", r -> one("version", db.version("advert")));
        on("json/advert/advert.advertjson", r -> file(new ArrayList<>(), db.version("advert")));
        on("appServer/advert/record", r -> {
            JsonObject record = new JsonObject();
            r.params.forEach(record::addProperty);
            return db.insert("advertRecords", record);
        });
        on("json/guiyang/top.json", this::stickyTop);
        on("json/template.json", r -> db.object("rankModularConfig"));
        on("upload/citycard/json/content/hot/hotMonthlyFocus.json", r -> file(hottest(), 1));
        on("upload/citycard/json/service/subject/subject.json", r -> file(db.rows("serviceSubjects", x -> true), 1));
        // Operations of the app's missing request classes; their paths are chosen here
        // A list that names no channel is the slow lives' (LiveListParam carries the page only)
        on("appServer/news/listNews", r -> db.page(r, news(db.rows("news", x -> r.p("channelCode", "channelId").isEmpty() ? n(x, "isSlowLive") == 1
                : s(x, "channel").equals(s(channel(r.p("channelCode", "channelId")), "alias"))))));
        on("appServer/news/getNewsDetail", this::newsDetail);
        on("appServer/news/search", r -> db.page(r, news(db.rows("news", x -> s(x, "title").contains(r.p("keyword", "keyWord"))
                && (r.p("contentType").isEmpty() || s(x, "contentType").equals(r.p("contentType")))))));
        // The news of the labels named (codeNames, comma-separated)
        on("appServer/news/listNewsByLabel", r -> db.page(r, news(db.rows("news", x -> !s(x, "label").isEmpty()
                && List.of(r.p("codeNames").split(",")).contains(s(x, "label"))))));
        // The 24-hour list: the newest news of every channel
        on("appServer/news/listTwentyFourNews", r -> db.page(r, news(db.rows("news", x -> true))));
        on("appServer/comment/add", this::addComment);
        on("appServer/comment/list", this::listComments);
        on("appServer/comment/praise", r -> praise("commentPraises", "commentId", r.p("commentId", "id"), true));
        on("appServer/comment/delPraise", r -> praise("commentPraises", "commentId", r.p("commentId", "id"), false));
        on("appServer/praise/add", r -> praise("praises", "contentId", r.p("contentId", "id"), true));
        on("appServer/praise/cancel", r -> praise("praises", "contentId", r.p("contentId", "id"), false));
        on("appServer/collect/add", r -> praise("collects", "contentId", r.p("contentId", "id"), true));
        on("appServer/collect/cancel", r -> praise("collects", "contentId", r.p("contentId", "contentIds", "id"), false));
        on("appServer/collect/list", r -> db.page(r, news(db.rows("news", x -> mark("collects", "contentId", s(x, "id"))))));
        on("appServer/collect/listMedia", r -> db.page(r, collectedWorks()));
        on("appServer/user/sendCode", r -> sent(r.p("phone")));
        on("appServer/user/loginByCode", this::loginByCode);
        on("appServer/user/login", this::loginByPassword);
        on("appServer/user/logout", r -> db.me = null);
        on("appServer/user/getUserInfo", r -> shown(db.requireMe()));
        on("appServer/user/modifyUserInfo", this::modifyUser);
        on("appServer/exam/listExam", this::exams);
        on("appServer/punchTheClock/listTask", this::punchTasks);
        on("appServer/punchTheClock/uploadTaskRate", this::punchRate);
        // Operations of the request logic classes (dao.logic) and the presenters that use them
        on("appServer/configuration/getAppTheme", r -> one("json", db.object("appTheme")));
        on("appServer/configuration/getRunType", r -> db.object("runType"));
        on("appServer/configuration/getExpandInfo", r -> set(one("darkMode", 0), "isExpire", 0));
        on("appServer/configuration/getLocationPrompt", r -> set(set(one("title", ""), "location", 0), "haveLocation", 0));
        on("appServer/configuration/getWebStyleVersion", r -> one("v", s(db.object("config"), "webStyleVersion").isEmpty() ? "1.0.0" : s(db.object("config"), "webStyleVersion")));
        on("appServer/statistics/openApp", r -> db.insert("openApps", fields(r)));
        on("appServer/dailyLiving/add", r -> db.insert("dailyLiving", fields(r)));
        on("appServer/serviceVisitRecord/add", r -> db.insert("serviceVisits", fields(r)));
        on("appServer/channel/getChannelInfo", r -> channel(r.p("channelId", "channelCode", "alias")).deepCopy());
        on("appServer/site/getOtherSite", r -> row("sites", r.p("otherSite", "siteId", "id")));
        on("appServer/news/listChannelContents", this::channelContents);
        on("appServer/news/listChannelContentsV2", this::channelContents);
        on("appServer/news/listBySiteCode", r -> db.page(r, news(db.rows("news", x -> s(x, "channel").equals(s(channel(r.p("channelCode", "channelId")), "alias"))))));
        on("appServer/news/listCarousel", r -> db.page(r, news(db.rows("news", x -> inChannel(x, r) && n(x, "carousel") == 1))));
        on("appServer/news/listTop", r -> db.page(r, news(db.rows("news", x -> inChannel(x, r) && n(x, "isTop") == 1))));
        on("appServer/news/listStyleCard", r -> db.page(r, db.rows("styleCards", x -> s(x, "channel").equals(s(channel(r.p("channelId", "channelCode")), "alias")))));
        on("appServer/news/listStyleCardContents", r -> db.page(r, news(db.rows("news", x -> s(x, "styleCardId").equals(r.p("styleCardId", "id"))))));
        on("appServer/news/listAudio", r -> db.page(r, news(db.rows("news", x -> !s(x, "audioUrl").isEmpty() && (r.p("channelId", "channelCode").isEmpty() || inChannel(x, r))))));
        on("appServer/news/listTopicAudio", r -> db.page(r, news(db.rows("news", x -> !s(x, "audioUrl").isEmpty() && s(x, "topicId").equals(r.p("topicId", "id"))))));
        on("appServer/news/getArticlesTxtInfo", this::articleTexts);
        on("appServer/news/listProperties", r -> one("list", properties(r.p("ids", "contentIds").split(","))));
        on("appServer/news/addPraiseCount", r -> count("news", r.p("contentId", "id"), "praiseNum"));
        on("appServer/news/addReadCount", r -> count("news", r.p("contentId", "id"), "readCount"));
        on("appServer/news/addShareCount", r -> count("news", r.p("contentId", "id"), "shareCount"));
        on("appServer/content/addVisit", r -> count("news", r.p("contentId", "id"), "visitCount"));
        on("appServer/praise/listMine", r -> key("praiseIds", String.join(",", ids("praises", "contentId")), "collectIds", String.join(",", ids("collects", "contentId"))));
        on("appServer/praise/listVideo", r -> db.page(r, news(db.rows("news", x -> !s(x, "videoUrl").isEmpty() && mark("praises", "contentId", s(x, "id"))))));
        on("appServer/recommend/listNews", r -> db.page(r, hottest()));
        on("appServer/recommend/listData", this::recommendData);
        // The app's ObjResponse reads "obj": whether the feedback was taken.
        on("appServer/recommend/dislike", r -> {
            db.insert("dislikes", fields(r));
            return one("obj", true);
        });
        on("appServer/recommend/listVideo", r -> db.page(r, news(db.rows("news", x -> !s(x, "videoUrl").isEmpty()))));
        on("appServer/recommend/listRelated", this::related);
        on("appServer/comment/listV2", this::listComments);
        on("appServer/comment/listHideV2", this::listReplies);
        on("appServer/comment/listMine", r -> db.page(r, Store.newestFirst(db.rows("comments", c -> s(c, "userId").equals(myId()) && !myId().isEmpty()), "createTime")));
        on("appServer/mediaComment/add", r -> one("comment", s(((JsonObject) addComment(r)).getAsJsonObject("comment"), "id")));
        on("appServer/mediaComment/list", this::listComments);
        on("appServer/mediaComment/listV2", this::listComments);
        on("appServer/mediaComment/listHideV2", this::listReplies);
        on("appServer/mediaComment/listMine", r -> db.page(r, Store.newestFirst(db.rows("comments", c -> !myM2o().isEmpty() && s(row("news", s(c, "contentId")), "mediaId").equals(myM2o())), "createTime")));
        on("appServer/mediaComment/praise", r -> praise("commentPraises", "commentId", r.p("commentId", "id"), true));
        on("appServer/mediaComment/delPraise", r -> praise("commentPraises", "commentId", r.p("commentId", "id"), false));
        on("appServer/entry/getDetail", r -> row("entries", r.p("entryId", "id")));
        on("appServer/entry/getTimeStamp", r -> one("timeStamp", System.currentTimeMillis()));
        on("appServer/vote/getDetail", r -> row("votes", r.p("voteId", "id")));
        on("appServer/epg/getEpg", r -> set(key("channelId", r.p("channelId"), "dateTime", r.p("dateTime")), "list", db.rows("epg", r, "channelId", "dateTime")));
        on("appServer/live/listLive", r -> db.page(r, news(db.rows("news", x -> n(x, "liveState") == r.i("liveState", 0) && (r.i("liveType", 0) == 0 || n(x, "liveType") == r.i("liveType", 0))))));
        on("appServer/live/search", r -> db.page(r, news(db.rows("news", x -> n(x, "liveState") > 0 && s(x, "title").contains(r.p("keyword"))))));
        on("appServer/live/appointment", r -> one("isAppointment", db.relate("appointments", key("userId", s(db.requireMe(), "id"), "liveId", r.p("id")), r.i("status", 1) == 1) ? 1 : 0));
        on("appServer/report/addReport", r -> db.insert("reports", withFile(fields(r), r)));
        on("appServer/live/listProgram", r -> one("list", db.rows("livePrograms", x -> List.of(r.p("channelIds").split(",")).contains(s(x, "channelId")))));
        on("appServer/leader/listChannel", r -> one("list", db.table("leaderChannels")));
        on("appServer/leader/listLeader", r -> db.page(r, db.rows("leaders", x -> r.i("channelType", 0) == 0 || n(x, "channelType") == r.i("channelType", 0))));
        on("appServer/leader/getConfig", r -> set(one("showEnable", !db.table("leaders").isEmpty()), "showMore", true));
        on("appServer/leader/homeCard", r -> set(one("position", 0), "list", db.table("leaders")));
        on("appServer/leader/getDetail", r -> row("leaders", r.p("id")));
        on("appServer/leader/listNews", r -> db.page(r, news(db.rows("news", x -> !r.p("labelCode").isEmpty() && s(x, "labelCode").equals(r.p("labelCode"))))));
        // The e-paper's periods, newest first: each issue's name, page address and id (its date)
        on("appServer/paper/getLastPeriod", r -> one("list", paperPeriods()));
        on("appServer/topic/getDetail", this::topicDetail);
        on("appServer/topic/listTopic", r -> topicFile(db.page(r, news(db.rows("news", x -> !s(x, "topicId").isEmpty() && s(x, "title").contains(r.p("keyword")))))));
        on("appServer/topic/listChannelNews", r -> db.page(r, news(db.rows("news", x -> s(x, "topicGroupId").equals(r.p("groupId"))))));
        on("appServer/topic/listStyleCardNews", r -> db.page(r, news(db.rows("news", x -> s(x, "styleCardId").equals(r.p("styleCardId"))))));
        on("json/topic/{id}/detail.json", r -> topicFile(db.page(r, news(db.rows("news", x -> s(x, "topicId").equals(r.p("id")))))));
        on("json/topic/group/{id}.json", r -> topicFile(db.page(r, news(db.rows("news", x -> s(x, "topicGroupId").equals(r.p("id")))))));
        on("appServer/integral/add", this::addIntegral);
        // Points tasks signed by the app (RSA); the stand-in keeps no task score
        for (String task : List.of("finishHzTask", "finishBrowseTask", "finishLiveTask")) {
            on("appServer/integral/" + task, r -> set(set(one("addScore", 0), "availableScore", 0), "message", ""));
        }
        for (String report : List.of("updateByType", "pushClick", "finishServeTask", "addKingKongClicks")) {
            on("appServer/integral/" + report, r -> "ok");
        }
        on("appServer/integral/listDetail", r -> mineOnly(r, "integrals", "userId", "id"));
        on("appServer/integral/listDaysTask", this::daysTasks);
        on("appServer/integral/listGreenCoin", r -> db.rows("greenCoins", x -> s(x, "userId").equals(myId())));
        on("appServer/reward/listRechargePreset", r -> one("list", db.table("rechargePresets")));
        on("appServer/prize/list", r -> mineOnly(r, "prizes", "userId", "id"));
        on("appServer/prize/bindPhone", r -> set(db.requireMe(), "o2oPhone", s(db.me, "phone")));
        // The top service groups; with a pid, the child groups of that group
        on("appServer/service/listService", r -> one("list", r.p("pid").isEmpty() ? db.table("serviceSubjects") : childGroups(db.table("serviceSubjects"), r.p("pid"))));
        on("appServer/service/listNoChild", r -> one("list", byClicks(db.rows("services", x -> true))));
        on("appServer/rft/listProgram", r -> db.page(r, db.rows("programs", r, "channelId")));
        on("appServer/rft/listVodProgram", r -> db.page(r, db.rows("vodPrograms", r, "programId")));
        on("appServer/exam/getDetail", r -> db.object("exam"));
        on("appServer/media/follow", r -> mediaFollow(r, true));
        on("appServer/media/delFollow", r -> mediaFollow(r, false));
        on("appServer/media/listFollowIds", r -> one("list", followedIds()));
        on("appServer/media/listRecommend", r -> mediaRows(db.rows("users", u -> n(u, "userType") == 1 && !followedIds().contains(s(u, "m2oId")))));
        on("appServer/media/listFollowed", r -> mediaRows(db.rows("users", u -> followedIds().contains(s(u, "m2oId")))));
        on("appServer/media/getMediaInfo", r -> media(db.find("users", "m2oId", r.p("mediaId"))));
        on("appServer/media/getMediaInfoByCode", r -> media(db.find("users", "code", r.p("mediaCode"))));
        on("appServer/media/getContentDetail", r -> news(new ArrayList<>(List.of(row("news", r.p("contentId", "id"))))).get(0));
        on("appServer/media/listNewsByCode", r -> db.page(r, news(db.rows("news", x -> s(x, "mediaId").equals(s(db.find("users", "code", r.p("mediaCode")), "m2oId"))))));
        on("appServer/media/listAttentionNews", r -> db.page(r, news(db.rows("news", x -> followedIds().contains(s(x, "mediaId"))))));
        on("appServer/media/getUpdateNum", r -> one("updateCount", String.valueOf(db.rows("news", x -> followedIds().contains(s(x, "mediaId"))).size())));
        on("appServer/speech/getToken", r -> set(key("appKey", "speech-app", "token", java.util.UUID.randomUUID().toString()), "expireTime", 7200));
        on("appServer/media/listAttentionAudio", r -> db.page(r, news(db.rows("news", x -> !s(x, "audioUrl").isEmpty() && followedIds().contains(s(x, "mediaId"))))));
        on("appServer/media/listLatestAudio", r -> db.page(r, news(db.rows("news", x -> !s(x, "audioUrl").isEmpty() && !s(x, "mediaId").isEmpty()))));
        on("appServer/media/listContentByType", r -> db.page(r, news(db.rows("news", x -> s(x, "mediaId").equals(r.p("mediaId")) && (r.p("contentTypes").isEmpty() || List.of(r.p("contentTypes").split(",")).contains(s(x, "contentType")))))));
        on("appServer/media/listContentByCategory", r -> db.page(r, news(db.rows("news", x -> s(x, "mediaId").equals(r.p("mediaId")) && (r.p("categoryId").isEmpty() || s(x, "channelId").equals(r.p("categoryId")))))));
        on("appServer/media/listContentByRelative", r -> db.page(r, news(db.rows("news", x -> !s(x, "mediaId").isEmpty() && !s(x, "mediaId").equals(r.p("mediaId"))))));
        on("appServer/media/listArea", r -> one("areas", db.table("areas")));
        on("appServer/media/listGroup", r -> one("list", db.table("mediaGroups")));
        on("appServer/media/checkRegister", r -> one("isRegister", db.find("mediaApplications", "phone", r.p("phone")) != null ? 1 : 0));
        on("appServer/media/apply", r -> upsertMine("mediaApplications", r));
        on("appServer/media/modifyApply", r -> upsertMine("mediaApplications", r));
        on("appServer/media/readAudit", r -> mine("mediaApplications").size() > 0 ? mine("mediaApplications").get(0) : null);
        on("appServer/media/getMissiveUrl", r -> "http://" + r.host + "/files/missive");
        on("appServer/media/uploadMissive", r -> s(db.insert("files", fileRow(r)), "id"));
        on("appServer/media/uploadIcon", r -> "http://" + r.host + "/files/" + s(db.insert("files", fileRow(r)), "id"));
        on("appServer/media/listLeaveMessage", r -> db.page(r, Store.newestFirst(db.rows("leaveMessages", x -> s(x, "to").equals(myM2o()) && !myM2o().isEmpty()), "createTime")));
        on("appServer/media/listQuestion", r -> Store.newestFirst(db.rows("mediaQuestions", x -> s(x, "mediaId").equals(r.p("mediaId"))), "createTime"));
        on("appServer/media/getQuestionDetail", r -> questionDetail(r.p("questionId")));
        on("appServer/media/answer", r -> db.insert("answers", fields(r)));
        on("appServer/media/editAnswer", r -> set(row("answers", r.p("id")), "content", r.p("content")));
        on("appServer/media/uploadRecord", r -> one("url", "http://" + r.host + "/files/" + s(db.insert("files", fileRow(r)), "id")));
        on("appServer/pai/listMine", r -> db.page(r, Store.newestFirst(db.rows("ugc", x -> n(x, "ugcType") == 4 && s(x, "m2oId").equals(myM2o())), "createTime")));
        on("appServer/pai/listAll", r -> db.page(r, news(db.rows("news", x -> n(x, "isPai") == 1))));
        on("appServer/pai/delete", r -> {
            String me = s(db.requireMe(), "m2oId");
            return db.remove("ugc", x -> s(x, "id").equals(r.p("id")) && s(x, "m2oId").equals(me));
        });
        on("appServer/politics/listUnit", r -> one("list", db.table("units")));
        on("appServer/politics/listCode", r -> one("list", db.table("questionCodes")));
        on("appServer/politics/listQuestion", r -> db.page(r, Store.newestFirst(db.rows("questions", x -> s(x, "content").contains(r.p("keyword")) && (r.i("contentType", 1) != 3 || s(x, "userId").equals(myId()))), "createTime")));
        on("appServer/politics/addQa", r -> db.insert("questions", withFile(fields(r), r)));
        on("appServer/politics/addQuestion", r -> db.insert("questions", withFile(fields(r), r)));
        on("appServer/politics/listDept", r -> db.table("departments"));
        on("appServer/media/listAudit", r -> mine("mediaApplications"));
        on("appServer/media/listServiceAuthority", r -> db.table("serviceAuthorities"));
        on("appServer/practice/listAction", r -> db.pageList(r, Store.newestFirst(db.rows("practiceActions", x -> true), "publishTime")));
        on("appServer/practice/getAction", r -> row("practiceActions", r.p("id")));
        on("appServer/practice/listActionShow", r -> db.pageList(r, Store.newestFirst(db.rows("actionShows", x -> true), "createtime")));
        on("appServer/practice/getActionShow", r -> row("actionShows", r.p("id")));
        on("appServer/rft/searchProgram", r -> db.rows("programs", x -> s(x, "programName").contains(r.p("keyword"))));
        on("appServer/practice/getPlace", r -> row("places", r.p("requestId", "id")));
        on("appServer/practice/getTeam", r -> row("teams", r.p("requestId", "id")));
        on("appServer/practice/getActivity", r -> row("practiceActivities", r.p("requestId", "id")));
        on("appServer/practice/getReservation", r -> row("reservations", r.p("reservationId", "id")));
        on("appServer/practice/listInstitute", r -> one("list", db.table("institutes")));
        on("appServer/practice/listReservation", r -> one("list", db.rows("reservations", x -> s(x, "baseId").equals(r.p("baseId")) && s(x, "date").equals(r.p("selectDate")))));
        on("appServer/practice/listReservationDate", r -> one("list", reservationDates(r)));
        on("appServer/practice/addReservation", r -> db.insert("reservations", fields(r)));
        on("appServer/practice/editReservation", r -> editReservation(r));
        on("appServer/user/isNeedMerge", r -> one("isNeedMerge", db.find("users", "phone", r.p("phone")) != null && !r.p("phone").equals(s(db.me, "phone")) ? 1 : 0));
        on("appServer/user/phoneRegister", r -> one("isRegister", db.find("users", "phone", r.p("phone")) != null ? 1 : 0));
        on("appServer/user/register", this::register);
        on("appServer/user/retrievePwd", this::retrievePwd);
        on("appServer/user/modifyPwd", this::modifyPwd);
        on("appServer/feedback/add", r -> {
            if (r.p("content").isEmpty()) throw new Fail(400, "请填写反馈内容");
            JsonObject f = new JsonObject();
            f.addProperty("userId", db.me == null ? "" : s(db.me, "id"));
            f.addProperty("content", r.p("content"));
            f.addProperty("contact", r.p("contact"));
            return db.insert("feedbacks", f);
        });
        on("appServer/user/bindPhone", this::bindPhone);
        on("appServer/user/modifyPhone", this::bindPhone);
        on("appServer/user/uploadHeadImg", r -> {
            String url = "http://" + r.host + "/files/" + s(db.insert("files", fileRow(r)), "id");
            set(set(db.requireMe(), "avatar", url), "headimg", url); // the user info answers the new picture
            return one("url", url);
        });
        on("appServer/user/thirdLogin", r -> {
            throw new Fail(501, "第三方登录暂不可用");
        });
        on("appServer/user/checkThirdBind", r -> {
            throw new Fail(501, "第三方登录暂不可用");
        });
        on("appServer/user/oneLogin", r -> {
            throw new Fail(501, "一键登录暂不可用");
        });
        on("appServer/user/listRankModular", r -> one("list", db.rows("rankModulars", x -> s(x, "template").equals(r.p("template")))));
        on("appServer/user/bindRankModular", this::bindRank);
        on("appServer/user/getBindRankModular", r -> db.requireMe().has("bindRank") ? db.me.getAsJsonObject("bindRank") : new JsonObject());
        on("appServer/user/setRecommendSwitch", r -> save("recommendSwitch", r));
        on("appServer/reporter/upload", r -> {
            JsonObject report = new JsonObject();
            r.params.forEach(report::addProperty);
            return db.insert("reporterUploads", report);
        });
        on("appServer/reporter/uploadInfo", r -> save("reporterInfo", r));
        on("appServer/user/thirdLoginWithPhone", r -> {
            throw new Fail(501, "第三方登录暂不可用");
        });
        // The media account's money (a billing service: stand-in; nothing is paid out)
        on("appServer/account/getMyAccount", r -> set(one("userId", s(db.requireMe(), "id")), "balance", accountOf().get("coinBalance")));
        on("appServer/account/getMediaAccount", r -> accountOf());
        on("appServer/account/getPaySet", r -> set(set(set(one("hasPwd", 0), "aliStatus", 0), "wechatStatus", 0), "minDrawOut", 0));
        on("appServer/account/listCashOut", r -> records(r, "cashOuts", x -> true));
        on("appServer/account/listCashReward", r -> records(r, "cashRewards", x -> r.i("cashType", 0) == 0 || n(x, "cashType") == r.i("cashType", 0)));
        on("appServer/account/listPresent", r -> records(r, "presents", x -> s(x, "contentId").equals(r.p("contentId"))));
        on("appServer/account/listPresentRecord", r -> records(r, "coinRewards", x -> true));
        on("appServer/account/listCoinRecord", r -> records(r, "coinRecords", x -> n(x, "type") == r.i("type", 2)));
        on("appServer/account/checkPayPassword", r -> {
            throw new Fail(1002, "未设置支付密码");
        });
        on("appServer/account/drawOut", r -> {
            throw new Fail(500, "提现未开通");
        });
    }

    /** Registers a path; "{name}" parts match one path segment, read as r.p("name"). */
    void on(String path, Handler handler) {
        if (path.contains("{")) {
            patterns.put(Pattern.compile(Pattern.quote(path).replaceAll("\\{(\\w+)}", "\\\\E(?<$1>[^/]+)\\\\Q")), handler);
        } else {
            exact.put(path, handler);
        }
    }

    Handler find(Req r) {
        Handler h = exact.get(r.path);
        if (h != null) return h;
        for (Map.Entry<Pattern, Handler> e : patterns.entrySet()) {
            Matcher m = e.getKey().matcher(r.path);
            if (m.matches()) {
                for (String name : List.of("code", "id")) {
                    if (e.getKey().pattern().contains("<" + name + ">")) r.vars.put(name, m.group(name));
                }
                return e.getValue();
            }
        }
        // Any other picture address (the seed's and the code's *.jpg, *.png...) gets a picture of its own
        return r.path.matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)") ? Routes::picture : null;
    }

    /** A small PNG of one solid colour, taken from the address's hash: the same address, the same picture. */
    private static BackendServer.Raw picture(Req r) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The colour is the low 24 bits of the path's String hash, so one address always gives the
        // same colour. Every unmatched path ending in .jpg, .jpeg, .png, .gif, .webp or .bmp gets
        // this 64×64 PNG, whatever its extension says. So an image address never fails here,
        // unlike an ordinary static file host, which sends the stored file for the address and
        // answers 404 when none is stored.
        int rgb = r.path.hashCode() & 0xFFFFFF;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new BackendServer.Raw(png.toByteArray(), "image/png");
    }

    // ---- helpers ----

    private JsonArray paperPeriods() {
        JsonArray periods = new JsonArray();
        for (JsonObject paper : Store.newestFirst(db.rows("newspapers", x -> true), "newspaperDate")) {
            String date = s(paper, "newspaperDate");
            JsonObject period = key("id", date, "name", s(paper, "title") + " " + date);
            periods.add(set(set(period, "url", "https://epaper.example/" + date + "/index.html"), "periodImg", ""));
        }
        return periods;
    }

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, new com.google.gson.Gson().toJsonTree(value));
        return o;
    }

    private static JsonObject key(String k1, String v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }

    private static JsonObject set(JsonObject row, String key, Object value) {
        if (row != null) row.add(key, new com.google.gson.Gson().toJsonTree(value));
        return row;
    }

    private JsonObject row(String table, String id) {
        JsonObject row = db.find(table, "id", id);
        if (row == null) throw new Fail(404, "不存在");
        return row;
    }

    /** Whose birthday (month and day of "birthday") is today, with the days since the account was made. */
    private JsonObject birthdayPop(Req r) {
        java.time.LocalDate today = java.time.LocalDate.now();
        if (db.me == null || !s(db.me, "birthday").endsWith(today.toString().substring(4))) return one("havePop", 0);
        JsonObject pop = one("havePop", 1);
        pop.addProperty("name", s(db.me, "nickName"));
        java.time.LocalDate made = java.time.LocalDate.parse(s(db.me, "createTime").substring(0, 10));
        pop.addProperty("registerDay", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(made, today) + 1));
        return pop;
    }

    private JsonObject save(String name, Req r) {
        JsonObject o = db.object(name);
        r.params.forEach(o::addProperty);
        return o;
    }

    private String sent(String phone) {
        db.newCode(phone);
        return "验证码已发送";
    }

    private String myId() {
        return db.me == null ? "" : s(db.me, "id");
    }

    private String myM2o() {
        return db.me == null ? "" : s(db.me, "m2oId");
    }

    /** The user named by m2oId or userId, else the caller. */
    private JsonObject user(Req r) {
        if (r.p("m2oId", "userId").isEmpty()) return db.requireMe();
        JsonObject u = r.p("m2oId").isEmpty() ? db.find("users", "id", r.p("userId")) : db.find("users", "m2oId", r.p("m2oId"));
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private boolean follows(String from, String to) {
        return !from.isEmpty() && db.count("follows", f -> s(f, "from").equals(from) && s(f, "to").equals(to)) > 0;
    }

    private List<JsonObject> followItems(List<JsonObject> users) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            JsonObject o = new JsonObject();
            for (String k : List.of("id", "m2oId", "nickName", "avatar", "description", "isAuth")) o.add(k, u.get(k));
            o.addProperty("userId", s(u, "id"));
            o.addProperty("info", s(u, "description"));
            o.addProperty("isFollow", follows(myM2o(), s(u, "m2oId")));
            o.addProperty("isEachOther", follows(myM2o(), s(u, "m2oId")) && follows(s(u, "m2oId"), myM2o()) ? 1 : 0);
            o.addProperty("fansNum", db.count("follows", f -> s(f, "to").equals(s(u, "m2oId"))));
            o.addProperty("followingNum", db.count("follows", f -> s(f, "from").equals(s(u, "m2oId"))));
            out.add(o);
        }
        return out;
    }

    private Object follow(Req r) {
        String target = r.p("m2oId");
        if (target.isEmpty() || db.find("users", "m2oId", target) == null) throw new Fail(404, "用户不存在");
        String me = s(db.requireMe(), "m2oId");
        return db.relate("follows", key("from", me, "to", target), r.i("isFollowed", 1) == 1);
    }

    private Object listFollowUser(Req r) {
        String who = r.p("m2oId").isEmpty() ? myM2o() : r.p("m2oId");
        boolean fans = r.i("isFans", 0) == 1;
        List<JsonObject> users = db.rows("users", u -> (fans ? follows(s(u, "m2oId"), who) : follows(who, s(u, "m2oId")))
                && s(u, "nickName").contains(r.p("nickName")));
        return db.page(r, followItems(users));
    }

    private JsonObject mediaHome(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : List.of("avatar", "description", "isReporter", "nickName", "m2oId")) o.add(k, u.get(k));
        o.addProperty("mediaId", s(u, "m2oId"));
        JsonArray titles = new JsonArray();
        titles.add("作品");
        titles.add("动态");
        o.add("titleArray", titles);
        return o;
    }

    private JsonObject followInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        String m2o = s(u, "m2oId");
        o.addProperty("userType", n(u, "userType"));
        o.addProperty("isFollowed", follows(myM2o(), m2o) ? 1 : 0);
        o.addProperty("followingNum", String.valueOf(db.count("follows", f -> s(f, "from").equals(m2o))));
        o.addProperty("followedNum", String.valueOf(db.count("follows", f -> s(f, "to").equals(m2o))));
        o.addProperty("backgroundImg", s(u, "backgroundImg"));
        return o;
    }

    private Object mediaRecommend(Req r) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject u : followItems(db.rows("users", u -> n(u, "isAuth") == 1))) {
            u.addProperty("name", s(u, "nickName"));
            u.addProperty("type", 1);
            list.add(u);
        }
        o.add("followInfoRes", list);
        o.addProperty("isFollowing", db.count("follows", f -> s(f, "from").equals(myM2o())) > 0 ? 1 : 0);
        return o;
    }

    private Object worksSubmit(Req r) {
        JsonObject me = db.requireMe();
        JsonObject works = r.body.deepCopy();
        // A work of the 看见 publish page is a picture post (1), or with a video a video post (3)
        works.addProperty("ugcType", s(works, "videoUrl").isEmpty() ? 1 : 3);
        works.add("m2oId", me.get("m2oId"));
        works.addProperty("nickName", s(me, "nickName"));
        works.addProperty("avatar", s(me, "avatar"));
        works.addProperty("publicationType", 0);
        works.addProperty("publicationName", "待审核");
        return s(db.insert("ugc", works), "id");
    }

    private Object apply(String kind, Req r) {
        JsonObject a = r.body.deepCopy();
        r.params.forEach(a::addProperty);
        a.addProperty("kind", kind);
        a.addProperty("userId", myId());
        a.addProperty("state", "待审核");
        return s(db.insert("fusionApplications", a), "id");
    }

    private JsonArray mine(String table) {
        JsonArray a = new JsonArray();
        db.rows(table, x -> s(x, "userId").equals(myId()) && !myId().isEmpty()).forEach(a::add);
        return a;
    }

    private Object upsertMine(String table, Req r) {
        String me = s(db.requireMe(), "id");
        db.remove(table, x -> s(x, "userId").equals(me));
        JsonObject row = r.body.deepCopy();
        row.addProperty("userId", me);
        return db.insert(table, row);
    }

    private Object defaultPages(Req r) {
        JsonArray out = new JsonArray();
        String chosen = db.object("homePage").has("alias") ? s(db.object("homePage"), "alias") : s(db.object("homePage"), "alice");
        for (JsonObject c : db.rows("channels", c -> s(c, "parent").isEmpty())) {
            JsonObject o = new JsonObject();
            o.addProperty("alice", s(c, "alias"));
            o.addProperty("title", s(c, "name"));
            o.addProperty("coverImage", s(c, "thumb"));
            o.addProperty("descr", s(c, "description"));
            o.addProperty("electEd", s(c, "alias").equals(chosen));
            out.add(o);
        }
        return out;
    }

    private Object scanRule(Req r) {
        JsonObject o = new JsonObject();
        String url = r.p("url");
        o.addProperty("url", url);
        o.addProperty("appId", "");
        o.addProperty("path", "");
        o.addProperty("isLogin", url.contains("wallet") ? 1 : 0);
        o.addProperty("isWallet", url.contains("wallet") ? 1 : 0);
        return o;
    }

    private Object adPositions(Req r) {
        JsonArray out = new JsonArray();
        for (String position : r.p("position").split(",")) {
            if (position.isEmpty()) continue;
            JsonObject o = one("position", position);
            o.add("adList", new JsonArray());
            out.add(o);
        }
        return out;
    }

    /** Exams of a kind (type 1 to 4), or the caller's answer records (type 5), a page, with the scoring text. */
    private Object exams(Req r) {
        int type = r.i("type", 1);
        List<JsonObject> rows = type == 5
                ? Store.newestFirst(db.rows("examRecords", x -> !myId().isEmpty() && s(x, "userId").equals(myId())), "createTime")
                : db.rows("exams", x -> n(x, "type") == type);
        return set(db.page(r, rows), "scoreDesc", s(db.object("exam"), "scoreDesc"));
    }

    /** The reading tasks with the caller's progress: completeState 1 the finished ones, 0 the others, a page. */
    private Object punchTasks(Req r) {
        boolean finishedOnes = r.i("completeState", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : db.rows("punchTasks", x -> true)) {
            JsonObject t = task.deepCopy();
            JsonObject progress = punchProgress(s(task, "contentId"));
            boolean finished = true;
            for (String k : List.of("visitNum", "praiseNum", "commentNum", "shareNum")) {
                t.addProperty(k, n(progress, k));
                finished &= n(progress, k) >= (k.equals("visitNum") ? 2 : 1);
            }
            t.addProperty("state", finished ? 1 : 0);
            if (finished == finishedOnes) rows.add(t);
        }
        return db.page(r, rows);
    }

    /** Counts one action on a task's content (two visits, one praise, comment and share at most). */
    private Object punchRate(Req r) {
        if (db.find("punchTasks", "contentId", r.p("contentId")) == null) throw new Fail(404, "不是打卡任务");
        String field;
        switch (r.i("actionType", 0)) {
            case 1: field = "visitNum"; break;
            case 2: field = "praiseNum"; break;
            case 3: field = "commentNum"; break;
            case 4: field = "shareNum"; break;
            default: throw new Fail(400, "未知的行为");
        }
        JsonObject progress = punchProgress(r.p("contentId"));
        if (!progress.has("userId")) {
            progress.addProperty("userId", myId());
            progress.addProperty("contentId", r.p("contentId"));
            db.insert("punchProgress", progress);
        }
        progress.addProperty(field, Math.min(field.equals("visitNum") ? 2 : 1, n(progress, field) + 1));
        return null;
    }

    /** The caller's progress on the content's task (a new empty one when there is none yet). */
    private JsonObject punchProgress(String contentId) {
        String me = s(db.requireMe(), "id");
        for (JsonObject p : db.rows("punchProgress", x -> s(x, "userId").equals(me) && s(x, "contentId").equals(contentId))) return p;
        return new JsonObject();
    }

    /** A plate (the forum itself for an empty code) with its child plates as list. */
    private Object childPlates(Req r) {
        String code = r.p("plateCode");
        JsonObject plate = code.isEmpty() ? key("code", "", "name", "论坛") : db.find("bbsPlates", "code", code);
        if (plate == null) throw new Fail(404, "没有这个论坛");
        plate = plate.deepCopy();
        JsonArray children = new JsonArray();
        db.rows("bbsPlates", x -> s(x, "parentCode").equals(code)).forEach(children::add);
        plate.add("list", children);
        return plate;
    }

    /** The posts of a plate and its child plates (all plates for an empty code) that hold the keyword, newest first, a page. */
    private Object platePosts(Req r) {
        String code = r.p("plateCode");
        String keyword = r.p("keyword");
        return db.page(r, Store.newestFirst(db.rows("bbsPosts", x -> (code.isEmpty() || s(x, "plateCode").equals(code)
                || s(db.find("bbsPlates", "code", s(x, "plateCode")), "parentCode").equals(code))
                && (s(x, "title").contains(keyword) || s(x, "content").contains(keyword))), "createTime"));
    }

    /** Keeps the files of a post being written; answers them with their ids and addresses. */
    private Object bbsUpload(Req r) {
        if (r.files.isEmpty()) throw new Fail(400, "没有文件");
        db.requireMe();
        JsonArray list = new JsonArray();
        for (byte[] bytes : r.files) {
            JsonObject f = new JsonObject();
            f.addProperty("bytes", new String(bytes, StandardCharsets.ISO_8859_1));
            f.addProperty("userId", myId());
            String id = s(db.insert("files", f), "id");
            JsonObject file = key("id", id, "path", "http://" + r.host + "/files/" + id);
            file.addProperty("fileType", 1);
            list.add(db.insert("bbsFiles", file));
        }
        return one("list", list);
    }

    /** Publishes the caller's post (or changes the caller's post with the id) in a plate, with its topic and files. */
    private Object savePost(Req r) {
        JsonObject me = db.requireMe();
        JsonObject plate = db.find("bbsPlates", "code", r.p("plateCode"));
        if (plate == null) throw new Fail(400, "请选择论坛");
        if (r.p("title").isEmpty() || r.p("content").isEmpty()) throw new Fail(400, "请填写标题和内容");
        JsonObject post = r.p("id").isEmpty() ? null : row("bbsPosts", r.p("id"));
        if (post != null && !s(post, "userId").equals(s(me, "id"))) throw new Fail(403, "只能编辑自己的帖子");
        if (post == null) post = new JsonObject();
        for (String k : List.of("plateCode", "title", "content", "address")) post.addProperty(k, r.p(k));
        post.addProperty("plateName", s(plate, "name"));
        post.addProperty("userId", s(me, "id"));
        post.addProperty("userName", s(me, "nickName"));
        JsonArray topics = new JsonArray();
        JsonObject topic = db.find("bbsTopics", "id", r.p("topicId"));
        if (topic != null) topics.add(key("topicId", s(topic, "id"), "topicName", s(topic, "name")));
        post.add("topicIdAndName", topics);
        JsonArray files = new JsonArray();
        for (String id : r.p("fileIds").split(",")) {
            JsonObject file = db.find("bbsFiles", "id", id);
            if (file != null) files.add(file);
        }
        post.add("files", files);
        return post.has("id") ? post : db.insert("bbsPosts", post);
    }

    private Object upload(Req r) {
        if (r.file == null) throw new Fail(400, "没有文件");
        JsonObject f = new JsonObject();
        f.addProperty("bytes", new String(r.file, StandardCharsets.ISO_8859_1));
        f.addProperty("userId", r.p("userId"));
        String id = s(db.insert("files", f), "id");
        return "http://" + r.host + "/files/" + id;
    }

    private List<JsonObject> byClicks(List<JsonObject> rows) {
        rows.sort(Comparator.comparingInt((JsonObject o) -> n(o, "clicks")).reversed());
        return rows;
    }

    // ---- news, channels, comments, praise, login ----

    /** A channel by alias or id (an unknown code stands for itself, with no rows). */
    /** The childGroupList of the service group of this id, at any depth (empty when none has it). */
    private JsonArray childGroups(JsonArray groups, String id) {
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            JsonArray children = g.has("childGroupList") ? g.getAsJsonArray("childGroupList") : new JsonArray();
            if (s(g, "id").equals(id)) return children;
            JsonArray found = childGroups(children, id);
            if (found.size() > 0) return found;
        }
        return new JsonArray();
    }

    private JsonObject channel(String code) {
        JsonObject c = db.find("channels", "alias", code);
        if (c == null) c = db.find("channels", "id", code);
        return c != null ? c : one("alias", code);
    }

    private boolean mark(String table, String key, String id) {
        return !myId().isEmpty() && db.count(table, x -> s(x, "userId").equals(myId()) && s(x, key).equals(id)) > 0;
    }

    /** News rows as the app lists them: newest first, with live counts and the caller's marks. */
    private List<JsonObject> news(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Store.newestFirst(rows, "publishTime")) {
            JsonObject o = row.deepCopy();
            String id = s(row, "id");
            o.remove("content");
            o.addProperty("contentId", id);
            o.addProperty("commentCount", db.count("comments", c -> s(c, "contentId").equals(id)));
            o.addProperty("praiseCount", db.count("praises", p -> s(p, "contentId").equals(id)));
            o.addProperty("isPraise", mark("praises", "contentId", id) ? 1 : 0);
            o.addProperty("isCollect", mark("collects", "contentId", id) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** The counters of the asked ids, one entry each in the order asked (the app matches them by position, or by the entry's beanId); zero counts for an id without a news row; praise and collected are the caller's marks. */
    private List<JsonObject> properties(String[] ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            List<JsonObject> row = news(db.rows("news", x -> s(x, "id").equals(id)));
            JsonObject o = row.isEmpty() ? set(set(set(key("id", id, "contentId", id), "readCount", 0), "praiseCount", 0), "commentCount", 0) : row.get(0);
            o.addProperty("beanId", id);
            o.addProperty("praise", mark("praises", "contentId", id));
            o.addProperty("collected", mark("collects", "contentId", id));
            o.addProperty("collectCount", db.count("collects", c -> s(c, "contentId").equals(id)));
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> hottest() {
        List<JsonObject> rows = news(db.rows("news", x -> true));
        rows.sort(Comparator.comparingInt((JsonObject o) -> n(o, "readCount")).reversed());
        return rows;
    }

    /** A static list file: the list with its version, total and paging fields (pages of ten, the app's page size: it cuts its later pages out of the file). */
    private Object file(List<JsonObject> rows, int version) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        o.addProperty("version", version);
        o.addProperty("total", rows.size());
        o.addProperty("pageNum", 1);
        o.addProperty("pages", Math.max(1, (rows.size() + 9) / 10));
        o.add("list", list);
        return o;
    }

    private Object newsFile(String channel, String kind, java.util.function.Predicate<JsonObject> filter) {
        return file(news(db.rows("news", x -> s(x, "channel").equals(channel) && filter.test(x))), db.version(channel + (kind.equals("l") ? "" : ":" + kind)));
    }

    private Object versions(Req r) {
        String code = s(channel(r.p("code")), "alias");
        JsonObject o = new JsonObject();
        o.addProperty("l", db.version(code));
        o.addProperty("c", db.version(code + ":c"));
        o.addProperty("s", db.version(code + ":s"));
        return o;
    }

    /** A channel's sub-channel list, with the channel's own fields; the site code lists the top channels. */
    private Object channelFile(Req r) {
        String code = r.p("code");
        JsonObject parent = code.equals(s(db.object("config"), "siteCode")) ? new JsonObject() : channel(code).deepCopy();
        String alias = s(parent, "alias");
        JsonArray list = new JsonArray();
        for (JsonObject c : db.rows("channels", c -> s(c, "parent").equals(alias))) {
            JsonObject o = c.deepCopy();
            String a = s(c, "alias");
            o.addProperty("jsonPath", "https://news.example/json/channel/" + a + "/list.json");
            o.addProperty("carouselJsonPath", "https://news.example/json/carousel/" + a + ".carouseljson");
            o.addProperty("styleCardJsonPath", "https://news.example/json/styleCard/" + a + ".styleCardjson");
            o.addProperty("versionPath", "https://news.example/json/channel/" + a + "/channelversion.channeljson");
            o.addProperty("channelInfoJsonPath", "https://news.example/json/channel/" + a + ".channeljson");
            list.add(o);
        }
        parent.add("list", list);
        return parent;
    }

    private Object stickyTop(Req r) {
        List<JsonObject> out = new ArrayList<>();
        int sort = 0;
        for (JsonObject n : news(db.rows("news", x -> n(x, "isTop") == 1))) {
            JsonObject o = new JsonObject();
            o.add("id", n.get("id"));
            o.add("title", n.get("title"));
            o.add("contentUrl", n.get("url"));
            o.add("createTime", n.get("publishTime"));
            o.addProperty("sort", ++sort);
            o.addProperty("state", 1);
            o.addProperty("storyType", 0);
            o.add("contentInfo", n);
            out.add(o);
        }
        return file(out, db.version("sticky"));
    }

    private Object newsDetail(Req r) {
        String id = r.p("contentId", "id");
        JsonObject row = row("news", id);
        set(row, "readCount", n(row, "readCount") + 1);
        JsonObject o = news(new ArrayList<>(List.of(row))).get(0);
        o.add("content", row.get("content"));
        if (!o.has("openPraise")) o.addProperty("openPraise", 1);
        // The account that published it (mediaContent "1"); for others the page shows the source name.
        JsonObject publisher = db.find("users", "m2oId", s(row, "mediaId"));
        JsonObject media = new JsonObject();
        media.addProperty("mediaContent", publisher != null ? "1" : "0");
        media.addProperty("mediaId", s(row, "mediaId"));
        media.addProperty("mediaName", publisher != null ? s(publisher, "nickName") : "");
        media.addProperty("mediaLogo", publisher != null ? s(publisher, "avatar") : "");
        o.add("mediaInfoApiVo", media);
        // The app reads an article's detail under articleDetailResult (NewsDetailResult).
        return one("articleDetailResult", o);
    }

    private Object addComment(Req r) {
        JsonObject me = db.requireMe();
        String text = r.p("txt", "content", "comment");
        if (text.trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
        String contentId = r.p("contentId", "content_id", "id");
        row("news", contentId);
        JsonObject c = new JsonObject();
        c.addProperty("contentId", contentId);
        c.addProperty("txt", text);
        c.addProperty("content", text);
        c.addProperty("firstCommentId", r.p("firstCommentId").isEmpty() ? "0" : r.p("firstCommentId"));
        c.addProperty("replyId", r.p("replyId"));
        c.addProperty("userId", s(me, "id"));
        c.addProperty("nickName", s(me, "nickName"));
        c.addProperty("avatar", s(me, "avatar"));
        c.addProperty("createTime", Store.now());
        db.insert("comments", c);
        return one("comment", comment(c));
    }

    /** Top comments of a content (newest first), or the replies under firstCommentId. */
    private Object listComments(Req r) {
        String contentId = r.p("contentId", "content_id", "id");
        String first = r.p("firstCommentId").isEmpty() ? "0" : r.p("firstCommentId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(db.rows("comments", c -> s(c, "firstCommentId").equals(first)
                && (first.equals("0") ? s(c, "contentId").equals(contentId) : true)), "createTime")) {
            JsonObject o = comment(c);
            JsonArray firstReplies = new JsonArray();
            for (JsonObject reply : replies(s(c, "id"), 2)) firstReplies.add(comment(reply));
            o.add("list", firstReplies);
            out.add(o);
        }
        return db.page(r, out);
    }

    /** The replies under a first-level comment (newest first), at most max of them (0: all). */
    private List<JsonObject> replies(String commentId, int max) {
        List<JsonObject> all = Store.newestFirst(db.rows("comments", x -> s(x, "firstCommentId").equals(commentId)), "createTime");
        return max > 0 && all.size() > max ? all.subList(0, max) : all;
    }

    /** The replies under r's commentId, all on one page, each with its counts. */
    private Object listReplies(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reply : replies(r.p("commentId", "id"), 0)) out.add(comment(reply));
        return db.page(r, out);
    }

    /** A stored comment as the app reads it: author, counts, the caller's praise, its state (1: shown). */
    private JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy();
        String id = s(c, "id");
        int praises = db.count("commentPraises", p -> s(p, "commentId").equals(id));
        int children = db.count("comments", x -> s(x, "firstCommentId").equals(id));
        o.addProperty("praiseCount", praises);
        o.addProperty("praiseNum", praises);
        o.addProperty("isPraise", mark("commentPraises", "commentId", id) ? 1 : 0);
        o.addProperty("childCount", children);
        o.addProperty("childNum", children);
        o.addProperty("username", s(c, "nickName"));
        o.addProperty("headImg", s(c, "avatar"));
        o.addProperty("userName", s(c, "nickName")); // a media comment (MNewsCommentResponse) reads these two
        o.addProperty("userPortrait", s(c, "avatar"));
        o.addProperty("state", 1);
        if (s(c, "firstCommentId").equals("0")) o.addProperty("firstCommentId", "");
        if (!s(c, "replyId").isEmpty() && !s(c, "replyId").equals(s(c, "firstCommentId"))) {
            JsonObject replied = db.find("comments", "id", s(c, "replyId"));
            if (replied != null) o.addProperty("replyUsername", s(replied, "nickName"));
        }
        return o;
    }

    /** Sets or clears the caller's mark (praise, collection) on an item; answers the new state and count. */
    private Object praise(String table, String key, String id, boolean on) {
        if (id.isEmpty()) throw new Fail(400, "缺少参数");
        db.relate(table, key("userId", s(db.requireMe(), "id"), key, id), on);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("isPraise", on ? 1 : 0);
        o.addProperty("praiseCount", db.count(table, x -> s(x, key).equals(id)));
        o.addProperty("praiseNum", db.count(table, x -> s(x, key).equals(id)));
        return o;
    }

    private Object loginByCode(Req r) {
        String phone = r.p("phone", "mobile");
        db.checkCode(phone, r.p("authCode", "code", "verifyCode"));
        JsonObject u = db.find("users", "phone", phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("avatar", "");
            db.insert("users", u);
            u.addProperty("m2oId", n(u, "id"));
        }
        return login(u);
    }

    private Object loginByPassword(Req r) {
        JsonObject u = db.find("users", "phone", r.p("phone", "username", "mobile"));
        if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(plain(r.p("password"), "YOUR_ENCRYPT_KEY"))) throw new Fail(400, "账号或密码错误");
        return login(u);
    }

    private JsonObject login(JsonObject u) {
        boolean first = !u.has("token"); // the account's first sign-in: the new-user lottery of the site
        u.addProperty("username", s(u, "nickName"));
        u.addProperty("headimg", s(u, "avatar"));
        u.addProperty("token", db.token());
        db.me = u;
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.addProperty("us", s(u, "token"));
        o.add("user", shown(u));
        o.addProperty("lotteryUrl", first ? s(db.object("config"), "lotteryUrl") : "");
        return o;
    }

    private Object modifyUser(Req r) {
        JsonObject me = db.requireMe();
        for (String k : List.of("nickName", "username", "avatar", "headimg", "sex", "description", "birthday")) {
            if (!r.p(k).isEmpty()) me.addProperty(k, r.p(k));
        }
        if (!r.p("username", "userName").isEmpty()) {
            me.addProperty("nickName", r.p("username", "userName"));
            me.addProperty("username", r.p("username", "userName")); // as the user info answers it
        }
        if (!r.p("headimg").isEmpty()) me.addProperty("avatar", r.p("headimg"));
        return shown(me);
    }

    /**
     * A password as the app's screens send it: AES (ECB, PKCS5 padding, in Base64, as crypto.AesUtils) under the key
     * the sending screen writes; one that opens under none of them came as typed (the modify-password screen sends it so).
     */
    private static String plain(String sent, String... keys) {
        for (String key : keys) {
            try {
                Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(aes.doFinal(Base64.getDecoder().decode(sent)))).toString();
            } catch (Exception notUnderThisKey) {
                // another screen's key, or the password as typed
            }
        }
        return sent;
    }

    /** A user as sent to the app: without the password, with its token where the app's user reads it (tokenInfo). */
    private static JsonObject shown(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        if (u.has("token")) o.add("tokenInfo", one("token", s(u, "token")));
        return o;
    }

    // ---- request logic operations ----

    /** The caller's rows of a table (its key field equal to the signed-in user's field), newest first, a page. */
    /** The signed-in user's wallet cards, as the wallet shows them (without the owner column). */
    private JsonArray myCards() {
        JsonArray a = new JsonArray();
        for (JsonObject card : db.rows("ecards", x -> s(x, "userId").equals(myId()) && !myId().isEmpty())) {
            JsonObject shown = card.deepCopy();
            shown.remove("userId");
            a.add(shown);
        }
        return a;
    }

    /** A pay code for one of the caller's cards (cardCode: its bankCode); refused for any other card. */
    private Object payCode(Req r) {
        for (com.google.gson.JsonElement card : myCards()) {
            if (s(card.getAsJsonObject(), "bankCode").equals(r.p("cardCode"))) {
                JsonObject code = one("qrNo", "62" + String.format("%016d", Math.floorMod(db.token().hashCode(), 1_000_000_000L)));
                set(code, "orderId", db.token());
                return set(code, "qrValidTime", 60);
            }
        }
        throw new Fail(400, "未找到付款卡");
    }

    /** An order to the merchant of a scanned code, payable with the caller's cards; no coupons apply. */
    private Object createOrder(Req r) {
        JsonObject payee = one("name", s(db.object("merchant"), "merchantName"));
        JsonObject order = set(set(one("txnNo", db.token()), "payinfo", r.p("qrCode")), "payeeInfo", payee);
        return set(set(one("orderInfo", order), "couponList", new JsonArray()), "cardList", myCards());
    }

    /** The caller's media account: balances and totals (table accounts, zero when it has none). */
    private JsonObject accountOf() {
        String me = s(db.requireMe(), "id");
        JsonObject account = db.find("accounts", "userId", me);
        JsonObject shown = account == null ? one("userId", me) : account.deepCopy();
        for (String k : List.of("ratio", "moneyRatio", "balanceCoin", "balance", "coinOut", "coinToCashOut", "cashOut", "coin", "money", "coinBalance")) {
            if (!shown.has(k)) shown.addProperty(k, 0);
        }
        return shown;
    }

    /** A page of the caller's account records, newest first, saying whether a next page follows. */
    private Object records(Req r, String table, java.util.function.Predicate<JsonObject> filter) {
        String me = s(db.requireMe(), "id");
        JsonObject page = db.page(r, Store.newestFirst(db.rows(table, x -> s(x, "userId").equals(me) && filter.test(x)), "createTime"));
        page.addProperty("isNextPage", page.get("pageNum").getAsInt() < page.get("pages").getAsInt());
        return page;
    }

    private Object mineOnly(Req r, String table, String key, String myField) {
        String me = s(db.requireMe(), myField);
        return db.page(r, Store.newestFirst(db.rows(table, x -> s(x, key).equals(me)), "createTime"));
    }

    /** The request's fields as a new row, with the caller's id when signed in. */
    private JsonObject fields(Req r) {
        JsonObject o = r.body.deepCopy();
        r.params.forEach(o::addProperty);
        o.remove("apiSign");
        o.addProperty("userId", myId());
        return o;
    }

    private JsonObject fileRow(Req r) {
        if (r.file == null) throw new Fail(400, "没有文件");
        JsonObject f = new JsonObject();
        f.addProperty("bytes", new String(r.file, StandardCharsets.ISO_8859_1));
        f.addProperty("userId", myId());
        return f;
    }

    private JsonObject withFile(JsonObject row, Req r) {
        if (r.file != null) row.addProperty("file", "/files/" + s(db.insert("files", fileRow(r)), "id"));
        return row;
    }

    private boolean inChannel(JsonObject x, Req r) {
        return s(x, "channel").equals(s(channel(r.p("channelId", "channelCode")), "alias"));
    }

    /** Adds one to a counter of a row; answers the new count. */
    private JsonObject count(String table, String id, String field) {
        JsonObject row = row(table, id);
        set(row, field, n(row, field) + 1);
        return one(field, n(row, field));
    }

    private List<String> ids(String table, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject x : db.rows(table, x -> s(x, "userId").equals(myId()) && !myId().isEmpty())) out.add(s(x, key));
        return out;
    }

    private Object channelContents(Req r) {
        boolean anyChannel = r.p("channelId", "channelCode").isEmpty();
        return db.page(r, news(db.rows("news", x -> (anyChannel || inChannel(x, r)) && s(x, "title").contains(r.p("keyword", "keyWord")))));
    }

    /** The plain text of each asked article ("id_type,..."), markup removed. */
    private Object articleTexts(Req r) {
        JsonArray list = new JsonArray();
        for (String item : r.p("ids").split(",")) {
            JsonObject n = db.find("news", "id", item.split("_")[0]);
            if (n == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s(n, "id"));
            o.addProperty("title", s(n, "title"));
            o.addProperty("txt", s(n, "content").replaceAll("<[^>]*>", ""));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /**
     * A page of recommended news (pageNumber from 0, itemNumber a page), hottest first, without
     * what the reader turned down (dislikes) and the ids the page already shows (excludeIds).
     */
    private Object recommendData(Req r) {
        List<String> left = new ArrayList<>();
        db.rows("dislikes", d -> s(d, "userId").equals(myId())).forEach(d -> left.add(s(d, "contentId")));
        if (!r.p("excludeIds").isEmpty()) {
            com.google.gson.JsonParser.parseString(r.p("excludeIds")).getAsJsonArray()
                    .forEach(e -> left.add(s(e.getAsJsonObject(), "contentId")));
        }
        List<JsonObject> rows = hottest();
        rows.removeIf(o -> left.contains(s(o, "id")));
        int size = Math.max(1, r.i("itemNumber", 10));
        int num = Math.max(0, r.i("pageNumber", 0));
        JsonObject o = new JsonObject();
        o.add("list", Store.slice(rows, num * size, size));
        o.addProperty("total", rows.size());
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        return o;
    }

    /** Other news of the content's channel, hottest first. */
    private Object related(Req r) {
        JsonObject c = row("news", r.p("contentId", "id"));
        List<JsonObject> rows = news(db.rows("news", x -> s(x, "channel").equals(s(c, "channel")) && !s(x, "id").equals(s(c, "id"))));
        rows.sort(Comparator.comparingInt((JsonObject o) -> n(o, "readCount")).reversed());
        return one("list", rows.subList(0, Math.min(rows.size(), Math.max(1, r.i("pageSize", 5)))));
    }

    /** A topic news (content type 6) as the topic page reads it; else a topic of the works. */
    private Object topicDetail(Req r) {
        JsonObject topic = db.find("news", "id", r.p("topicId", "id"));
        if (topic == null || n(topic, "contentType") != 6) return row("topics", r.p("topicId", "id"));
        JsonObject o = new JsonObject();
        for (String k : List.of("id", "title", "url", "publishTime")) o.add(k, topic.get(k));
        o.addProperty("ischild", n(topic, "isChild"));
        o.addProperty("mTopicLogo", s(topic, "cover"));
        o.addProperty("description", s(topic, "introduction"));
        o.add("carouselList", new com.google.gson.Gson().toJsonTree(news(db.rows("news", x -> s(x, "topicId").equals(s(topic, "id")) && n(x, "carousel") == 1))));
        return one("topicDetailResult", o);
    }

    /** The caller's residence binding: the street (and community) of the choice bound, as the profile reads it. */
    private Object bindRank(Req r) {
        JsonObject me = db.requireMe();
        JsonObject rank = row("rankModulars", r.p("id"));
        JsonObject bound = new JsonObject();
        bound.addProperty("rankModilarId", s(rank, "id"));
        bound.addProperty("rankModilarName", s(rank, "displayName"));
        bound.addProperty("rankModilarConfigId", s(rank, "id"));
        bound.addProperty("template", s(rank, "template"));
        bound.addProperty("state", 1);
        bound.addProperty("lastModifyTimestamp", System.currentTimeMillis());
        if (rank.has("modilarrankCottageVos")) {
            for (JsonElement c : rank.getAsJsonArray("modilarrankCottageVos")) {
                if (s(c.getAsJsonObject(), "id").equals(r.p("subId"))) bound.add("cottage", c.deepCopy());
            }
        }
        me.add("bindRank", bound);
        return bound;
    }

    /** The works (media-account contents) the caller collected, as collection rows. */
    private List<JsonObject> collectedWorks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : Store.newestFirst(db.rows("ugc", x -> mark("collects", "contentId", s(x, "id"))), "createTime")) {
            JsonObject o = new JsonObject();
            for (String k : List.of("id", "title", "createTime")) o.add(k, w.get(k));
            o.addProperty("mediaId", s(w, "m2oId"));
            o.addProperty("contentType", 11);
            o.addProperty("cover", w.has("imgList") && w.getAsJsonArray("imgList").size() > 0 ? w.getAsJsonArray("imgList").get(0).getAsString() : "");
            out.add(o);
        }
        return out;
    }

    private JsonObject topicFile(JsonObject page) {
        // A topic file is read straight into news items, so each carries its article as a field.
        for (JsonElement item : page.getAsJsonArray("list")) {
            item.getAsJsonObject().add("articleBean", item.deepCopy());
        }
        page.add("contentList", page.get("list"));
        page.addProperty("jsonSize", page.getAsJsonArray("list").size());
        return page;
    }

    /** Points for a task; power says whether the task still earns points today (three times a day). */
    private Object addIntegral(Req r) {
        String me = s(db.requireMe(), "id");
        String code = r.p("code");
        String today = Store.now().substring(0, 10);
        int done = db.count("integrals", x -> s(x, "userId").equals(me) && s(x, "code").equals(code) && s(x, "createTime").startsWith(today));
        JsonObject o = new JsonObject();
        if (done < 3) {
            JsonObject row = fields(r);
            row.addProperty("score", 1);
            db.insert("integrals", row);
            done++;
        }
        o.addProperty("time", Store.now());
        o.addProperty("power", done < 3 ? 1 : 0);
        o.addProperty("code", code);
        return o;
    }

    private Object daysTasks(Req r) {
        String me = s(db.requireMe(), "id");
        String today = Store.now().substring(0, 10);
        JsonArray list = new JsonArray();
        for (JsonObject t : db.rows("integralTasks", x -> true)) {
            JsonObject o = t.deepCopy();
            o.addProperty("finishNum", db.count("integrals", x -> s(x, "userId").equals(me) && s(x, "code").equals(s(t, "code")) && s(x, "createTime").startsWith(today)));
            list.add(o);
        }
        return one("list", list);
    }

    private List<String> followedIds() {
        List<String> out = new ArrayList<>();
        for (JsonObject f : db.rows("follows", f -> s(f, "from").equals(myM2o()) && !myM2o().isEmpty())) out.add(s(f, "to"));
        return out;
    }

    private Object mediaFollow(Req r, boolean on) {
        String target = r.p("mediaId");
        if (db.find("users", "m2oId", target) == null) throw new Fail(404, "媒体号不存在");
        return one("isSubScribe", db.relate("follows", key("from", s(db.requireMe(), "m2oId"), "to", target), on) ? 1 : 0);
    }

    /** Media accounts as the subscribe lists read them (SubscribeBean: logo, isSubscribe). */
    private JsonArray mediaRows(List<JsonObject> users) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            JsonObject o = media(u);
            o.addProperty("logo", s(u, "avatar"));
            o.add("isSubscribe", o.get("isSubScribe"));
            out.add(o);
        }
        return out;
    }

    /** A media account (a user with an m2oId) as the app shows it. */
    private JsonObject media(JsonObject u) {
        if (u == null) throw new Fail(404, "媒体号不存在");
        JsonObject o = new JsonObject();
        o.add("id", u.get("m2oId"));
        o.add("mediaId", u.get("m2oId"));
        o.addProperty("name", s(u, "nickName"));
        o.addProperty("code", s(u, "code"));
        o.addProperty("avatar", s(u, "avatar"));
        o.addProperty("description", s(u, "description"));
        o.addProperty("isSubScribe", followedIds().contains(s(u, "m2oId")) ? 1 : 0);
        o.addProperty("fansNum", db.count("follows", f -> s(f, "to").equals(s(u, "m2oId"))));
        o.add("groups", new JsonArray());
        o.add("serviceList", u.has("serviceList") ? u.get("serviceList") : new JsonArray());
        return o;
    }

    /** A question put to a media account, then its answers (pid: the question), oldest first. */
    private JsonArray questionDetail(String questionId) {
        JsonArray out = new JsonArray();
        JsonObject q = row("mediaQuestions", questionId);
        JsonObject first = new JsonObject();
        first.add("id", q.get("id"));
        first.addProperty("type", 1);
        first.addProperty("userName", s(q, "userName"));
        first.addProperty("content", s(q, "content"));
        first.add("files", new JsonArray());
        out.add(first);
        for (JsonObject a : db.rows("answers", x -> s(x, "pid").equals(questionId))) {
            JsonObject o = new JsonObject();
            o.add("id", a.get("id"));
            o.addProperty("type", s(a, "questionMediaId").isEmpty() ? 1 : 2);
            JsonObject media = db.find("users", "m2oId", s(q, "mediaId"));
            o.addProperty("userName", media != null ? s(media, "nickName") : "");
            o.addProperty("content", s(a, "content"));
            o.add("files", new JsonArray());
            out.add(o);
        }
        return out;
    }

    private JsonArray reservationDates(Req r) {
        JsonArray out = new JsonArray();
        String month = r.p("startDate", "selectDate");
        month = month.length() >= 7 ? month.substring(0, 7) : month;
        for (JsonObject x : db.rows("reservations", x -> s(x, "userId").equals(myId()) && !myId().isEmpty())) {
            if (s(x, "date").startsWith(month) && !out.contains(x.get("date"))) out.add(x.get("date"));
        }
        return out;
    }

    private Object editReservation(Req r) {
        JsonObject row = row("reservations", r.p("reservationId", "id"));
        if (!s(row, "userId").equals(s(db.requireMe(), "id"))) throw new Fail(403, "不能修改他人的预约");
        r.params.forEach(row::addProperty);
        return row;
    }

    private Object register(Req r) {
        String phone = r.p("phone");
        db.checkCode(phone, r.p("nonce", "code"));
        if (db.find("users", "phone", phone) != null) throw new Fail(400, "该手机号已注册");
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("password", plain(r.p("password"), "REPLACE_WITH_KEY"));
        u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("avatar", "");
        db.insert("users", u);
        u.addProperty("m2oId", n(u, "id"));
        // The registration's answer also names the new user at its top (RegisterResult reads it there).
        JsonObject o = login(u);
        o.addProperty("username", s(u, "username"));
        o.addProperty("phone", phone);
        o.add("tokenInfo", shown(u).get("tokenInfo"));
        return o;
    }

    private Object retrievePwd(Req r) {
        String phone = r.p("phone").isEmpty() ? s(db.requireMe(), "phone") : r.p("phone");
        db.checkCode(phone, r.p("nonce", "code"));
        JsonObject u = db.find("users", "phone", phone);
        if (u == null) throw new Fail(404, "该手机号未注册");
        set(u, "password", plain(r.p("pass", "password"), "YOUR_AES_KEY_16B", "AES_KEY_16_BYTES"));
        return "ok";
    }

    private Object modifyPwd(Req r) {
        JsonObject me = db.requireMe();
        if (!s(me, "password").equals(r.p("oldPassword", "oldPwd"))) throw new Fail(400, "原密码错误");
        set(me, "password", r.p("newPassword", "newPwd", "password"));
        return "ok";
    }

    private Object bindPhone(Req r) {
        String phone = r.p("phone");
        db.checkCode(phone, r.p("nonce", "code"));
        JsonObject other = db.find("users", "phone", phone);
        JsonObject me = db.requireMe();
        if (other != null && other != me) throw new Fail(400, "该手机号已被其他账号使用");
        set(me, "phone", phone);
        return shown(me);
    }

    // The message groups with their types; each type counts its unread messages.
    private Object messageTypes() {
        JsonArray groups = db.table("messageTypes").deepCopy();
        for (com.google.gson.JsonElement g : groups) {
            for (com.google.gson.JsonElement c : g.getAsJsonObject().getAsJsonArray("childMessageList")) {
                JsonObject child = c.getAsJsonObject();
                int type = n(child, "messageTypeId");
                child.addProperty("readNum", db.rows("messages", m -> n(m, "messageTypeId") == type && n(m, "isRead") == 0).size());
            }
        }
        return groups;
    }

    // Lists the news whose title shares a two-character word with the question; the reasoning
    // (asked with deepThink=1) names the words that matched.
    private Object chatAnswer(Req r) {
        String q = r.p("question").replaceAll("\\s+", "");
        List<String> words = new ArrayList<>();
        for (int i = 0; i + 2 <= q.length(); i++) words.add(q.substring(i, i + 2));
        List<String> titles = new ArrayList<>();
        List<String> hits = new ArrayList<>();
        for (JsonObject row : db.rows("news", x -> true)) {
            String title = s(row, "title");
            for (String w : words) {
                if (title.contains(w)) {
                    titles.add(title);
                    if (!hits.contains(w)) hits.add(w);
                    break;
                }
            }
        }
        JsonObject o = new JsonObject();
        StringBuilder answer = new StringBuilder();
        if (titles.isEmpty()) {
            answer.append("暂未找到与“").append(q).append("”相关的内容。");
        } else {
            answer.append("为你找到").append(titles.size()).append("条相关内容：");
            for (String t : titles) answer.append("\n· ").append(t);
        }
        o.addProperty("answer", answer.toString());
        o.addProperty("thoughts", "1".equals(r.p("deepThink")) ? "匹配的词：" + String.join("、", hits) : "");
        return o;
    }
}
