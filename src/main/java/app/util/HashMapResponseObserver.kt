package app.util

import com.dravator.basic.common.base.BaseResponse3
import dw.i0_2
import iw.c_2
import java.util.HashMap

/**
 * Completion, subscription, data and errors all end here without reaching any caller.
 */
class HashMapResponseObserver() :
    i0_2<BaseResponse3<HashMap<String, String>>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: c_2) {
    }

    override fun onNext(t: BaseResponse3<HashMap<String, String>>) {
        t?.run {
            if (isSuccess()) {
            }
        }
    }

    override fun onError(e: Throwable) {
    }
}
