// Stands in for the AMap 3D map SDK's MyLocationStyle (not served in a fitting version): how the map would draw
// the user's position.
package com.amap.api.maps.model;

public class MyLocationStyle {

    private BitmapDescriptor icon;
    private int strokeColor;
    private float strokeWidth;
    private int radiusFillColor;
    private int type;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
