/*
 * Reports the kind of the active network through the application instance's ConnectivityManager,
 * so callers need no Context.
 */
package com.qualaLia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrevan.base.app.BaseApp;

public class NetWorkUtil {
    /** "wifi", the mobile APN name (lower case), or "" with no connection. */
    public static String getAPN() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or a mobile network without extra info all give
        // "".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        String extra = info.getExtraInfo();
        return extra == null ? "" : extra.toLowerCase();
    }
}
