package com.qualaLia;

import com.cyrevan.base.app.BaseApp;
import com.qualaLia.service.LocationService;
import com.qualaLia.sp.SPState;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;

/**
 * The app's Application: holds the chosen region and the last location that screens share, and sets up
 * the location service and the SDKs at start.
 */
public class AppAplication extends BaseApp {

    private static AppAplication instance;

    public static IWXAPI mWxApi;

    public LocationService locationService;

    /** Region chosen on the home page (codes and name) and the region of the last location fix (the *1 codes). */
    public String provinceCode = "";
    public String cityCode = "";
    public String areaCode = "";
    public String cityName = "";
    public String provinceCode1 = "";
    public String cityCode1 = "";
    public String areaCode1 = "";
    public String address = "";
    public String latitude = "";
    public String logitude = "";
    public String gpsLatitude = "";
    public String gpsLongitude = "";

    public static AppAplication getInstance() {
        return instance;
    }

    public static AppAplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        setAppName(getString(R.string.app_name));
        locationService = new LocationService(getApplicationContext());
        RongIM.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, SPState.Companion.getWXAPPID(), true);
        mWxApi.registerApp(SPState.Companion.getWXAPPID());
    }
}
