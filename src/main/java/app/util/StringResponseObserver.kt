package app.util

import app.listener.SpeedListener
import com.dravator.basic.common.base.BaseResponse3
import dw.i0_2
import iw.c_2

class StringResponseObserver(private val callback: SpeedListener) : i0_2<BaseResponse3<String>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: c_2) {

    }

    override fun onNext(t: BaseResponse3<String>) {
        callback?.onResult(t.data)
    }

    /**
     * Errors reach the same onResult as data, carrying the literal "error".
     */
    override fun onError(e: Throwable) {
        callback?.onResult("error")
    }
}
