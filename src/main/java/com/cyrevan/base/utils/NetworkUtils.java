/*
 * Reports connectivity from the ConnectivityManager's active network, returning false instead of
 * throwing when the context, service or network is missing.
 */
package com.cyrevan.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /** True when an active network is connected. */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // The service is looked up through the application context rather than the caller's
        // context.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
