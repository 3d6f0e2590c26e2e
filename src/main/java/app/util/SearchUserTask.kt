/*
 * Runs a paged keyword search with one awaited GET request and delivers the parsed
 * SearchUserKtList through the generic success callback.
 */
package app.util

import com.drake.net.Get
import com.dravator.basic.dao.model.response.search.SearchUserKtList
import kotlinx.coroutines.CoroutineScope

object SearchUserTask {

    suspend fun CoroutineScope.execute(callback: BusinessApi.NetSuccessCallBack<SearchUserKtList>, keyword: String, pageNum: Int, pageSize: Int) {
        val searchUserList = Get<SearchUserKtList>("https://backend-api.example//appServer/search/searchUser") {
            param("keyword", keyword)
            param("pageNum", pageNum)
            param("pageSize", pageSize)
        }.await()

        // Runs only after await has returned, inside the caller's coroutine.
        callback.onSuccess(searchUserList)
    }
}
