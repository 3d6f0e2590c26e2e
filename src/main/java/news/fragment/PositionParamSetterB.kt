package news.fragment

import k7.g_2

class PositionParamSetterB(private val builder: StringBuilder) : Function1<g_2, Unit> {

    /**
     * The builder is read on each call, so later edits are sent.
     */
    override fun invoke(request: g_2) {
        request.s("position", builder.toString())
    }

}
