/*
 * Both calls send their filters as a query map and share one response wrapper, typed by the kind
 * of item found.
 */
package api;

import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Search among policies and among services.
 */
public interface SearchApi {

    /**
     * The absolute URL overrides any base URL.
     */
    @GET("https://backend-api-2.newsportal.example/appServer/search/searchPolicy")
    Observable<SearchBaseListResponse<CqljPolicyBean>> searchPolicies(@QueryMap Map<String, String> params);

    /**
     * Same wrapper as the policy search, holding ServiceBean items.
     */
    @GET("https://backend-api-2.newsportal.example/appServer/search/searchServer")
    Observable<SearchBaseListResponse<ServiceBean>> searchServices(@QueryMap Map<String, String> params);
}
