/*
 * Runs a paged keyword search with one awaited GET request and hands the parsed SearchServiceList
 * to the callback's onServices.
 */
package app.util

import com.drake.net.Get
import com.dravator.basic.dao.model.response.search.SearchServiceList
import kotlinx.coroutines.CoroutineScope

object SearchServiceTask {

    suspend fun CoroutineScope.execute(callback: BusinessApi.ServiceCallBack, keyword: String, pageNum: Int, pageSize: Int) {
        // Keyword, pageNum and pageSize are sent as query parameters exactly as passed.
        val searchServiceList = Get<SearchServiceList>("https://backend-api.example//appServer/search/searchServer") {
            param("keyword", keyword)
            param("pageNum", pageNum)
            param("pageSize", pageSize)
        }.await()
        callback.onServices(searchServiceList)
    }

}
