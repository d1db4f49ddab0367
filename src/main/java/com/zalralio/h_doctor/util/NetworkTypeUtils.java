/*
 * Reports the current network type as a fixed label string, using the utilcode library's
 * NetworkUtils for detection, and checks Wi-Fi availability asynchronously. Each label overload
 * ends in the enum-to-label switch, and the Context overload lower-cases the result.
 */
package com.zalralio.h_doctor.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

public class NetworkTypeUtils {
    public static final String TYPE_2G = "2G";
    public static final String TYPE_3G = "3G";
    public static final String TYPE_4G = "4G";
    public static final String TYPE_5G = "5G";
    public static final String TYPE_WIFI = "WIFI";
    public static final String TYPE_NULL = "NULL";
    public static final String TYPE_UNKNOWN = "UNKNOWN";
    public static final String TYPE_ETHERNET = "ETHERNET";

    public static String getNetworkTypeName() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        return getNetworkTypeName(networkType);
    }

    /**
     * The current network's label in lower case ("wifi", "4g", "null", ...), the form the callers
     * that pass a Context compare with.
     */
    public static String getNetworkTypeName(Context context) {
        // Locale.ROOT keeps the lower-casing independent of the device language.
        return getNetworkTypeName().toLowerCase(java.util.Locale.ROOT);
    }

    public static String getNetworkTypeName(NetworkUtils.NetworkType networkType) {
        // Each library type maps to one label, and NETWORK_NO or any value without a case gives
        // "NULL". A null argument throws NullPointerException at the switch.
        switch (networkType) {
            case NETWORK_WIFI:
                return TYPE_WIFI;
            case NETWORK_4G:
                return TYPE_4G;
            case NETWORK_3G:
                return TYPE_3G;
            case NETWORK_2G:
                return TYPE_2G;
            case NETWORK_5G:
                return TYPE_5G;
            case NETWORK_ETHERNET:
                return TYPE_ETHERNET;
            case NETWORK_UNKNOWN:
                return TYPE_UNKNOWN;
            case NETWORK_NO:
            default:
                return TYPE_NULL;
        }
    }

    public static Utils.Task<Boolean> isWiFiAvailable(@NonNull Utils.Consumer<Boolean> callback) {
        // Returns the library's task at once; the callback receives the Wi-Fi result when the
        // check finishes.
        return NetworkUtils.isWifiAvailableAsync(callback);
    }
}
