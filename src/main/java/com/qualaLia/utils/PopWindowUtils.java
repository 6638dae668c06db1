/*
 * Inflates a layout into a focusable popup, shows it as a drop-down below an anchor view and
 * returns it so the caller can dismiss it later.
 */
package com.qualaLia.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtils {
    /** Shows the layout in a popup below the anchor; a tap on it closes it. */
    public static PopupWindow showPopWindowBottom(Activity activity, View anchor, int layoutRes) {
        // Returns null without showing anything when the activity is missing or finishing, or
        // there is no anchor.
        if (activity == null || activity.isFinishing() || anchor == null) return null;
        View content = LayoutInflater.from(activity).inflate(layoutRes, null);
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a touch outside the popup
        // close it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        content.setOnClickListener(v -> pop.dismiss());
        pop.showAsDropDown(anchor);
        return pop;
    }
}
