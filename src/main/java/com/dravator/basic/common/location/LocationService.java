package com.dravator.basic.common.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * The device's position for pages that ask for it: the last fix of the system's location providers,
 * turned into an address by the geocoder. Without the location permission the listener is asked
 * to obtain it first.
 */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    private double latitude;
    private double longitude;

    public interface LocationListener {
        /** The location permission is missing. */
        void onPermissionRequired();

        /** The address of the last fix, or null when there is none. */
        void onLocationResult(Address address);
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void startLocation(Activity activity, LocationListener listener) {
        if (!hasPermission(activity)) {
            listener.onPermissionRequired();
            return;
        }
        Location location = lastLocation(activity);
        if (location == null) {
            listener.onLocationResult(null);
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        listener.onLocationResult(toAddress(activity, location));
    }

    /** The user refused the permission: the app's settings page lets them grant it. */
    public void handlePermissionDenied(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The newest last-known fix of the enabled providers. */
    @SuppressWarnings("MissingPermission")
    public static Location lastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !hasPermission(context)) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /** The geocoder's address of the fix; without one, an address holding only the coordinates. */
    public static Address toAddress(Context context, Location location) {
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception ignored) {
            // no geocoder service: the coordinates alone
        }
        Address address = new Address(Locale.CHINA);
        address.setLatitude(location.getLatitude());
        address.setLongitude(location.getLongitude());
        return address;
    }
}
