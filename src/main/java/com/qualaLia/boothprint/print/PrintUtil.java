/*
 * Stores the printer's address and name in a private SharedPreferences file, reached through the
 * application context. With nothing saved, the address reads back as an empty string, which
 * BtPrintService treats as having no printer.
 */
package com.qualaLia.boothprint.print;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers the chosen Bluetooth printer. */
public class PrintUtil {
    private static final String PREFS = "bluetooth_printer";
    private static final String KEY_ADDRESS = "default_device_address";
    private static final String KEY_NAME = "default_device_name";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getDefaultBluethoothDeviceAddress(Context context) {
        return prefs(context).getString(KEY_ADDRESS, "");
    }

    public static void setDefaultBluetoothDevice(Context context, String address, String name) {
        prefs(context).edit().putString(KEY_ADDRESS, address).putString(KEY_NAME, name).apply();
    }
}
