package app.util

import com.dravator.basic.common.base.BaseResponse3

import io.reactivex.disposables.Disposable

import io.reactivex.Observer

/**
 * Another no-op subscriber that discards responses, completion and errors alike.
 */
class SilentResponseObserverC : Observer<BaseResponse3<Any?>> {
    override fun onNext(t: BaseResponse3<Any?>) {
        // 静默
    }


    override fun onComplete() {
    }

    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: Disposable) {

    }
}
