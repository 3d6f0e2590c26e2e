/*
 * Shows or hides a view according to a brand response from an RxJava stream, and shares qualifying
 * brand data through EventBus. Only onNext acts, so after an error the view keeps whatever
 * visibility it had.
 */
package app.util

import android.view.View
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.dao.model.response.hz.BrandData
import com.dravator.basic.dao.model.response.user.BrandBean
import io.reactivex.Observer

class BrandObserver(private val view: View) : Observer<BaseResponse3<BrandBean>> {
    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
    }

    override fun onNext(t: BaseResponse3<BrandBean>) {
        if (t.isSuccess && t.data != null) {
            // Either flag equal to 1 is enough. For example, isEcardBrand 0 and isMallBrand 1
            // shows the view and posts a sticky BrandData, which later subscribers still receive.
            if (t.data.isEcardBrand == 1 || t.data.isMallBrand == 1) {
                view.visibility = View.VISIBLE
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(BrandData(t.data))
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
        }
    }

}
