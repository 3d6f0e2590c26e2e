/*
 * Forwards the data string of each emitted RxJava response to a SpeedListener and turns any stream
 * error into the result text error.
 */
package app.util

import app.listener.SpeedListener
import com.dravator.basic.common.base.BaseResponse3
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class StringResponseObserver(private val callback: SpeedListener) : Observer<BaseResponse3<String>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: BaseResponse3<String>) {
        // The response's success flag is not checked, so data is forwarded as it is.
        callback?.onResult(t.data)
    }

    override fun onError(e: Throwable) {
        callback?.onResult("error")
    }
}
