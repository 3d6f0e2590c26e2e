package app.location

import android.app.Activity
import android.content.Context
import com.dravator.basic.common.location.LocationService

/**
 * One location request of a screen: the last fix of the device as an AddressInfo (null when there
 * is no fix or no permission).
 */
class LocationManager2 private constructor(private val activity: Context) {

    fun getLocation(callback: (AddressInfo?) -> Unit) {
        val location = LocationService.lastLocation(activity)
        if (location == null) {
            callback(null)
            return
        }
        val address = LocationService.toAddress(activity, location)
        val line = if (address.maxAddressLineIndex >= 0) address.getAddressLine(0) else null
        callback(
            AddressInfo(
                longitude = location.longitude,
                latitude = location.latitude,
                province = address.adminArea,
                city = address.locality,
                area = address.subLocality,
                address = line,
                simpleAddress = address.featureName ?: line
            )
        )
    }

    /** The address of the last fix, handed to the listener (null without one). */
    fun requestAddress(listener: AddressListener) = getLocation { listener.onAddress(it) }

    fun interface AddressListener {
        fun onAddress(addressInfo: AddressInfo?)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): LocationManager2 = LocationManager2(context)


        @JvmStatic
        fun with(activity: Activity): LocationManager2 = LocationManager2(activity)
    }
}
