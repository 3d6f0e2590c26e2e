package location

import android.app.Activity
import android.content.Intent

/**
 * Opens the place picker for a screen. The picked place comes back to the screen's
 * onActivityResult under REQUEST_CODE, as a LocationPointEntity in the "BUNDLE_RESULT_KEY" extra.
 */
class LocationPicker private constructor(
    private val activity: Activity,
    private val themeColor: Int,
    private val interval: Long,
    private val autoLocate: Boolean
) {

    fun start() {
        val intent = Intent(activity, LocationPickerActivity::class.java)
            .putExtra(LocationPickerActivity.THEME_COLOR, themeColor)
            .putExtra(LocationPickerActivity.INTERVAL, interval)
            .putExtra(LocationPickerActivity.AUTO_LOCATE, autoLocate)
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    class Builder(private val activity: Activity) {
        private var themeColor = 0
        private var interval = 0L
        private var autoLocate = false

        /** The colour resource of the picker's confirm button. */
        fun setThemeColor(colorRes: Int) = apply { themeColor = colorRes }

        /** How often (ms) the device's position is read again while the picker is open. */
        fun setInterval(interval: Long) = apply { this.interval = interval }

        /** Whether the picker reads the position as soon as it opens. */
        fun setAutoLocate(autoLocate: Boolean) = apply { this.autoLocate = autoLocate }

        fun build() = LocationPicker(activity, themeColor, interval, autoLocate)
    }

    companion object {
        const val REQUEST_CODE = 1123

        @JvmStatic
        fun from(activity: Activity) = Builder(activity)
    }
}
