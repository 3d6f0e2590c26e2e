package app.channel;

import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Reads news lists (a channel's list, banner and style-card files and the list requests) into
 * NewsContentResult. The list is the "list" of the page object (the body itself, or its "data"
 * object), or the "data" array. Each item keeps its common fields and gets the bean of its
 * content type (article, media account, topic, live, style card, service, radio/TV), which the
 * list cards read; every item also gets the article bean of its common fields.
 */
public final class NewsResultParser {

    private static final Gson GSON = new Gson();

    private NewsResultParser() {
    }

    public static NewsContentResult parse(ResponseBody body) throws IOException {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseNewsContent(ResponseBody body) throws IOException {
        JsonObject root = JsonParser.parseString(body.string()).getAsJsonObject();
        JsonElement data = root.get("data");
        JsonObject page = data != null && data.isJsonObject() ? data.getAsJsonObject() : root;
        JsonArray list = data != null && data.isJsonArray() ? data.getAsJsonArray()
                : page.has("list") && page.get("list").isJsonArray() ? page.getAsJsonArray("list") : new JsonArray();
        JsonObject fields = page.deepCopy();
        fields.remove("list");
        NewsContentResult result = GSON.fromJson(fields, NewsContentResult.class);
        List<NewsItemBean> items = new ArrayList<>();
        for (JsonElement item : list) {
            if (item.isJsonObject()) {
                items.add(parseNewsItem(item.getAsJsonObject()));
            }
        }
        result.setList(items);
        result.status = root.has("code") ? root.get("code").getAsInt() : 200;
        result._success = true;
        return result;
    }

    public static PopNewsBean parsePopNews(ResponseBody body) throws IOException {
        PopNewsBean result = GSON.fromJson(body.string(), PopNewsBean.class);
        result._success = true;
        return result;
    }

    public static NewsItemBean parseNewsItem(JSONObject json) {
        return parseNewsItem(JsonParser.parseString(json.toString()).getAsJsonObject());
    }

    public static NewsItemBean parseNewsItem(JsonObject json) {
        NewsItemBean item = GSON.fromJson(json, NewsItemBean.class);
        if (item.mListpattern == 0 && item.listpattern != null && item.listpattern.matches("\\d+")) {
            item.mListpattern = Integer.parseInt(item.listpattern);
        }
        item.articleBean = GSON.fromJson(json, NewsArticleBean.class);
        int type = item.contentType;
        if (NewsItemBean.isSubscribe(type) || type == 42) {
            item.mediaBean = GSON.fromJson(json, MediaBean.class);
        }
        if (type == 42) {
            item.subscribeQABean = GSON.fromJson(json, SubscribeQABean.class);
        } else if (type == 6) {
            item.topicBean = GSON.fromJson(json, NewsTopicBean.class);
        } else if (type == 7) {
            item.liveBean = GSON.fromJson(json, NewsLiveBean.class);
        } else if (type == 20 || type == 8001 || type == 8002 || (type >= 10020 && type <= 10022)) {
            // Style cards, and the activity, topic, investigation and interaction cards, whose holders list the card's contentList.
            item.styleCardBean = GSON.fromJson(json, StyleCardBean.class);
        } else if (type == 21) {
            item.serviceBean = GSON.fromJson(json, ServiceBean.class);
        } else if (type == 22 || type == 23) {
            item.radioTelevisionBean = GSON.fromJson(json, RadioTelevisionBean.class);
        } else if (type == 24 || type == 25) {
            item.tvRadioProgramBean = GSON.fromJson(json, TelevisionRadioProgramBean.class);
        }
        return item;
    }
}
