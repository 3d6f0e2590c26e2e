/*
 * Caches a fetched user configuration in shared preferences and then hands it to the optional
 * callback. A non-null response always stores isVip. A positive type enables business navigation
 * and records its type, label and URL, while a null response or a non-positive type disables it.
 */
package app.util

import app.channel.ChannelUtil
import app.network.BaseObserver
import app.util2.SpUtils
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.dao.model.response.appService.UserConfigBean

class UserConfigCallback(private val callback: BusinessApi.NetSuccessCallBack<UserConfigBean>?) : BaseObserver<UserConfigBean>() {
    override fun showToast(message: String) {
        super.showToast(message)
    }
    override fun onSuccess(resp: UserConfigBean?) {
        resp?.let {
            SpUtils.putInt(ContextUtil.getContext(), "isVip", it.isVip)
        }
        resp?.takeIf { it.type > 0 }?.run {
            // The channel index is reset only while the stored type is still 0. For example, a
            // first type 3 resets it, but a later type 3 does not, because 3 is already stored.
            if (SpUtils.getInt(ContextUtil.getContext(), "navBusinessType", 0) == 0) {
                ChannelUtil.saveNewChannelIndex(0)
            }
            SpUtils.putBoolean(ContextUtil.getContext(), "navBusiness", true)
            SpUtils.putInt(ContextUtil.getContext(), "navBusinessType", type)
            SpUtils.putString(ContextUtil.getContext(), "navBusinessLabel", config.label)
            SpUtils.putString(ContextUtil.getContext(), "navBusinessUrl", config.linkUrl)
        } ?: run {
            SpUtils.putBoolean(ContextUtil.getContext(), "navBusiness", false)
        }
        // The callback runs after the preferences are written, and a null response skips it.
        resp?.let { callback?.onSuccess(it) }
    }
}
