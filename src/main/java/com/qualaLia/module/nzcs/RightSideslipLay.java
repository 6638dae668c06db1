/*
 * Builds a white vertical panel in code, with a title above a full-width close button. Clicking
 * the button calls whichever CloseMenuCallBack was last set through setCloseMenuCallBack.
 */
package com.qualaLia.module.nzcs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Right-hand drawer panel; its close button asks the host to shut the drawer. */
public class RightSideslipLay extends LinearLayout {

    public interface CloseMenuCallBack {
        void setupCloseMean();
    }

    private CloseMenuCallBack closeMenuCallBack;

    public RightSideslipLay(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Converts 16 dp to pixels. At density 2.0 the padding is 32 px, and the button gets half
        // of that vertically.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("筛选");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        addView(title);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.parseColor("#55BC99"));
        close.setPadding(pad, pad / 2, pad, pad / 2);
        // MATCH_PARENT stretches the button across the panel, and the top margin keeps it apart
        // from the title.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        addView(close, lp);
        close.setOnClickListener(v -> {
            if (closeMenuCallBack != null) closeMenuCallBack.setupCloseMean();
        });
    }

    /**
     * Replaces any earlier callback. Passing null leaves the close button doing nothing.
     */
    public void setCloseMenuCallBack(CloseMenuCallBack callBack) {
        this.closeMenuCallBack = callBack;
    }
}
