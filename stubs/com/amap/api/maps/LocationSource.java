// Stands in for the AMap 3D map SDK's LocationSource (not served in a fitting version): the map asks it for
// location updates (activate) and stops them (deactivate).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
