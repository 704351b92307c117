/*
 * Reads the active network from ConnectivityManager. A missing service, no network or a network
 * that is not connected counts as offline. Every connected type other than Wi-Fi reports 2.
 */
package com.calvetec.applocker.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Connection type: 0 when offline, else 1 for Wi-Fi and 2 for mobile data. */
public class NetworkUtil {
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
