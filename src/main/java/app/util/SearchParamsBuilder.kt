/*
 * Configuration function for a UrlRequest that adds keyword, pageNum and pageSize as query
 * parameters, in that order.
 */
package app.util

import com.drake.net.request.UrlRequest

class SearchParamsBuilder(
    private val keyword: String,
    private val pageNum: Int,
    private val pageSize: Int
) : (UrlRequest) -> Unit {
    override fun invoke(receiver: UrlRequest) {
        addSearchParams(receiver)
    }

    private fun addSearchParams(receiver: UrlRequest) {
        receiver.param("keyword", keyword)
        // Page values are passed through as given. No range is checked here.
        receiver.param("pageNum", pageNum)
        receiver.param("pageSize", pageSize)
    }
}
