package com.cyrevan.custom;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose full-height drop-down starts below its anchor (from Android 7 a MATCH_PARENT
 * popup shown with showAsDropDown would cover the whole screen).
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        boolean fillBelowAnchor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT;
        if (fillBelowAnchor) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor);
        if (fillBelowAnchor) {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
