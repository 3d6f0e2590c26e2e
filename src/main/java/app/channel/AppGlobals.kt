package app.channel

import app.api.AppConstants
import app.tracking.AnalyticsManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The state of the running app: whether it is in the foreground, since when, and the page source
 * of the statistics (the same value as AppConstants.pageSource).
 */
object AppGlobals {

    @JvmStatic
    fun getInstance(): AppGlobals = this

    /** Where the pages now opened come from, for the statistics. */
    @JvmStatic
    var pageSource: String
        get() = AppConstants.pageSource
        set(value) {
            AppConstants.pageSource = value
        }

    @Volatile
    var isForeground: Boolean = false
        private set

    @Volatile
    var foregroundSince: Long = 0
        private set

    fun onAppForeground() {
        isForeground = true
        foregroundSince = System.currentTimeMillis()
    }

    /** The statistics collected so far go out when the app leaves the screen. */
    fun onAppBackground() {
        isForeground = false
        AnalyticsManager.getInstance().flush()
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
}
