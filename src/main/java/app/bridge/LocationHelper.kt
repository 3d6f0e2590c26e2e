/*
 * Resolves the device location for two kinds of callers. Native code receives a latitude/longitude
 * pair through LocationService, and the JS bridge receives an XhJsLocationBean filled from
 * LocationManager2. Both paths ask for coarse and fine location permission through RxPermissions
 * and handle the answer on the main thread. On the native path a denied permission or a missing
 * address is reported as (0.0, 0.0). On the JS path a denial invokes no callback and passes
 * control to LocationService.handlePermissionDenied.
 */
package app.bridge

import android.Manifest
import android.app.Activity
import android.location.Address
import app.location.AddressInfo
import app.location.LocationManager2
import app.util2.ToastUtils2
import com.dravator.basic.common.location.LocationService
import com.dravator.basic.dao.model.others.jsbridge.XhJsLocationBean
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog

class LocationHelper {

    companion object {

        /**
         * Adapts LocationService's listener interface to a plain coordinate callback and keeps the
         * Activity so it can show UI when permission is missing.
         */
        private class LocationCallbackAdapter(
            val callback: (latitude: Double, longitude: Double) -> Unit,
            val activity: Activity
        ) : LocationService.LocationListener {

            override fun onPermissionRequired() {
                // The explanation dialog stays open while the system permission prompt runs, and
                // it is dismissed once an answer arrives.
                val dialog = PermissionApplyInformDialog(
                    activity,
                    "定位权限使用说明",
                    "应用获取您的位置权限用于获取定位信息，用于附近商家等信息，地图展示等。不授权上述权限，不影响APP其他功能使用。"
                )
                dialog.show()
                com.tbruyelle.rxpermissions2.RxPermissions(activity)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { granted ->
                        dialog.dismiss()
                        if (granted) {
                            // After a grant, the lookup starts again from the beginning with a
                            // fresh adapter. If LocationService still reports missing permission,
                            // this dialog-and-request cycle repeats.
                            requestLocation(activity, callback)
                        } else {
                            callback(0.0, 0.0)
                            ToastUtils2.show("暂无定位权限")
                        }
                    }
            }

            override fun onLocationResult(address: Address?) {
                if (address != null) {
                    callback(address.latitude, address.longitude)
                } else {
                    // A null address gives the same (0.0, 0.0) result as a denied permission.
                    callback(0.0, 0.0)
                }
            }
        }

        fun requestLocation(activity: Activity, callback: (latitude: Double, longitude: Double) -> Unit) {
            LocationService.getInstance().startLocation(activity, LocationCallbackAdapter(callback, activity))
        }

        fun requestLocationForJs(activity: Activity, callback: (XhJsLocationBean) -> Unit) {
            com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { granted ->
                    if (granted) {
                        // The location comes from LocationManager2 here, not from LocationService
                        // as in requestLocation.
                        LocationManager2.with(activity).getLocation { fillLocationBean(callback, it) }
                    } else {
                        ToastUtils2.show("暂无定位权限")
                        LocationService.getInstance().handlePermissionDenied(activity)
                    }
                }
        }

        /**
         * Copies an AddressInfo into the bean that the JS side expects. A null info gives
         * empty-string coordinates and null text fields, and parameter is always set to "".
         */
        private fun fillLocationBean(callback: (XhJsLocationBean) -> Unit, bean: AddressInfo?) {
            val xhJsLocationBean = XhJsLocationBean()
            xhJsLocationBean.longitude = bean?.longitude?.toString() ?: ""
            xhJsLocationBean.latitude = bean?.latitude?.toString() ?: ""
            xhJsLocationBean.provinces = bean?.province
            xhJsLocationBean.city = bean?.city
            xhJsLocationBean.area = bean?.area
            xhJsLocationBean.address = bean?.address
            xhJsLocationBean.parameter = ""
            xhJsLocationBean.simpleAddress = bean?.simpleAddress
            callback(xhJsLocationBean)
        }
    }
}
