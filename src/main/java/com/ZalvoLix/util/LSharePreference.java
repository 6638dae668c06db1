/*
 * Process-wide accessor for one private preferences file. The first getInstance call creates it,
 * and context arguments on later calls are ignored. Reads return "" or 0 for missing keys unless a
 * default is given.
 */
package com.ZalvoLix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ZalvoLix.application.LApplication;

/** Values kept in the preferences file named after the app (LApplication.getAppName()). */
public class LSharePreference {

    private static LSharePreference instance;
    private final SharedPreferences sp;

    private LSharePreference(Context context) {
        // The application context is held, so the singleton keeps no activity alive.
        sp = context.getApplicationContext().getSharedPreferences(
                String.valueOf(LApplication.getInstance().getAppName()), Context.MODE_PRIVATE);
    }

    public static synchronized LSharePreference getInstance(Context context) {
        if (instance == null) {
            instance = new LSharePreference(context);
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void setString(String key, String value) {
        // commit writes synchronously on the calling thread, so the value is stored when this
        // returns.
        sp.edit().putString(key, value).commit();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public float getFloat(String key) {
        return sp.getFloat(key, 0f);
    }

    public void setFloat(String key, float value) {
        sp.edit().putFloat(key, value).commit();
    }
}
