/*
 * Requests the audio news list with a request configurer that changes nothing and hands the parsed
 * list to the callback.
 */
package app.util

import app.util.NTHUtil
import com.dravator.basic.common.bean.AudioNewsItem
import kotlinx.coroutines.CoroutineScope

/**
 * A failed request throws out of this function, so onSuccess is not called.
 */
suspend fun audioNewsLoader(scope: CoroutineScope, callback: BusinessApi.NetSuccessCallBack<List<AudioNewsItem>>) {
    callback.onSuccess(
        scope.audioNewsRequest(
            "https://backend-api.example/comprehensive_project/listenNews/getNewsData",
            null,
            EmptyGetConfigurer.Companion::configure
        )
    )

}
