// Stands in for Drake Net's (com.github.liangjingkanji:Net 3.x, not served) global settings: the host that relative
// paths resolve against, the OkHttp client every request uses, the converter and the request interceptor.
package com.drake.net

import app.network.AppServerInterceptor
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object NetConfig {

    /** Prefix for request paths that are not full URLs. */
    @JvmStatic
    var host: String = ""

    /** The client every request runs on; it carries the app.server setting to the backend replacement. */
    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(AppServerInterceptor())
        .build()

    /** Converter used by requests that do not carry their own. */
    @JvmStatic
    var converter: NetConverter = NetConverter

    /** Runs on every request after its own settings, before it is built. */
    @JvmStatic
    var requestInterceptor: RequestInterceptor? = null
}
