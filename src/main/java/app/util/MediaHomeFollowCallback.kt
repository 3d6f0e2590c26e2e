/*
 * Passes the MediaHomeFollowBean from BaseObserver's success result on to
 * MediaInfoCallBack.onMediaInfo unchanged.
 */
package app.util

import app.network.BaseObserver
import com.dravator.basic.dao.model.response.appService.MediaHomeFollowBean

class MediaHomeFollowCallback(private val callback: MediaInfoCallBack) :
    BaseObserver<MediaHomeFollowBean>() {
    override fun onSuccess(resp: MediaHomeFollowBean) {
        callback.onMediaInfo(resp)
    }
}
