/*
 * Wraps a Baidu location service so an Activity receives location results while it is alive. The
 * constructor builds the service and a forwarding listener, start and stop attach and detach that
 * listener, and isFix sorts a result into a fix or a failure.
 */
package com.qualaLia.utils;

import android.app.Activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.qualaLia.service.LocationService;

/** Location fixes for an Activity that is a BDLocationListener. */
public class LocationUtil {
    private final LocationService service;
    private final BDAbstractLocationListener listener;

    public LocationUtil(final Activity activity) {
        service = new LocationService(activity.getApplicationContext());
        // Forwards a result only when the Activity implements BDLocationListener and is not
        // finishing; otherwise the result is dropped.
        listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (activity instanceof BDLocationListener && !activity.isFinishing()) {
                    ((BDLocationListener) activity).onReceiveLocation(location);
                }
            }
        };
    }

    public void start() {
        // The listener is registered before the service starts, and stop undoes both steps in
        // reverse order.
        service.registerListener(listener);
        service.setLocationOption(service.getDefaultLocationClientOption());
        service.start();
    }

    public void stop() {
        service.unregisterListener(listener);
        service.stop();
    }

    /** Whether a location answer is a fix (GPS, network or offline), not a failure code. */
    public static boolean isFix(BDLocation location) {
        int type = location.getLocType();
        return type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation;
    }
}
