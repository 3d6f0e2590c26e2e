/*
 * Implements the download library's Request by running one blocking OkHttp call inside a Flowable
 * and wrapping the result as a Retrofit Response. A single shared client serves every download,
 * and each subscription builds, executes and converts its own call.
 */
package app.util2

import app.network.AppServerInterceptor
import io.reactivex.Flowable
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import zlc.season.rxdownload4.request.Request

/**
 * The GET of a download (the app update) over HTTP/1.1 only: some download servers break off
 * HTTP/2 streams of large files.
 */
object RxDownloadHttp11Request : Request {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .protocols(listOf(Protocol.HTTP_1_1))
        .addInterceptor(AppServerInterceptor())
        .build()

    override fun get(url: String, headers: Map<String, String>): Flowable<Response<ResponseBody>> =
        Flowable.fromCallable {
            val builder = okhttp3.Request.Builder().url(url)
            headers.forEach { (name, value) -> builder.header(name, value) }
            // execute() blocks the subscribing thread; an IOException thrown here reaches the
            // subscriber as onError.
            val response = client.newCall(builder.build()).execute()
            val body = response.body
            if (response.isSuccessful && body != null) {
                Response.success(body, response)
            } else {
                // Retrofit's error response needs a non-null body, so an empty one is used when
                // the server sent none.
                Response.error(body ?: ByteArray(0).toResponseBody(null), response)
            }
        }
}
