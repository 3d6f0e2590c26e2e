// Stands in for the AMap 3D map SDK's BitmapDescriptor (not served in a fitting version): an image for the map.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
