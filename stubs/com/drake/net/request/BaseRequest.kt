// Stands in for Drake Net's (not served) BaseRequest: the URL, method, parameters and OkHttp request builder of
// one request; relative paths resolve against NetConfig.host, and it runs on NetConfig.okHttpClient.
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class BaseRequest {

    protected var httpUrl: HttpUrl.Builder = HttpUrl.Builder()

    var method: Method = Method.GET

    /** The group the request belongs to (the caller's coroutine element). */
    var group: Any? = null
        private set

    val okHttpRequest: Request.Builder = Request.Builder()

    open val okHttpClient: OkHttpClient
        get() = NetConfig.okHttpClient

    fun setPath(path: String?) {
        val value = path.orEmpty()
        val full = if (value.startsWith("http://") || value.startsWith("https://")) value
        else NetConfig.host.trimEnd('/') + "/" + value.trimStart('/')
        httpUrl = full.toHttpUrl().newBuilder()
    }

    fun setGroup(group: Any?) {
        this.group = group
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setTag(tag: Any?) = tag(tag)

    /** Adds a parameter: to the query of a URL request, to the form body of a body request. */
    abstract fun param(name: String, value: Any?)

    protected abstract fun body(): okhttp3.RequestBody?

    open fun buildRequest(): Request =
        okHttpRequest.method(method.name, body()).url(httpUrl.build()).build()
}
