// Stand-in for Baidu location (not served here): no positioning service; start() and requestLocation() deliver, on
// the main thread, the fix set through the static setLocation (a fixed default until one is set; null: no fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation location = defaultLocation();
    private final List<Object> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setLocation(BDLocation fix) {
        location = fix;
    }

    public static BDLocation getLocation() {
        return location;
    }

    private static BDLocation defaultLocation() {
        BDLocation l = new BDLocation();
        l.setLatitude(39.915119);
        l.setLongitude(116.403963);
        l.setRadius(30);
        l.setCountry("中国");
        l.setCountryCode("0");
        l.setProvince("北京市");
        l.setCity("北京市");
        l.setCityCode("131");
        l.setDistrict("东城区");
        l.setStreet("东长安街");
        l.setAdCode("110101");
        l.setAddrStr("中国北京市东城区东长安街");
        return l;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * One fix per call whatever the option's scan span; Baidu's client repeats fixes at that span
     * when it is 1000 ms or more.
     */
    public void start() {
        started = true;
        requestLocation();
    }

    public void restart() {
        start();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public int requestLocation() {
        if (!started) return 1;
        handler.post(() -> {
            BDLocation fix = location;
            if (!started || fix == null) return;
            for (Object l : new ArrayList<>(listeners)) {
                if (l instanceof BDAbstractLocationListener) ((BDAbstractLocationListener) l).onReceiveLocation(fix);
                else ((BDLocationListener) l).onReceiveLocation(fix);
            }
        });
        return 0;
    }
}
