/*
 * Adds paging query parameters to a request, reading the fragment's current page and end-reached
 * flag afresh on every invocation.
 */
package news.fragment

import com.drake.net.request.UrlRequest

internal class DiscoveryParamsBuilder(
    private val fragment: TuijianFragment,
    private val id: String,
    private val pageSize: Int
) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.param("currPage", fragment.pageNum)
        request.param("id", id)
        request.param("pageSize", pageSize)
        request.param("type", fragment.endReached)
    }
}
