/*
 * Reads the system display metrics on each call instead of caching them, so callers need no
 * Context.
 */
package com.cyrevan.base.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size and dp conversion from the system display metrics (no Context needed). */
public class DimenUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static float density() {
        return metrics().density;
    }

    public static float dpToPx(float dp) {
        return dp * density();
    }

    public static int dpToPxInt(float dp) {
        // Rounds to the nearest pixel for positive values: 10dp at density 2.75 is 27.5 + 0.5,
        // which truncates to 28.
        return (int) (dpToPx(dp) + 0.5f);
    }
}
