/*
 * Reads the active network from ConnectivityManager and classifies it in one of two ways.
 * NetworkType is coarse, while NetType gives the radio generation for mobile data. Both
 * classifiers use activeInfo and return NONE for a missing or unconnected network before they look
 * at the type.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The state of the device's network connection.
 */
public class NetworkUtils {

    public enum NetworkType {
        NONE, WIFI, MOBILE, OTHER
    }

    public enum NetType {
        NONE, WIFI, NET_2G, NET_3G, NET_4G, NET_5G, UNKNOWN
    }

    private static NetworkInfo activeInfo(Context context) {
        // The service is looked up through the application context. A missing ConnectivityManager
        // is handled as no network.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // Connected means an active network exists and reports isConnected; a network that is
        // still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.MOBILE;
        }
        // Any transport other than Wi-Fi and mobile is OTHER.
        return NetworkType.OTHER;
    }

    public static NetType getNetType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        // Transports other than Wi-Fi and mobile give UNKNOWN rather than a generation.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetType.UNKNOWN;
        }
        // The mobile subtype picks the generation; for example, HSPAP maps to NET_3G and LTE maps
        // to NET_4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetType.NET_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetType.NET_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, which carries mobile service over Wi-Fi, is grouped with LTE as NET_4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetType.NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetType.NET_5G;
            // Subtypes that are not listed, NETWORK_TYPE_UNKNOWN included, give UNKNOWN.
            default:
                return NetType.UNKNOWN;
        }
    }
}
