/*
 * Extension functions that either read the current grant state of Android runtime permissions or
 * ask the user for them. The check and has functions call ContextCompat.checkSelfPermission
 * synchronously and collect the ungranted names in a local list. They report only whether that
 * list is empty, either as a Boolean or through the callback as a one-entry map whose value is
 * true or false. The request functions store the caller's callback in the host's pmsCallBack slot
 * and then launch pmsLauncher with an array of permission names, so the callback gets whatever map
 * the host forwards later. openLocationSettings uses the same store-then-launch order with
 * startActivityBack and startActivityLauncher, while checkAppOp and isLocationEnabled query system
 * services directly.
 */
package app.news.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dravator.basic.core.base.BaseActivityKt
import java.lang.reflect.Method

/**
 * Invokes the callback synchronously, before returning. The map's single value is true only when
 * both CAMERA and RECORD_AUDIO are granted, so callers cannot tell which one is missing, and no
 * request dialog is opened.
 */
fun Context.checkCameraAndMicrophone(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    )
        permissions.add(Manifest.permission.CAMERA)
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    )
        permissions.add(Manifest.permission.RECORD_AUDIO)

    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}

/**
 * Same check as checkCameraAndMicrophone but through requireContext(), so calling it while the
 * fragment is not attached to a context throws IllegalStateException.
 */
fun Fragment.checkFragmentCameraAndMicrophone(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    )
        permissions.add(Manifest.permission.CAMERA)
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    )
        permissions.add(Manifest.permission.RECORD_AUDIO)

    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}

/**
 * Synchronous check of READ_CONTACTS only; when it is missing the callback value is simply false,
 * and nothing is requested.
 */
public fun BaseActivityKt.checkContactsPermission(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) != PackageManager.PERMISSION_GRANTED
    )
        permissions.add(Manifest.permission.READ_CONTACTS)
    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}

/**
 * Returns true when at least one of the GPS and network providers is on; for example, GPS off and
 * network on gives false || true = true. The cast to a non-null LocationManager throws if
 * getSystemService returns null.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return gpsEnabled || networkEnabled
}

/**
 * The callback is stored in startActivityBack before launching, so it is the one in place when the
 * ActivityResult from the location settings screen comes back. A later call replaces the stored
 * callback, so if two launches overlap only the most recent caller is kept.
 */
fun PermissionHost.openLocationSettings(granted: (ActivityResult) -> Unit) {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    startActivityBack = {
        granted.invoke(it)
    }
    startActivityLauncher.launch(intent)
}

/**
 *  "定位"、"相机"、"语音" "存储"
 */
public fun BaseActivityKt.requestAllPermissions(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    val permissionList = mutableListOf<String>()
    for (permission in permissions) {
        // Only permissions that checkSelfPermission reports as PERMISSION_DENIED are added, so
        // permissions that are already granted are left out of the request.
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_DENIED
        ) {
            permissionList += permission
        }
    }
    // Stored before launch; any earlier callback still waiting in pmsCallBack is replaced by this
    // one.
    pmsCallBack = {
        granted.invoke(it)
    }
    // The launcher is started even when the list is empty, for example when all six permissions
    // are already held. The callback then gets whatever the host reports for an empty array.
    pmsLauncher.launch(permissionList.toTypedArray())
}

public fun BaseActivityKt.requestAudioAndBluetooth(granted: (Map<String, Boolean>) -> Unit) {
    // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31, VERSION_CODES.S), so
    // older devices are asked for RECORD_AUDIO alone, and the result map then holds one key
    // instead of two.
    val permissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    }
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(permissions)
}

/**
 * Always launches the request, even when RECORD_AUDIO is already granted.
 */
public fun BaseActivityKt.requestRecordAudio(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(permissions)

}

/**
 * Requests only the missing permissions out of RECORD_AUDIO and CAMERA. For example, with
 * RECORD_AUDIO granted and CAMERA denied, the launcher receives just [CAMERA]. When nothing is
 * missing, the callback runs synchronously with a single true value, and neither pmsCallBack nor
 * the launcher is touched.
 */
public fun PermissionHost.requestAudioAndCamera(granted: (Map<String, Boolean>) -> Unit) {
    var permissionList = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        permissionList += Manifest.permission.RECORD_AUDIO
    }
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        permissionList += Manifest.permission.CAMERA
    }
    if (permissionList.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        pmsCallBack = {
            granted.invoke(it)
        }
        pmsLauncher.launch(permissionList.toTypedArray())
    }
}

/**
 * Launches all three permissions without checking first, so permissions that are already granted
 * are still part of the request.
 */
public fun BaseActivityKt.requestCameraAndStorage(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
}

public fun PermissionHost.requestCameraAndStorageFragment(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    // Assigns the caller's lambda directly instead of wrapping it, which has the same effect as
    // the wrapping lambdas used by the other request functions.
    pmsCallBack = granted
    pmsLauncher.launch(permissions)
}

public fun BaseActivityKt.requestCameraAndAudio(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
}

public fun BaseActivityKt.requestCamera(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = arrayOf(Manifest.permission.CAMERA)
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(permissions)

}

