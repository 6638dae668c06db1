/*
 * Owns one LocationClient, which gets the cached default option at construction, and tracks in a
 * started flag whether it runs. start and stop check and flip that flag under one lock, so
 * repeated or concurrent calls reach the client at most once per state change. Listeners are
 * passed straight to the client, and null ones are ignored.
 */
package com.qualaLia.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** Wraps one Baidu LocationClient: options, listeners, start and stop. */
public class LocationService {
    private final LocationClient client;
    private final Object lock = new Object();
    /**
     * Read and written only inside synchronized(lock), so start and stop see one consistent value.
     */
    private boolean started;
    public LocationClientOption mOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) client.unRegisterLocationListener(listener);
    }

    /** Applies the option, restarting nothing: a running client is stopped first. */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) return false;
        // This resets started to false, so the caller must call start again to get fixes.
        stop();
        client.setLocOption(option);
        return true;
    }

    /** bd09ll coordinates with address, GPS on, a fix every 3 s. */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built on the first call and cached; later calls return the same mutable object.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(3000);
            mOption.setOpenGps(true);
            mOption.setIsNeedAddress(true);
        }
        return mOption;
    }

    public void start() {
        synchronized (lock) {
            if (!started) {
                client.start();
                started = true;
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (started) {
                client.stop();
                started = false;
            }
        }
    }
}
