/*
 * Relays system network callbacks to one optional listener as integer codes: 0 when a network
 * becomes available, 1 when one is lost, and 2 or 3 when capabilities change on a validated
 * network, split on whether that network uses Wi-Fi transport.
 */
package app.util;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import connectivity.NetworkListener;

@SuppressLint("NewApi")
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Public and settable at any time; while it is null each callback still runs its superclass
     * call but sends no code.
     */
    public NetworkListener listener;

    public NetworkListener getListener() {
        return listener;
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        if (listener != null) {
            listener.onNetworkChanged(0);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Capability changes on a network that is not yet validated send no code at all, so the
        // listener hears nothing from this method until validation.
        boolean internet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        if (internet) {
            boolean wifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            if (wifi) {
                if (listener != null) {
                    listener.onNetworkChanged(2);
                }
            } else {
                if (listener != null) {
                    listener.onNetworkChanged(3);
                }
            }
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        if (listener != null) {
            listener.onNetworkChanged(1);
        }
    }
}
