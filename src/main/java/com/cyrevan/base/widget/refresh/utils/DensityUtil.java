/*
 * Converts dp to pixels; the added 0.5 rounds positive results to the nearest pixel.
 */
package com.cyrevan.base.widget.refresh.utils;

import android.content.Context;

public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
