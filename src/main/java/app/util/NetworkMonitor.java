/*
 * Lazily builds one process-wide monitor whose NetworkChangeCallback and ConnectivityManager live
 * in static fields, so getInstance must run before register, unregister or getCallback. register
 * subscribes the callback with a request built from an empty builder, and unregister removes it
 * while the callback is non-null. reset clears the instance and callback so the next getInstance
 * creates new ones.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

/**
 * 网络监听
 */
@SuppressLint("NewApi")
public class NetworkMonitor {
    public static volatile NetworkMonitor instance;
    public static ConnectivityManager.NetworkCallback callback;
    public static ConnectivityManager connectivityManager;

    public NetworkMonitor(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A second construction keeps the existing callback; it is only replaced after reset has
        // nulled it.
        if (callback == null) {
            callback = new NetworkChangeCallback();
        }
        connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    public NetworkChangeCallback getCallback() {
        return (NetworkChangeCallback) callback;
    }

    public void register() {
        NetworkRequest request = new NetworkRequest.Builder().build();

        connectivityManager.registerNetworkCallback(request, callback);
    }

    public void reset() {
        instance = null;
        callback = null;
    }

    public void unregister() {
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
        }
    }
}
