/*
 * Small static helpers: a decimal-number check, rounding to two decimals, a check for one
 * installed package and joining strings with a separator.
 */
package com.qualaLia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.math.BigDecimal;
import java.util.List;

public class JavaUtils {

    /** A non-negative decimal number with at most two decimals, e.g. "12", "0.5", "3.25". */
    public static boolean isNumber(String str) {
        // Digits must come before the dot, so ".5", "-1" and "1.234" fail.
        return str != null && str.matches("\\d+(\\.\\d{1,2})?");
    }

    /** The value rounded half-up to two decimals. */
    public static float getFloat(float value) {
        // Float.toString gives the shortest decimal form, so 2.675f rounds from "2.675" to 2.68
        // instead of from its binary value.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float getFloat(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                // True when any installed package has exactly this fixed name.
                if ("com.tencent.mm".equals(info.packageName)) return true;
            }
        }
        return false;
    }

    public static String listToString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        // Null and empty lists both give an empty string, and no separator precedes the first
        // item.
        if (list == null) return "";
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
