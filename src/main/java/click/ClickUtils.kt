package click

import android.os.SystemClock
import android.view.View

/**
 * Click listeners that ignore taps coming too soon after the last handled one.
 */
object ClickUtils {

    @JvmStatic
    fun throttleClick(view: View, interval: Long = 500L, onClick: (View) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= interval) {
                last = now
                onClick(it)
            }
        }
    }
}
