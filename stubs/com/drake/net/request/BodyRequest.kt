// Stands in for Drake Net's (not served) BodyRequest: a request with a body, either a form of its parameters
// or the JSON object set with json(...).
package com.drake.net.request

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class BodyRequest : BaseRequest() {

    private val form = FormBody.Builder()
    private var jsonBody: RequestBody? = null

    init {
        method = Method.POST
    }

    override fun param(name: String, value: Any?) {
        if (value != null) form.add(name, value.toString())
    }

    /** The body becomes a JSON object of these pairs, lists and maps as JSON arrays and objects (a later call replaces it). */
    fun json(vararg body: Pair<String, Any?>) {
        val obj = JSONObject()
        body.forEach { (key, value) -> obj.put(key, JSONObject.wrap(value) ?: JSONObject.NULL) }
        jsonBody = obj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    override fun body(): RequestBody = jsonBody ?: form.build()
}
