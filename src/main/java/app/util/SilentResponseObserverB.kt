package app.util

import com.dravator.basic.common.base.BaseResponse3

import iw.c_2

import dw.i0_2

/**
 * Same as SilentResponseObserver: responses, completion and errors are all ignored.
 */
class SilentResponseObserverB : i0_2<BaseResponse3<Any?>> {
    override fun onNext(t: BaseResponse3<Any?>) {
        // 静默
    }


    override fun onComplete() {
    }

    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: c_2) {

    }
}
