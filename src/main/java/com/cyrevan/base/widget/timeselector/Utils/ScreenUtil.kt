/*
 * Reads the screen's pixel width from the system display metrics on each access.
 */
package com.cyrevan.base.widget.timeselector.Utils

import android.content.res.Resources

object ScreenUtil {
    /** Screen width in pixels. */
    @JvmStatic
    val width: Int
        get() = Resources.getSystem().displayMetrics.widthPixels
}
