/*
 * Sets the fixed parameters for a banner ad request; the position is whatever the builder holds
 * when invoked.
 */
package news.fragment

import com.drake.net.request.UrlRequest

class BannerAdParamSetter(private val builder: StringBuilder) : Function1<UrlRequest, Unit> {

    override fun invoke(request: UrlRequest) {
        request.param("adVersion", 2)
        request.param("position", builder.toString())
        request.param("adid", 1.toString())
    }

}