public fun PermissionHost.requestCameraFragment(granted: (Map<String, Boolean>) -> Unit) {
    val permissionList = arrayOf(Manifest.permission.CAMERA)
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(permissionList)
}

public fun BaseActivityKt.requestContacts(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
}

public fun PermissionHost.requestContactsFragment(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
}

/**
 * Fine and coarse location go out in one launch, so a single callback receives the outcome for
 * both.
 */
public fun BaseActivityKt.requestLocation(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}

public fun PermissionHost.requestLocationFragment(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}

/**
 * Calls AppOpsManager.checkOp by reflection; if that fails, falls back to noteOp on API 23+, else -1.
 */
fun Context.checkAppOp(op: Int, permission: String?): Int {
    // The !! below throws NullPointerException before the try block if the app-ops service is
    // unavailable, so the catch does not handle that case.
    val systemService = this.getSystemService(Context.APP_OPS_SERVICE)
    val appOpsClass: Class<*> = systemService!!.javaClass
    try {
        val array = arrayOf<Class<*>>(
            Integer.TYPE,
            Integer.TYPE,
            String::class.java
        )

        // checkOp is looked up by reflection with exactly (int, int, String) parameters. If that
        // signature is absent, getDeclaredMethod throws NoSuchMethodException, which lands in the
        // catch below.
        val checkOpMethod: Method = appOpsClass.getDeclaredMethod("checkOp", *array)
        // Binder.getCallingUid() returns the app's own uid when the code is not serving an
        // incoming binder call. The fallback below uses applicationInfo.uid instead.
        return checkOpMethod.invoke(systemService, op, Binder.getCallingUid(), packageName) as Int
    } catch (e: Exception) {
        // Any reflection or invocation failure is only printed; execution then falls through to
        // the version-based fallback.
        e.printStackTrace()
    }
    // On API 23 and later, the permission argument is passed to noteOp as the op string, and
    // permission!! throws if it is null on this path. Below API 23 the function returns -1.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        AppOpsManagerCompat.noteOp(this, permission!!, this.applicationInfo.uid, this.packageName)
    } else -1
}

/**
 * Always requests both external storage permissions without checking their current state.
 */
public fun BaseActivityKt.requestStorage(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    )
}

/**
 * On Android 13 (API 33, TIRAMISU) and later, the media read permissions replace the external
 * storage pair, so the keys in the result map depend on the device's version.
 */
public fun PermissionHost.requestStorageOrMedia(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        granted.invoke(it)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        pmsLauncher.launch(
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        )
    } else {
        pmsLauncher.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        )
    }

}

/**
 * Uses the same version split as requestAudioAndBluetooth with CAMERA added: three permissions on
 * API 31 and later, two before it.
 */
public fun BaseActivityKt.requestCameraAudioBluetooth(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(permissions)

}

/**
 * Same permission selection as requestCameraAudioBluetooth, for a PermissionHost receiver.
 */
public fun PermissionHost.requestCameraAudioBluetoothFragment(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }
    pmsCallBack = {
        granted.invoke(it)
    }
    pmsLauncher.launch(permissions)

}

/**
 * Synchronous RECORD_AUDIO check reported through the callback; unlike requestRecordAudio, it
 * never opens a request dialog.
 */
fun Context.checkRecordAudio(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    )
        permissions.add(Manifest.permission.RECORD_AUDIO)

    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}

/**
 * True only when both CAMERA and READ_EXTERNAL_STORAGE are granted; WRITE_EXTERNAL_STORAGE is not
 * checked here.
 */
fun Fragment.hasCameraAndStorage(): Boolean {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.CAMERA)
    }
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (permissions.isEmpty()) {
        return true
    } else {
        return false
    }
}

/**
 * The value is true only if both fine and coarse location are granted, so holding coarse location
 * alone yields false.
 */
fun BaseActivityKt.checkLocationPermission(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}

/**
 * Boolean form of checkLocationPermission, following the same rule that both location permissions
 * must be granted.
 */
fun BaseActivityKt.hasLocationPermission(): Boolean {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    if (permissions.isEmpty()) {
        return true
    } else {
        return false
    }
}

/**
 * Checks READ_PHONE_STATE only and never requests it.
 */
fun BaseActivityKt.checkPhoneStatePermission(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    // 权限
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.READ_PHONE_STATE)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}

/**
 * A true value needs both WRITE and READ external storage granted. These two are checked on every
 * Android version, with no switch to the media permissions used by requestStorageOrMedia.
 */
fun Context.checkStoragePermission(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}

/**
 * Same rule as checkStoragePermission, for a BaseActivityKt receiver.
 */
fun BaseActivityKt.checkStorageForActivity(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}

/**
 * The callback value is true only when all four checks (READ and WRITE external storage, fine and
 * coarse location) report granted. The list is used only for its emptiness, so which names get
 * added to it does not change the result.
 */
fun BaseActivityKt.checkStorageAndLocation(granted: (Map<String, Boolean>) -> Unit) {
    val permissions: MutableList<String> = ArrayList()
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
    )
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    if (permissions.isEmpty()) {
        granted.invoke(mapOf(("" to true)))
    } else {
        granted.invoke(mapOf(("" to false)))
    }
}
