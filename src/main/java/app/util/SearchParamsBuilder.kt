package app.util

import k7.g_2

class SearchParamsBuilder(
    private val keyword: String,
    private val pageNum: Int,
    private val pageSize: Int
) : g_2.() -> Unit {
    override fun invoke(receiver: g_2) {
        addSearchParams(receiver)
    }

    private fun addSearchParams(receiver: g_2) {
        // The keyword is added as text, and page number and size as integers, without range
        // checks.
        receiver.s("keyword", keyword)
        receiver.r("pageNum", pageNum)
        receiver.r("pageSize", pageSize)
    }
}
