package newsapi;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * A channel's news list file, read straight into a NewsContentResult.
 */
public interface ChannelListApi {

    @GET
    Observable<NewsContentResult> getNewsList(@Url String url);
}
