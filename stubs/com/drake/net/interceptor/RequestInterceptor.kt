// Stands in for Drake Net's (not served) request interceptor hook, set as NetConfig.requestInterceptor.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

fun interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
