/*
 * Forwards the map of a successful response as a sticky ECardData event on the default EventBus,
 * so late subscribers get the latest one. Failed responses, errors and completion are ignored.
 */
package app.util

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.hz.ECardData
import io.reactivex.Observer

class ECardObserver : Observer<BaseResponse3<HashMap<String, String>>> {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
    }

    override fun onNext(t: BaseResponse3<HashMap<String, String>>) {
        if (t.isSuccess) {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(ECardData(t.data))
        }
    }

}
