package news.fragment

import k7.g_2

internal class DiscoveryParamsBuilder(
    private val fragment: TuijianFragment,
    private val id: String,
    private val pageSize: Int
) : (g_2) -> Unit {
    /**
     * Page and type are read from the fragment on each call, not captured.
     */
    override fun invoke(request: g_2) {
        request.r("currPage", fragment.pageNum)
        request.s("id", id)
        request.r("pageSize", pageSize)
        request.r("type", fragment.type)
    }
}
