package app.util

import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope

/**
 * A failed request surfaces as an exception from await to the caller.
 */
suspend fun liveVersionFetch(scope: CoroutineScope) {
    val url = "https://backend-api.example/appServer/liveVersion/update"

    // Runs on IO with its own supervisor job and waits for the result, which is not used
    scope.Get<String>(url).await()
}
