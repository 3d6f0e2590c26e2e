package app.util

import com.dravator.basic.common.base.BaseResponse3
import dw.i0_2
import iw.c_2

/**
 * Ignores every event, including errors, so nothing about the response reaches the caller.
 */
class VoidObserver : i0_2<BaseResponse3<Any?>> {
    override fun onSubscribe(d: c_2) {}
    override fun onNext(t: BaseResponse3<Any?>) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
