package app.util;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.api.ApiService;
import app.channel.LifecycleBinder;
import app.channel.NewsResultParser;
import app.network.HttpManager;
import app.tracking.ContentTypeNames;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tag a news row puts before its title: votes, sign-ups and questionnaires carry their kind.
 */
public class BadgeTextProvider {

    /** The tag text of the item, or null when its title goes without one. */
    public static String getTagText(NewsItemBean item) {
        int contentType = item.getContentType();
        if (contentType == 8 || contentType == 9 || contentType == 10) {
            return ContentTypeNames.getContentTypeName(contentType);
        }
        return null;
    }

    /**
     * Loads the news list file of the channel with the alias and hands it to the callback on the
     * main thread, for as long as the owner lives; a failed load calls nothing.
     */
    public static void loadChannelNews(Object owner, String alias, Function1<NewsContentResult, Unit> callback) {
        HttpManager.getInstance().createService(ApiService.class)
                .getByUrl(String.format("https://news.example/json/channel/%s/list.json", alias))
                .subscribeOn(Schedulers.io())
                .map(NewsResultParser::parse)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(owner))
                .subscribe(callback::invoke, Throwable::printStackTrace);
    }
}
