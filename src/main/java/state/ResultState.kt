package state

import app.util2.ToastUtils2

/**
 * The state of a request a page waits for: loading, done with its data, or failed.
 */
sealed class ResultState<out T> {
    object Loading : ResultState<Nothing>()

    data class Success<out T>(val data: T?) : ResultState<T>()

    data class Failure(val error: Throwable) : ResultState<Nothing>() {
        /** Tells the person why the request failed. */
        fun showError() {
            ToastUtils2.showToast(error.message ?: "请求失败")
        }
    }
}
