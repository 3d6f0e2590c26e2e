/*
 * RxJava observer for responses that wrap a string-to-string map; it checks whether each emitted
 * response succeeded but passes nothing on, and subscription, completion and errors take no
 * action.
 */
package app.util

import com.dravator.basic.common.base.BaseResponse3
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap

class HashMapResponseObserver() :
    Observer<BaseResponse3<HashMap<String, String>>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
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
