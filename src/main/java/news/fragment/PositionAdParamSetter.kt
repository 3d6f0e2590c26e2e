/*
 * Sets the fixed ad id and OS type, plus the position string the builder holds at call time.
 */
package news.fragment

import com.drake.net.request.UrlRequest

class PositionAdParamSetter(private val builder: StringBuilder) : Function1<UrlRequest, Unit> {

    override fun invoke(request: UrlRequest) {
        request.param("adid", 1)
        request.param("osType", 2)
        request.param("position", builder.toString())
    }

}
