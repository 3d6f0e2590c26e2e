// Stands in for Drake Net's (not served) NetConverter: turns an OkHttp response into the type a request asks for.
// The companion is the default converter: 2xx bodies as String, ByteArray, ResponseBody or the Response itself;
// 4xx and 5xx fail with RequestParamsException / ServerResponseException; any other type is a ConvertException.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import okhttp3.ResponseBody
import java.lang.reflect.Type

interface NetConverter {

    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            val code = response.code
            return when {
                code in 200..299 -> when (succeed) {
                    String::class.java -> response.body?.string() as R?
                    ByteArray::class.java -> response.body?.bytes() as R?
                    ResponseBody::class.java -> response.body as R?
                    Response::class.java -> response as R?
                    else -> throw ConvertException(response, "The default converter cannot convert to $succeed")
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, "Http status code not within range")
            }
        }
    }
}
