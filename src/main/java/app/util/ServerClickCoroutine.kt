/*
 * Suspends while posting a serve click, sending the serve id and user id as JSON.
 */
package app.util

import com.drake.net.Post

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.serverClick(serveId: Int, m2oId: String) {
  Post<String>("https://backend-api.example/serve/addClicks") {
      json("serveId" to serveId, "m2oId" to m2oId)
  }.await()
}
