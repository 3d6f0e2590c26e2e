// Stands in for the AMap 3D map SDK's CameraUpdateFactory (not served in a fitting version).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(new CameraPosition(target, zoom));
    }
}
