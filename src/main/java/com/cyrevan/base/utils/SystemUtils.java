/*
 * Reads facts about the app and the device: version name, telephony identifiers, a carrier label,
 * display size and build fields. Every method except getVersionName and the build-field getters
 * takes its Context from the BaseApp singleton, so that singleton must be initialized before they
 * are called. The telephony reads first check READ_PHONE_STATE and return an empty string when it
 * is not granted.
 */
package com.cyrevan.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.cyrevan.base.app.BaseApp;

public class SystemUtils {

    public static final String TAG_END_FROM = "Android";

    /**
     * 获取版本名
     * @return 当前应用的版本名
     */
    public static synchronized String getVersionName(Context context) {
        try {
            // Flag 0 asks for package info with no extra data. Any lookup failure is printed, and
            // the method falls through to return null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取IMEI(唯一性)
     * <uses-permission android:name="android.permission.READ_PHONE_STATE" />
     */
    public static String getImei() {
        TelephonyManager tm = (TelephonyManager) BaseApp.Companion.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission this returns "", so callers cannot tell a denied permission from
        // an empty id. With it, getDeviceId is returned unchanged, unlike getDeviceUniqueId, which
        // maps an empty result to "".
        if (ActivityCompat.checkSelfPermission(BaseApp.Companion.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return tm.getDeviceId();
    }

    /**
     * 得到IMSI(SIM唯一标识)
     * <uses-permission android:name="android.permission.READ_PHONE_STATE" />
     */
    public static String getImsi() {
        TelephonyManager mTm = (TelephonyManager) BaseApp.Companion.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(BaseApp.Companion.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return mTm.getSubscriberId();
    }

    /**
     * 获取当前设备显示尺寸
     * @return x=width，y=height
     */
    public static Point getDeviceSize() {
        Point point = new Point(0, 0);
        // From HONEYCOMB_MR2 upward, Display.getSize fills the point; older levels copy getWidth
        // and getHeight instead. The point starts at (0,0), and both branches overwrite it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            WindowManager wm = (WindowManager) BaseApp.Companion.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(point);
        } else {
            WindowManager wm = (WindowManager) BaseApp.Companion.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * 获取设备唯一标识
     * <uses-permission android:name="android.permission.READ_PHONE_STATE" />
     * @return 设备唯一标识
     */
    public static String getDeviceUniqueId() {
        TelephonyManager tm = (TelephonyManager) BaseApp.Companion.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(BaseApp.Companion.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String value = tm.getDeviceId();
        // TextUtils.isEmpty is true for null as well as for "", so this method returns a non-null
        // string on every path.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }

        return value;
    }

    /**
     * 获取运营商名称
     * <uses-permission android:name="android.permission.READ_PHONE_STATE" />
     * @return 运营商名称
     */
    public static String getProvidersName() {
        TelephonyManager tm = (TelephonyManager) BaseApp.Companion.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(BaseApp.Companion.getInstance(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imsi = tm.getSubscriberId();
        String Provider = "";
        // The first matching subscriber-id prefix picks the label. An id that is null, empty or
        // matches no prefix leaves the label as "". For example, an id starting with 46001 yields
        // the second label.
        if (!TextUtils.isEmpty(imsi)) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                Provider = "中国移动";
            } else if (imsi.startsWith("46001")) {
                Provider = "中国联通";
            } else if (imsi.startsWith("46003")) {
                Provider = "中国电信";
            }
        }
        return Provider;
    }

    /**
     * 获取设备生产厂商
     * @return 设备生产厂商
     */
    public static String getManufacturer() {
        // Build fields are static values fixed for the device, so these getters need no Context or
        // permission.
        return Build.MANUFACTURER;
    }

    /**
     * 获取手机型号
     * @return 手机型号
     */
    public static String getMobileType() {
        return Build.MODEL;
    }

    /**
     * 获取当前手机的系统版本
     * @return 当前手机的系统版本
     */
    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

}
