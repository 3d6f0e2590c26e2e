/*
 * Supplies a request configurer that leaves the request unchanged.
 */
package app.util

import com.drake.net.request.UrlRequest

class EmptyGetConfigurer {
    companion object {
        fun configure(options: UrlRequest) {
        }
    }
}
