package app.util

import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.hz.ECardData
import dw.i0_2

class ECardObserver : i0_2<BaseResponse3<HashMap<String, String>>> {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: iw.c_2) {
    }

    /**
     * Only successful responses are posted on; failures and the other callbacks do nothing.
     */
    override fun onNext(t: BaseResponse3<HashMap<String, String>>) {
        if (t.isSuccess) {
            x60.c_2.f().t(ECardData(t.data))
        }
    }

}
