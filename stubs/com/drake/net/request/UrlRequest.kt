// Stands in for Drake Net's (not served) UrlRequest: a request without a body; parameters go into the query.
package com.drake.net.request

import okhttp3.RequestBody

open class UrlRequest : BaseRequest() {

    override fun param(name: String, value: Any?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }

    override fun body(): RequestBody? = null
}
