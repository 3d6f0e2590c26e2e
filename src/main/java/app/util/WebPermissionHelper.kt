package app.util

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import java.util.concurrent.atomic.AtomicInteger

/**
 * What web pages ask of the device: the location (after the permission) and picked files for a
 * file input. Results come back through the activity's result registry, so the fragment needs
 * no result handling of its own.
 */
object WebPermissionHelper {

    private val nextKey = AtomicInteger()

    /** Grants the page the location once the app holds the location permission. */
    fun requestGeolocation(
        fragment: Fragment,
        origin: String?,
        callback: GeolocationPermissionsCallback?,
        onGranted: () -> Unit
    ) {
        val activity = fragment.activity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback?.invoke(origin, true, false)
            onGranted()
            return
        }
        val key = "web_geolocation_" + nextKey.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.values.any { it }
            callback?.invoke(origin, granted, false)
            if (granted) onGranted()
            launcher?.unregister()
        }
        launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** Lets the user pick files of the type ("" for any) and hands them to the page's callback. */
    fun openFileChooser(fragment: Fragment, callback: ValueCallback<Array<Uri>>?, acceptType: String?, capture: Boolean) {
        val activity = fragment.activity
        if (activity == null) {
            callback?.onReceiveValue(null)
            return
        }
        val type = if (acceptType.isNullOrEmpty()) "*/*" else acceptType
        val key = "web_file_chooser_" + nextKey.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.GetMultipleContents()) { uris ->
            callback?.onReceiveValue(if (uris.isNullOrEmpty()) null else uris.toTypedArray())
            launcher?.unregister()
        }
        launcher.launch(type)
    }
}
