package util

import android.os.Build
import app.api.AdApi
import app.bridge.WebNavigator
import app.network.HttpManager
import app.network.ResponseTransformers
import app.user.UserManager
import app.util.AdListCallback
import app.util.BusinessApi
import app.util.ReadMessageCoroutine
import app.util.serverClick
import app.util.serverMenu
import app.util2.AppUtils
import com.drake.net.utils.scopeNet
import com.dravator.basic.dao.model.response.server.ServerList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.function.Consumer
import kotlin.jvm.internal.Ref

/**
 * Entry to the message pages and the service tab's requests: opening a message (it is marked read,
 * then its link opens), the service super-ad mode, the service grid and the click count of a
 * service.
 */
object MessageHelper {

    @JvmStatic
    fun openMessagePage(url: String?, id: Int, isPublic: Int) {
        MessageReader.openMessagePage(url, id, isPublic)
    }

    object MessageReader {

        @JvmStatic
        fun openMessage(url: String?, id: Int, isPublic: Int) {
            openMessagePage(url, id, isPublic)
        }

        @JvmStatic
        fun openMessagePage(url: String?, id: Int, isPublic: Int) {
            scopeNet { ReadMessageCoroutine(id, isPublic).invoke(this) }
            if (!url.isNullOrEmpty()) {
                WebNavigator.openUrl(AppUtils.getAppContext(), "", url, "", null)
            }
        }

        /**
         * Asks for the service page's super ad; the callback gets 1 when there is one (the ad
         * mode is then on), else 0.
         */
        @JvmStatic
        fun requestMainConfig(callback: Consumer<Int>) {
            HttpManager.getInstance().createService(AdApi::class.java).getStreamAdByPosition("ServiceSuperAd")
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AdListCallback(object : BusinessApi.NetSuccessCallBack<Int> {
                    override fun onSuccess(resp: Int) {
                        callback.accept(resp)
                    }
                }))
        }

        /**
         * The service grid for the signed-in user (empty fields for a guest).
         */
        @JvmStatic
        fun requestServerList(callback: Consumer<ServerList>) {
            val user = if (UserManager.getInstance().isLogin()) UserManager.getInstance().getUserInfo() else null
            val m2oId = Ref.ObjectRef<String>().apply { element = user?.m2oId ?: "" }
            val realName = Ref.ObjectRef<String>().apply { element = user?.realname ?: "" }
            val phone = Ref.ObjectRef<String>().apply { element = user?.phone ?: "" }
            scopeNet {
                serverMenu(object : BusinessApi.NetSuccessCallBack<ServerList> {
                    override fun onSuccess(resp: ServerList) {
                        callback.accept(resp)
                    }
                }, m2oId, realName, phone, 1, Build.VERSION.RELEASE)
            }
        }

        /**
         * Counts a click on a service.
         */
        @JvmStatic
        fun addServerRecord(serveId: Int) {
            val m2oId = if (UserManager.getInstance().isLogin()) UserManager.getInstance().getUserInfo().m2oId ?: "" else ""
            scopeNet { serverClick(serveId, m2oId) }
        }
    }
}
