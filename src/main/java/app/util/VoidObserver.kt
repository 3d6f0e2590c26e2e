/*
 * Observes a response and discards it: every callback is empty, so results and errors alike are
 * ignored.
 */
package app.util

import com.dravator.basic.common.base.BaseResponse3
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class VoidObserver : Observer<BaseResponse3<Any?>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: BaseResponse3<Any?>) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
