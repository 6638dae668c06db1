package com.qualaLia.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A-Z index bar of the city list: the RongCloud IMKit SideBar under this package's name.
 */
public class SideBar extends io.rong.imkit.mention.SideBar {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
