/*
 * Posts the user's id, name, phone and system details as JSON, wraps the returned item list as the
 * top list of a new ServerList, and passes it to the callback.
 */
package app.util

import com.drake.net.Post
import com.dravator.basic.dao.model.response.server.ServerItem
import com.dravator.basic.dao.model.response.server.ServerList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.serverMenu(callback: BusinessApi.NetSuccessCallBack<ServerList>,
                          m2oId: Ref.ObjectRef<String>,
                          realName: Ref.ObjectRef<String>,
                          phone: Ref.ObjectRef<String>,
                          systemType: Int,
                          systemVersion: String)  {
    val data2 = Post<List<ServerItem>>("https://backend-api.example/serve/getKingKongList") {
        json(
            "m2oId" to m2oId.element,
            "realName" to realName.element,
            "phone" to phone.element,
            "systemType" to systemType,
            "systemVersion" to systemVersion
        )
    }.await()

    var data = ServerList()
    data.topList = data2
    // Reached only if await returns, so a failed request never calls the callback.
    callback.onSuccess(data)

}
