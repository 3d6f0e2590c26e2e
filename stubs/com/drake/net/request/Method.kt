// Stands in for Drake Net's (not served) request Method.
package com.drake.net.request

enum class Method {
    GET, POST
}
