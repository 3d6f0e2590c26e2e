// Stands in for RxDownload4's (JitPack only) request contract: how a download's GET is made. RequestImpl makes it
// on an OkHttp client that carries the app.server setting to the backend replacement.
package zlc.season.rxdownload4.request

import app.network.AppServerInterceptor
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

interface Request {
    fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>>
}

object RequestImpl : Request {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AppServerInterceptor())
        .build()

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> =
        Flowable.fromCallable {
            val builder = okhttp3.Request.Builder().url(url)
            headers.forEach { (name, value) -> builder.header(name, value) }
            val response = client.newCall(builder.build()).execute()
            val body = response.body
            if (response.isSuccessful && body != null) {
                Response.success(body, response)
            } else {
                Response.error(body ?: ByteArray(0).toResponseBody(null), response)
            }
        }
}
