// Stands in for Drake Net's (not served) request extensions: the asked type (KType) and converter travel as tags
// of the OkHttp request; execute runs a built request and converts its response.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import okhttp3.Request
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

fun Request.kType(): KType? = tag(KType::class.java)

fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter

/** Runs the request on its client (blocking) and converts the response to [type]. */
@Suppress("UNCHECKED_CAST")
fun <M> BaseRequest.execute(type: Type): M {
    val response = okHttpClient.newCall(buildRequest()).execute()
    try {
        return response.request.converter().onConvert<Any>(type, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
