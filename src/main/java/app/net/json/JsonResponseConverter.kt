/*
 * Turns HTTP responses into typed results for the Net library by reading a business code from a
 * JSON envelope. When that code equals the success value, a rebuilt response is passed to the
 * library's default converter. Any other code shows its message as a toast and throws
 * ResponseException. When JSON parsing or conversion fails, the HTTP status decides the outcome:
 * for 2xx the data field is decoded with kotlinx.serialization using the request's KType, and 4xx
 * and 5xx throw request or server exceptions.
 */
package app.net.json

import app.util2.ToastUtils2
import com.drake.net.exception.ConvertException
import com.drake.net.request.kType
import kotlinx.serialization.serializer
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * success is compared as text, so the numeric body code 200 matches only because "200" equals its
 * string form; the other parameters name the JSON keys to read.
 */
class JsonResponseConverter(
    val success: String = "200",
    val code: String = "code",
    val msg: String = "msg",
    val mes: String = "mes"
) :
    com.drake.net.convert.NetConverter {

    companion object {
        /**
         * Extra JSON fields are ignored, and unfit values such as null for a non-nullable field
         * fall back to the property defaults.
         */
        val json = kotlinx.serialization.json.Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }

    /**
     * 将服务器响应转换为指定的实体
     *
     * @param succeed 响应成功的类型
     * @param response OkHttp响应数据
     */
    @Throws(IOException::class, JSONException::class)
    override fun <R> onConvert(
        succeed: Type,
        response: Response
    ): R? {
        // The body is read into a string once; a null body skips everything and returns null.
        val response1 = response.body?.string()
        if (response1 != null) {
            try {
                val jsonObj = JSONObject(response1)
                // A missing or non-numeric code field throws JSONException, which leads to the
                // fallback below.
                val code = jsonObj.getInt(this.code)
                // The message comes from the msg key, then the mes key, then a fixed fallback
                // text.
                val msg = if (!jsonObj.has(this.msg)) {
                    if (jsonObj.has(this.mes)) {
                        jsonObj.getString(this.mes)
                    } else {
                        "系统错误"
                    }
                } else {
                    jsonObj.getString(this.msg)
                }

                if (code.toString() == success) {
                    // A new body is built from the saved string because the original body was
                    // already consumed at the top.
                    val build = response.newBuilder()
                        .body(
                            response1.toResponseBody(
                                response.body?.contentType()
                            )
                        ).build()
                    return com.drake.net.convert.NetConverter.onConvert<R>(succeed, build)
                }
                // Any code other than the success value shows the message to the user, then throws
                // with the body's code.
                ToastUtils2.showToast(msg)
                throw ResponseException(response, msg, null, code)
            } catch (e: Exception) {
                // Only ConvertException and JSONException reach the fallback below; any other
                // exception, including the ResponseException above, is rethrown.
                if (e !is ConvertException && e !is JSONException) throw e
                val code = response.code
                if (code in 200..299) {
                    // The request's KType is needed by decodeBody, so a request without one cannot
                    // use the fallback.
                    val type = response.request.kType()
                        ?: throw ConvertException(
                            response,
                            "Request does not contain KType"
                        )
                    return try {
                        val jsonObject = JSONObject(response1)
                        // getString also accepts a numeric code, turning 200 into "200" for the
                        // comparison.
                        val responseCode: String = jsonObject.getString(this.code)

                        if (responseCode == success) {
                            val dataAsString = jsonObject.getString("data")
                            // An empty or literal "null" data field is replaced by "[]" for list
                            // types and "{}" otherwise, so List<Foo> decodes to an empty list.
                            if (dataAsString.isNotEmpty() && dataAsString != "null") {
                                decodeBody(dataAsString, type)
                            } else if (isListType(succeed)) {
                                decodeBody("[]", type)
                            } else {
                                decodeBody("{}", type)
                            }
                        } else {
                            // Unlike the first pass, this path reads only the mes key and shows no
                            // toast.
                            val msg = jsonObject.optString(mes, "系统错误")
                            throw ResponseException(response, msg, null, responseCode)
                        }
                    } catch (jsonException: JSONException) {
                        // A missing data or code field lands here, and the whole raw body is
                        // decoded as the target type.
                        decodeBody(response1, type)
                    }
                } else if (code in 400..499) {
                    throw RequestParamsException(response, code.toString())
                } else if (code >= 500) {
                    throw ServerResponseException(response, code.toString())
                } else {
                    // Reached for statuses below 200 or between 300 and 399.
                    throw ConvertException(
                        response,
                        "Http status code not within range"
                    )
                }
            }
        }
        return null
    }

    /**
     * True for List itself or any List implementation, whether given as a raw class such as
     * ArrayList or as a parameterized type such as List<String>.
     */
    fun isListType(type: Type): Boolean {
        return ((type is ParameterizedType && type.rawType is Class<*>)
                && List::class.java.isAssignableFrom(type.rawType as Class<*>)
                || (type is Class<*> && List::class.java.isAssignableFrom(type)))
    }

    /**
     * 按照请求的 KType 反序列化字符串
     */
    fun <R> decodeBody(s: String, type: kotlin.reflect.KType): R? {
        // The serializer comes from the default Json module by KType, but decoding uses the
        // lenient json instance; the final cast is unchecked.
        val deserializer = kotlinx.serialization.json.Json.serializersModule.serializer(type)
        return json.decodeFromString(deserializer, s) as R?
    }
}
