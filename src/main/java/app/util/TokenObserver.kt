/*
 * Observes a token response and, only when it reports success, stores the map's "token" entry in
 * AppConstants.cachedValueE; errors and unsuccessful responses are ignored.
 */
package app.util

import app.api.AppConstants
import com.dravator.basic.common.base.BaseResponse3
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap

class TokenObserver : Observer<BaseResponse3<HashMap<String, String>>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(baseData: BaseResponse3<HashMap<String, String>>) {
        if (baseData.isSuccess) {
            AppConstants.cachedValueE = baseData.data.get("token")
        }
    }

    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
