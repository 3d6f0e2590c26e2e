/*
 * Adds the fragment's type argument as the request's type query parameter.
 */
package news.fragment

import com.drake.net.request.UrlRequest

internal class InteractParamsBuilder(
    private val fragment: InteractNewsFragment
) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        request.param("type", fragment.type)
    }
}
