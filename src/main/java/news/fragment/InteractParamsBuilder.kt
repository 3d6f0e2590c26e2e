package news.fragment

import k7.g_2

internal class InteractParamsBuilder(
    private val fragment: InteractNewsFragment
) : (g_2) -> Unit {
    /**
     * type is null when the fragment was created without arguments.
     */
    override fun invoke(request: g_2) {
        request.r("type", fragment.type)
    }
}
