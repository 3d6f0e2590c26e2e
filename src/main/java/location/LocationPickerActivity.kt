/*
 * Reads the device's address through LocationManager2, shows it, and returns it as a
 * LocationPointEntity result on confirm. The relocate runnable does one read and, when the
 * INTERVAL extra is above 0, posts itself again on the main-thread handler, so reads repeat until
 * onDestroy removes it. A manual relocate clears the pending post first, so only one loop runs.
 */
package location

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.location.LocationManager2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.lbsamap.locationPoint.LocationPointEntity
import net.dravator.topics.R

/**
 * The place picker LocationPicker opens: it shows the address of the device's position (read
 * again every interval while open, or on 重新定位) and hands it back on 确定.
 */
class LocationPickerActivity : BaseActivity<Nothing>() {

    companion object {
        const val THEME_COLOR = "THEME_COLOR"
        const val INTERVAL = "INTERVAL"
        const val AUTO_LOCATE = "AUTO_LOCATE"
    }

    private val handler = Handler(Looper.getMainLooper())
    private var address: String? = null
    private lateinit var addressView: TextView
    /**
     * For example, INTERVAL 5000 reads now and then every 5 seconds, and INTERVAL 0 reads once.
     */
    private val relocate = object : Runnable {
        override fun run() {
            locate()
            val interval = intent.getLongExtra(INTERVAL, 0L)
            if (interval > 0) handler.postDelayed(this, interval)
        }
    }

    override fun getContentView(): Int = R.layout.location_activity_picker

    override fun initView2() {
        addressView = findViewById<TextView>(R.id.tv_address)!!
        val confirm = findViewById<TextView>(R.id.tv_confirm)!!
        val color = intent.getIntExtra(THEME_COLOR, 0)
        // The extra is a colour resource id that is resolved here; 0 keeps the layout's own
        // background.
        if (color != 0) confirm.setBackgroundColor(ContextCompat.getColor(this, color))
        findViewById<TextView>(R.id.tv_relocate)!!.setOnClickListener {
            handler.removeCallbacks(relocate)
            // Reads at once and restarts the repeating reads from now.
            relocate.run()
        }
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { finish() }
        confirm.setOnClickListener {
            val place = address
            // Nothing is returned until a read has produced an address.
            if (place.isNullOrEmpty()) return@setOnClickListener
            val point = LocationPointEntity()
            point.address = place
            setResult(Activity.RESULT_OK, Intent().putExtra("BUNDLE_RESULT_KEY", point))
            finish()
        }
        // Without AUTO_LOCATE, no read and no repeating happen until relocate is tapped.
        if (intent.getBooleanExtra(AUTO_LOCATE, false)) relocate.run()
    }

    private fun locate() {
        LocationManager2.getInstance(this).getLocation { info ->
            address = info?.address ?: info?.simpleAddress
            addressView.text = address ?: getString(R.string.location_none)
        }
    }

    override fun onDestroy() {
        // Removes the pending post, so the loop stops with the screen.
        handler.removeCallbacks(relocate)
        super.onDestroy()
    }
}
